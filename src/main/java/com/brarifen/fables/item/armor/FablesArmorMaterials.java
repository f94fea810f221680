/*
 * Describes crownfly armor, the enum's only constant, as an ArmorMaterial. Most getters return a
 * field set once in the constructor. Durability is the shared BASE_DURABILITY entry times the
 * constant's multiplier, and defense is looked up by armor type. The equip sound and the repair
 * ingredient come from their suppliers on every call.
 */
package com.brarifen.fables.item.armor;

import com.brarifen.fables.registry.FablesModSounds;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armor materials of the mod. The crownfly helmet's durability is what CrownflyArmorItem.damageItem
 * compares against before swapping in a broken crownfly.
 */
public enum FablesArmorMaterials implements ArmorMaterial {
    /**
     * The name carries the "fables:" namespace. The multiplier is 15, defense is 2/5/6/2 by type
     * and enchantment value is 25, with zero toughness and zero knockback resistance.
     */
    CROWNFLY_ARMOR_MATERIAL("fables:crownfly", 15, new int[] {2, 5, 6, 2}, 25, FablesModSounds.CROWNFLY_EQUIP,
            0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_151053_));

    /** Base durability per type (helmet, chestplate, leggings, boots), multiplied by the material's factor. */
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    /**
     * Indexed by ArmorItem.Type ordinal like BASE_DURABILITY, so it needs an entry for each type
     * in the same order; the caller's array is stored as given.
     */
    private final int[] defense;
    private final int enchantmentValue;
    private final Supplier<SoundEvent> equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    FablesArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue,
                         Supplier<SoundEvent> equipSound, float toughness, float knockbackResistance,
                         Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // For crownfly a helmet gets 11 * 15 = 165 and boots get 13 * 15 = 195.
        return BASE_DURABILITY[type.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return this.defense[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        // The supplier is read on each call, so the sound is looked up only when this is asked
        // for, not when the constant is created.
        return this.equipSound.get();
    }

    @Override
    public Ingredient m_6230_() {
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
