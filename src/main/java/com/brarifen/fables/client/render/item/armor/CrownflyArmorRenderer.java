/*
 * Armour renderer built on CrownflyArmorModel that adds the gem layer. Passing this lets the layer
 * cast getRenderer() to GeoArmorRenderer and read the current stack.
 */
package com.brarifen.fables.client.render.item.armor;

import com.brarifen.fables.client.model.item.CrownflyArmorModel;
import com.brarifen.fables.item.armor.CrownflyArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class CrownflyArmorRenderer extends GeoArmorRenderer<CrownflyArmorItem> {
    public CrownflyArmorRenderer() {
        super(new CrownflyArmorModel());
        this.addRenderLayer(new CrownflyArmorGemLayer(this));
    }


}
