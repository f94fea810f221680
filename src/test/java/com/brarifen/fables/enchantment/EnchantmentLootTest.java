/*
 * Checks the mod's two enchantments and two of its loot modifiers. The first test asserts the
 * enchantments' registered values and which items each accepts. The loot tests run a fixed
 * two-stack list (counts 3 and 1) through LootModifierManager.apply, using a context whose random
 * returns one chosen float. They then compare the counts and any appended stack: a piglin barter
 * modifier that depends on a tag in the piglin's persistent data, and an end city chest modifier
 * that may append a book.
 */
package com.brarifen.fables.enchantment;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;
import com.brarifen.fables.TestWorld;
import com.brarifen.fables.registry.FablesModEnchantments;
import com.brarifen.fables.registry.FablesModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.loot.LootModifierManager;
import org.junit.jupiter.api.Test;

class EnchantmentLootTest {
    final TestWorld w = new TestWorld();
    static final ResourceLocation BARTER = ResourceLocation.parse("minecraft:gameplay/piglin_bartering"),
            END_CITY = ResourceLocation.parse("minecraft:chests/end_city_treasure");

    /**
     * Every nextFloat call returns draw, so each chance check in a modifier is decided by that one
     * value. This lets a test force a roll to pass or fail by picking the draw.
     */
    static LootContext ctx(float draw, ResourceLocation table) {
        Random r = new Random() { @Override public float nextFloat() { return draw; } };
        return new LootContext(() -> r, table);
    }

    /**
     * Builds new stacks on each call, because a modifier may change the counts of the stacks it is
     * given. Counts 3 and 1 are the baseline that every loot assertion compares against.
     */
    static List<ItemStack> loot() { return List.of(new ItemStack(Items.f_42417_, 3), new ItemStack(Items.f_42420_)); }

    /**
     * Reduces a loot list to its stack counts in list order, so output order matters to the
     * comparisons.
     */
    static int[] counts(List<ItemStack> l) { return l.stream().mapToInt(ItemStack::m_41613_).toArray(); }

    @Test
    void enchantmentsAsRegistered() {
        Enchantment v = FablesModEnchantments.VENOMOUS.get(), wd = FablesModEnchantments.WIND_DRIFTING.get();
        assertEquals(3, v.m_6586_());
        assertEquals(1, wd.m_6586_());
        // Both per-level methods return 10 and 25 at each of levels 1 to 3, so neither value grows
        // with level for either enchantment.
        for (int lvl = 1; lvl <= 3; lvl++) {
            assertEquals(10, v.m_6183_(lvl)); assertEquals(25, v.m_6175_(lvl));
            assertEquals(10, wd.m_6183_(lvl)); assertEquals(25, wd.m_6175_(lvl));
        }
        assertTrue(wd.m_6591_()); assertFalse(wd.m_6592_());
        assertFalse(v.m_6591_()); assertTrue(v.m_6592_());
        ItemStack helmet = new ItemStack(FablesModItems.CROWNFLY_HELMET.get());
        // The helmet accepts both enchantments, but each of the next two items accepts exactly one
        // of them, so the two do not share one set of valid items. The first loot item accepts
        // neither.
        assertTrue(v.m_6081_(helmet) && wd.m_6081_(helmet));
        assertTrue(v.m_6081_(new ItemStack(Items.f_42433_)));
        assertFalse(wd.m_6081_(new ItemStack(Items.f_42433_)));
        assertTrue(wd.m_6081_(new ItemStack(Items.f_42741_)));
        assertFalse(v.m_6081_(new ItemStack(Items.f_42741_)));
        assertFalse(v.m_6081_(new ItemStack(Items.f_42417_)) || wd.m_6081_(new ItemStack(Items.f_42417_)));
        assertTrue(FablesModEnchantmentCategories.CROWNFLY.m_7454_(helmet.m_41720_()));
        assertFalse(FablesModEnchantmentCategories.CROWNFLY.m_7454_(Items.f_42741_));
        assertFalse(FablesModEnchantmentCategories.CROWNFLY.m_7454_(FablesModItems.BROKEN_CROWNFLY.get()));
    }

    @Test
    void buffedPiglinBartersMore() {
        Piglin p = EntityType.PIGLIN.m_20615_(w.level);
        w.level.m_7967_(p);
        // Without the tag, a draw of 0.9 leaves the counts at 3 and 1.
        assertArrayEquals(new int[]{3, 1}, counts(LootModifierManager.apply(BARTER, loot(), ctx(0.9f, BARTER).with(LootContextParams.f_81455_, p))));
        p.getPersistentData().m_128405_("gong_barter_buff", 200);
        // With gong_barter_buff set to 200, each stack gains 2 (3 becomes 5, 1 becomes 3). The
        // next two calls, with no entity or with the untagged player, stay at 3 and 1, so the
        // bonus needs that tagged piglin in the context.
        assertArrayEquals(new int[]{5, 3}, counts(LootModifierManager.apply(BARTER, loot(), ctx(0.9f, BARTER).with(LootContextParams.f_81455_, p))));
        assertArrayEquals(new int[]{3, 1}, counts(LootModifierManager.apply(BARTER, loot(), ctx(0.9f, BARTER))));
        assertArrayEquals(new int[]{3, 1}, counts(LootModifierManager.apply(BARTER, loot(), ctx(0.9f, BARTER).with(LootContextParams.f_81455_, w.player))));
    }

    @Test
    void endCityChestMayHoldWindDriftingBook() {
        // A draw of 0.1 appends one book after the two original stacks, which keep their counts.
        // The book's only enchantment is wind drifting at level 1.
        List<ItemStack> out = LootModifierManager.apply(END_CITY, loot(), ctx(0.1f, END_CITY));
        assertEquals(3, out.size());
        assertArrayEquals(new int[]{3, 1}, counts(out.subList(0, 2)));
        ItemStack book = out.get(2);
        assertSame(Items.f_42690_, book.m_41720_());
        assertEquals(java.util.Map.of(FablesModEnchantments.WIND_DRIFTING.get(), 1), EnchantmentHelper.getEnchantments(book));
        // A draw of 0.15 appends nothing, so the chance threshold lies between 0.1 and 0.15. The
        // dungeon table gets nothing even at 0.0, so the match is on the table passed to apply,
        // not on the context's table.
        assertEquals(2, LootModifierManager.apply(END_CITY, loot(), ctx(0.15f, END_CITY)).size());
        assertEquals(2, LootModifierManager.apply(ResourceLocation.parse("minecraft:chests/simple_dungeon"), loot(), ctx(0.0f, END_CITY)).size());
    }
}
