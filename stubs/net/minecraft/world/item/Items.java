// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

/** The vanilla items the mod names, registered under their vanilla ids on first use of this class. */
public class Items {
    public static final Item AIR = reg("air", new Item.Properties());
    /**
     * These are plain items here, not vanilla's block items, so using them on a block places
     * nothing.
     */
    public static final Item f_42000_ = reg("torch", new Item.Properties());
    public static final Item f_42049_ = reg("soul_sand", new Item.Properties());
    public static final Item f_42052_ = reg("polished_basalt", new Item.Properties());
    public static final Item f_151026_ = reg("smooth_basalt", new Item.Properties());
    public static final Item f_42415_ = reg("diamond", new Item.Properties());
    public static final Item f_42416_ = reg("iron_ingot", new Item.Properties());
    public static final Item f_42417_ = reg("gold_ingot", new Item.Properties());
    public static final Item f_42418_ = reg("netherite_ingot", new Item.Properties());
    public static final Item f_42451_ = reg("redstone", new Item.Properties());
    public static final Item f_42534_ = reg("lapis_lazuli", new Item.Properties());
    public static final Item f_42616_ = reg("emerald", new Item.Properties());
    public static final Item f_42692_ = reg("quartz", new Item.Properties());
    public static final Item f_151049_ = reg("amethyst_shard", new Item.Properties());
    public static final Item f_151051_ = reg("raw_copper", new Item.Properties());
    public static final Item f_151052_ = reg("copper_ingot", new Item.Properties());
    public static final Item f_151053_ = reg("raw_gold", new Item.Properties());
    /**
     * Plain items with durability only, not vanilla's sword and axe classes, so they carry no tier
     * or attack damage.
     */
    public static final Item f_42420_ = reg("wooden_sword", new Item.Properties().m_41503_(59));
    public static final Item f_42423_ = reg("wooden_axe", new Item.Properties().m_41503_(59));
    public static final Item f_42430_ = reg("golden_sword", new Item.Properties().m_41503_(32));
    public static final Item f_42433_ = reg("golden_axe", new Item.Properties().m_41503_(32));
    /**
     * A plain item here, not vanilla's elytra class, so it equips to the main hand rather than the
     * chest.
     */
    public static final Item f_42741_ = reg("elytra", new Item.Properties().m_41503_(432).m_41497_(Rarity.UNCOMMON));
    public static final Item f_42401_ = reg("string", new Item.Properties());
    public static final Item f_42402_ = reg("feather", new Item.Properties());
    public static final Item f_42516_ = reg("paper", new Item.Properties());
    public static final Item f_42656_ = reg("name_tag", new Item.Properties());
    /**
     * Vanilla's golden apple also grants regeneration and absorption; no effects are set here.
     */
    public static final Item f_42436_ = reg("golden_apple", new Item.Properties().m_41497_(Rarity.RARE)
            .food(new FoodProperties.Builder().nutrition(4).saturationMod(1.2f).alwaysEat().build()));
    public static final Item f_42732_ = reg("beetroot", new Item.Properties()
            .food(new FoodProperties.Builder().nutrition(1).saturationMod(0.6f).build()));
    public static final Item f_42690_ = reg("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    private static Item reg(String id, Item.Properties p) { return reg(id, new Item(p)); }

    private static Item reg(String id, Item item) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), item); }
}
