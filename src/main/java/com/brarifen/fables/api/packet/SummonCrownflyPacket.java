/*
 * Server handler for an empty request that releases the crownfly worn in the head slot. If the
 * head item is a CrownflyArmorItem and the player.m_36335_() check for the helmet item passes, it
 * spawns a flying crownfly from the helmet, empties the head slot and sets 40 for the helmet item.
 */
package com.brarifen.fables.api.packet;

import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.item.armor.CrownflyArmorItem;
import com.brarifen.fables.registry.FablesModItems;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class SummonCrownflyPacket
{
    public static void handle(SummonCrownflyPacket packet, Supplier<NetworkEvent.Context> ctx)
    {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
            if (!(helmet.m_41720_() instanceof CrownflyArmorItem)) return;

            if (player.m_36335_().m_41519_(FablesModItems.CROWNFLY_HELMET.get())) return;

            Level world = player.m_9236_();
            // Spawning comes before the slot is cleared because it reads its data from the helmet
            // stack.
            FablesUtil.spawnFromItem(world, helmet, player.m_20097_().m_7494_(), player, CrownflyEntity.CrownflyState.FLYING);

            player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            // Sets 40 against the helmet item, the value the m_41519_ check above tests.
            player.m_36335_().m_41524_(FablesModItems.CROWNFLY_HELMET.get(), 40);
        });

        context.setPacketHandled(true);
    }
}
