// Example host run: loads the fables mod as Forge would and prints what it registered.
package example;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

public class LoadFables {
    public static void main(String[] args) {
        // Loading comes before every print, because each print shows only what the registries hold
        // at the moment it reads them.
        StandInLoader.load(true);

        print("blocks", BuiltInRegistries.BLOCK);
        print("items", BuiltInRegistries.ITEM);
        print("block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE);
        print("entity types", BuiltInRegistries.ENTITY_TYPE);
        print("particle types", BuiltInRegistries.PARTICLE_TYPE);
        print("sound events", BuiltInRegistries.SOUND_EVENT);
        print("enchantments", BuiltInRegistries.ENCHANTMENT);
        // Loot modifier serializers are read from ForgeRegistries; every other list here comes
        // from BuiltInRegistries.
        print("loot modifier serializers", ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        print("creative mode tabs", BuiltInRegistries.CREATIVE_MODE_TAB);

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(new ResourceLocation("fables", "fables_items_tab"));
        // m_269498_ is called with ItemDisplayParameters(null, false, null) before m_261235_ is
        // read, the same order LoadTest uses when it checks the listed items.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(null, false, null));
        System.out.println("fables_items_tab:");
        for (ItemStack stack : tab.m_261235_())
            System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.m_41720_()));

        // For this mod LoadTest expects the first entry to be the COMMON config named
        // fables-common.toml.
        for (ModConfig c : StandInLoader.context().configs)
            System.out.println("config: " + c.getType() + " " + c.getFileName());
    }

    /**
     * Prints only ids in the "fables" namespace, in keySet order, so entries of other mods are
     * skipped.
     */
    private static void print(String title, Registry<?> registry) {
        System.out.println(title + ":");
        for (ResourceLocation id : registry.keySet())
            if (id.getNamespace().equals("fables")) System.out.println("  " + id);
    }
}
