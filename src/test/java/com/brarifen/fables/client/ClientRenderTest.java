/*
 * Checks the client side of the mod through the renderers, item colors, key mappings and particle
 * engine of the Minecraft client, using a TestWorld. Entity and block renderers come from the
 * renderer provider maps and are rendered for one frame. Each test then reads the recorded draws
 * and the animation controllers of the rendered object. The crownfly, heartfly, gong and crownfly
 * helmet go through state changes, and their textures, tints, light and animations are compared
 * after each frame.
 */
package com.brarifen.fables.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import com.brarifen.fables.TestWorld;
import com.brarifen.fables.block.entity.GongBlockEntity;
import com.brarifen.fables.client.keybinds.FablesKeybinds;
import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.entity.CrownflyEntity.CrownflyJewel;
import com.brarifen.fables.entity.CrownflyEntity.CrownflyState;
import com.brarifen.fables.entity.Heartfly;
import com.brarifen.fables.particle.FlyheartParticle;
import com.brarifen.fables.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.*;

class ClientRenderTest {
    final TestWorld w = new TestWorld();
    final Minecraft mc = Minecraft.m_91087_();

    @SuppressWarnings("unchecked")
    static <T extends Entity & GeoAnimatable> GeoEntityRenderer<T> renderer(EntityType<T> type) {
        // Builds the renderer from its registered provider with a null context and casts it, so a
        // renderer that is not a GeoEntityRenderer fails here.
        return (GeoEntityRenderer<T>) EntityRenderers.PROVIDERS.get(type).m_174009_(null);
    }

    static String textures(GeoRenderer<?> r) {
        // Each draw becomes its texture file name without folders or ".png" (a/b/crownfly.png
        // gives crownfly), or its render type's name when it has no texture, joined by spaces in
        // draw order.
        String s = String.join(" ", r.draws().stream().map(d -> d.texture() == null ? d.renderType().name() : d.texture().m_135815_().replaceAll(".*/|\\.png", "")).toList());
        // Clearing here means the next call sees only the draws of later frames.
        r.draws().clear();
        return s;
    }

    static String anim(GeoAnimatable a, String controller) {
        var c = a.getAnimatableInstanceCache().getManager().getAnimationControllers().get(controller);
        // Gives "current" or "current/triggered"; a missing current animation prints as "null".
        return String.valueOf(c.currentAnimation) + (c.triggeredAnimation == null ? "" : "/" + c.triggeredAnimation);
    }

    static void assertRgba(int rgb, GeoRenderer.Draw d) {
        // Splits 0xRRGGBB into channels divided by 255 with alpha 1, compared within 1e-6; for
        // example 0x2ECC71 gives 46, 204 and 113 over 255.
        assertArrayEquals(new float[]{(rgb >> 16) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f, 1}, new float[]{d.red(), d.green(), d.blue(), d.alpha()}, 1e-6f);
    }

    static float boneX(GeoModel<?> m, String bone) { return m.getAnimationProcessor().getBone(bone).getRotX(); }

    @Test
    void clientSetupRegistersLayersColorsKeyAndParticle() { // renderers: the tests below
        for (var b : List.of(FablesModBlocks.ROSE_GOLD_LAMP, FablesModBlocks.ROSE_GOLD_CHAIN, FablesModBlocks.CROWNFLY_MOLT))
            assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(b.get()));
        for (var item : List.of(FablesModItems.CROWNFLY_HELMET, FablesModItems.BROKEN_CROWNFLY)) {
            ItemStack s = new ItemStack(item.get());
            // Tint index 1 is 0xFFB3312C with no Jewel tag and 0xFF5ED9D9 once Jewel holds
            // DIAMOND's ordinal; index 0 stays -1.
            assertEquals(0xFFB3312C, mc.getItemColors().m_92676_(s, 1));
            s.m_41784_().m_128405_("Jewel", CrownflyJewel.DIAMOND.ordinal());
            assertEquals(0xFF5ED9D9, mc.getItemColors().m_92676_(s, 1));
            assertEquals(-1, mc.getItemColors().m_92676_(s, 0));
        }
        assertTrue(mc.keyMappings.contains(FablesKeybinds.SUMMON_CROWNFLY));
        assertEquals(GLFW.GLFW_KEY_V, FablesKeybinds.SUMMON_CROWNFLY.key);
        // The particle engine must hand back a FlyheartParticle for this cast to pass.
        var p = (FlyheartParticle) mc.f_91061_.m_107370_(FablesModParticles.FLYHEART_PARTICLE.get(), 1, 2, 3, 0, 0.1, 0);
        assertEquals("fables:flyheart", p.f_108321_.name().toString());
    }

    @Test
    void crownflyTextureLayersAnimationsAndHead() {
        CrownflyEntity c = FablesModEntities.CROWNFLY.get().m_20615_(mc.f_91073_);
        GeoEntityRenderer<CrownflyEntity> r = renderer(FablesModEntities.CROWNFLY.get());
        Runnable frame = () -> r.render(c, 0);
        frame.run();
        assertEquals("crownfly", textures(r));
        // A fresh crownfly shows the base texture, plays IDLE on movementController and has no
        // animation on restPredicate.
        assertEquals("IDLE null", anim(c, "movementController") + " " + anim(c, "restPredicate"));
        c.setState(CrownflyState.RESTING); frame.run();
        assertEquals("crownfly_rest RESTIDLE", textures(r) + " " + anim(c, "restPredicate"));
        // While still RESTING, m_7870_(100) switches the texture to crownfly_angry.
        c.m_7870_(100); frame.run();
        assertEquals("crownfly_angry", textures(r));
        c.setState(CrownflyState.MOLTING); c.m_7105_(true); c.setJewel(CrownflyJewel.EMERALD); frame.run();
        // MOLTING with m_7105_(true) and EMERALD adds a crownfly_gem layer over crownfly_tamed,
        // and restPredicate plays MOLT.
        assertEquals("crownfly_tamed crownfly_gem MOLT", textures(r) + " " + anim(c, "restPredicate"));
        c.setState(CrownflyState.BROKEN); c.m_7678_(0, 0, 0, 0, 30); frame.run();
        assertEquals("crownfly_tamed_rest crownfly_gem REST", textures(r) + " " + anim(c, "movementController"));
        // The pitch of 30 passed to m_7678_ appears as the body bone's X rotation in radians.
        assertEquals(Math.toRadians(30), boneX(r.getGeoModel(), "body"), 1e-6);
        c.setState(CrownflyState.RESTING); frame.run();
        // The gem layer, the second draw, is tinted 0x2ECC71 for the EMERALD jewel.
        assertRgba(0x2ECC71, r.draws().get(1));
        assertEquals("crownfly_tamed_rest crownfly_gem", textures(r));
        ItemStack ench = new ItemStack(FablesModItems.CROWNFLY_HELMET.get());
        ench.enchant(FablesModEnchantments.VENOMOUS.get(), 1);
        c.setSourceStack(ench); c.m_6842_(true); frame.run();
        // With an enchanted source stack and m_6842_(true), the frame draws the base texture and
        // three glint draws, which have no texture and so print their render type name; the gem
        // layer is absent.
        assertEquals("crownfly_tamed_rest entity_glint_direct entity_glint_direct entity_glint_direct", textures(r));
        c.m_7105_(false); frame.run();
        // After m_7105_(false) the angry texture from m_7870_(100) shows again.
        assertEquals("crownfly_angry", textures(r));
    }

    @Test
    void heartflyLitNoDeathTurnPoofAndHead() {
        Heartfly h = FablesModEntities.HEARTFLY.get().m_20615_(mc.f_91073_);
        GeoEntityRenderer<Heartfly> r = renderer(FablesModEntities.HEARTFLY.get());
        h.m_7678_(0, 0, 0, 0, -20);
        r.render(h, 0);
        // The heartfly draws at packed light 15 << 4, which is 240.
        assertEquals(15 << 4, r.draws().get(0).packedLight());
        assertEquals("heartfly IDLE", textures(r) + " " + anim(h, "movementController"));
        // The pitch of -20 goes to the bone named Heartfly.
        assertEquals(Math.toRadians(-20), boneX(r.getGeoModel(), "Heartfly"), 1e-6);
        h.m_21153_(0);
        r.render(h, 0);
        // At m_21153_(0) the renderer keeps deathRotation at 0, and movementController plays POOF.
        assertEquals(0, r.deathRotation);
        assertEquals("POOF", anim(h, "movementController"));
    }

    @SuppressWarnings("unchecked")
    @Test
    void gongAndHelmetArmor() {
        BlockPos pos = new BlockPos(0, 64, 0);
        w.level.m_46597_(pos, FablesModBlocks.GONG.get().m_49966_());
        GongBlockEntity gong = (GongBlockEntity) w.level.m_7702_(pos);
        var gr = (GeoBlockRenderer<GongBlockEntity>) BlockEntityRenderers.PROVIDERS.get(gong.m_58903_()).m_173570_(null);
        gr.render(gong, 0);
        assertEquals("gong null", textures(gr) + " " + anim(gong, "controller"));
        // The use passes a null hit result and still triggers interact, with gong.interaction as
        // the current animation.
        FablesModBlocks.GONG.get().m_6227_(w.level.m_8055_(pos), w.level, pos, w.player, InteractionHand.MAIN_HAND, null);
        gr.render(gong, 0);
        assertEquals("gong.interaction/interact", anim(gong, "controller"));

        ItemStack helmet = new ItemStack(FablesModItems.CROWNFLY_HELMET.get());
        IClientItemExtensions[] ext = new IClientItemExtensions[1];
        // The one-slot array lets the lambda hand out the extensions object, since a lambda cannot
        // assign a local variable.
        helmet.m_41720_().initializeClient(e -> ext[0] = e);
        var ar = (GeoArmorRenderer<?>) ext[0].getHumanoidArmorModel(w.player, helmet, EquipmentSlot.HEAD, null);
        w.level.m_46597_(new BlockPos(0, 9, 0), FablesModBlocks.ROSE_GOLD_BLOCK.get().m_49966_());
        // The player starts above the rose gold block's top at 10 and moves down 0.1 before the
        // first frame, which plays FLOAT and draws a gem layer.
        w.player.m_6034_(0.5, 10.5, 0.5); w.player.move(new Vec3(0, -0.1, 0));
        ar.render(0);
        assertEquals("crownfly_armor crownfly_armor_gem FLOAT", textures(ar) + " " + anim((GeoAnimatable) helmet.m_41720_(), "base_controller"));
        helmet.m_41784_().m_128405_("Jewel", CrownflyJewel.AMETHYST.ordinal());
        // After a further move of 0.6 down, the controller has no animation and the gem layer uses
        // the AMETHYST tint 0x9B59B6.
        w.player.move(new Vec3(0, -0.6, 0));
        ar.render(0);
        assertRgba(0x9B59B6, ar.draws().get(1));
        assertEquals("null", anim((GeoAnimatable) helmet.m_41720_(), "base_controller"));
        ar.draws().clear();
        // prepForRender with a fresh helmet that has no Jewel tag gives the default gem tint
        // 0xB3312C.
        ar.prepForRender(w.player, new ItemStack(FablesModItems.CROWNFLY_HELMET.get()), EquipmentSlot.HEAD, null);
        ar.render(0);
        assertRgba(0xB3312C, ar.draws().get(1));
    }
}
