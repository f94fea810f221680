/*
 * Gives GeckoLib the crownfly armor's geometry, texture and animation paths under the fables
 * namespace; they are the same for every CrownflyArmorItem because the item argument is ignored.
 */
package com.brarifen.fables.client.model.item;

import com.brarifen.fables.item.armor.CrownflyArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrownflyArmorModel extends GeoModel<CrownflyArmorItem> {
    @Override
    public ResourceLocation getModelResource(CrownflyArmorItem crownflyArmorItem) {
        return ResourceLocation.fromNamespaceAndPath("fables", "geo/armor/crownfly_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrownflyArmorItem crownflyArmorItem) {
        // Unlike the geometry and animation, which sit in armor folders, the texture is read from
        // textures/model.
        return ResourceLocation.fromNamespaceAndPath("fables", "textures/model/crownfly_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CrownflyArmorItem crownflyArmorItem) {
        return ResourceLocation.fromNamespaceAndPath("fables", "animations/armor/crownfly_armor.animation.json");
    }
}
