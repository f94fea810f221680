/*
 * Handles right-clicks in container screens on the client, letting the carried stack act on a
 * hovered crownfly item. The action needs one of two pairs: a CROWNFLY_HELMET with a carried stack
 * that FablesUtil.getJewelFromItem maps to non-null, or a BROKEN_CROWNFLY with a carried
 * Items.f_151053_. The handler then finds where the hovered stack sits among the player's
 * m_150109_ slots. It sends a CrownflyInventoryPacket with that index, the isCreative value and
 * the m_41777_ of the carried stack, and then cancels the click.
 */
package com.brarifen.fables.event;

import com.brarifen.fables.api.packet.CrownflyInventoryPacket;
import com.brarifen.fables.api.packet.NetworkHandler;
import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.registry.FablesModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "fables", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CrownflyInventoryHandler {

    @SubscribeEvent
    public static void onInventoryClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_RIGHT) return;

        if (event.getScreen() instanceof AbstractContainerScreen<?> screen) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;

            // Find the specific slot your mouse is hovering over
            Slot slot = screen.getSlotUnderMouse();
            if (slot == null) return;

            ItemStack hoveredStack = slot.m_7993_();
            ItemStack carriedStack = mc.f_91074_.f_36096_.m_142621_();

            if (hoveredStack.m_41619_()) return;

            // Is the hovered item a Crownfly or Broken Crownfly?
            boolean isCrownfly = hoveredStack.m_150930_(FablesModItems.CROWNFLY_HELMET.get());
            boolean isBrokenCrownfly = hoveredStack.m_150930_(FablesModItems.BROKEN_CROWNFLY.get());
            if (!isCrownfly && !isBrokenCrownfly) return;

            // Does the mouse cursor (carried item) fit the hovered crownfly?
            boolean validAction = (isBrokenCrownfly && carriedStack.m_150930_(Items.f_151053_))
                    || (isCrownfly && FablesUtil.getJewelFromItem(carriedStack) != null);

            if (!validAction) return;

            // Data packaging
            boolean isCreative = mc.f_91074_.m_150110_().f_35937_;
            int realIndex = -1;

            // Check what slot this hovered stack actually lives in
            for (int i = 0; i < mc.f_91074_.m_150109_().m_6643_(); i++) {
                // This compares identity, not equality: only the exact ItemStack object matches. A
                // slot belonging to another container therefore leaves realIndex at -1.
                if (mc.f_91074_.m_150109_().m_8020_(i) == hoveredStack) {
                    realIndex = i;
                    break;
                }
            }
            // -2 marks the stack returned for the HEAD equipment slot. When neither lookup
            // matches, -1 is still sent.
            if (realIndex == -1 && mc.f_91074_.m_6844_(EquipmentSlot.HEAD) == hoveredStack) {
                realIndex = -2;
            }
            if (realIndex == -100) return;

            // Send packet
            NetworkHandler.CHANNEL.sendToServer(
                    new CrownflyInventoryPacket(
                            realIndex,
                            isCreative,
                            carriedStack.m_41777_()
                    )
            );

            // Cancelling the Pre event keeps the screen from also handling this click.
            event.setCanceled(true);
        }
    }
}
