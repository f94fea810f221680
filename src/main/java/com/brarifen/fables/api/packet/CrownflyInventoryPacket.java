/*
 * Client-to-server request that applies the stack on the player's cursor to an inventory slot. An
 * amethyst shard turns a broken crownfly into a helmet, and a jewel item rewrites the helmet's
 * "Jewel" ordinal. The client-sent stack only picks the action: unless f_35937_ is set on
 * player.m_150110_(), findHeldStack locates the real matching stack on the server, and one item of
 * it is consumed. The work runs in enqueued server-thread work, and the packet is marked handled
 * afterward.
 */
package com.brarifen.fables.api.packet;

import com.brarifen.fables.api.AwardAdvancementHelper;
import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.item.armor.CrownflyArmorItem;
import com.brarifen.fables.registry.FablesModItems;
import com.brarifen.fables.registry.FablesModSounds;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

public class CrownflyInventoryPacket {
    /**
     * Inventory slot to change; negative values make the handler do nothing.
     */
    private final int slotIndex;
    private final ItemStack carriedStack;
    private final boolean isCreative;

    public CrownflyInventoryPacket(int slotIndex, boolean isCreative, ItemStack carriedStack) {
        this.slotIndex = slotIndex;
        this.isCreative = isCreative;
        this.carriedStack = carriedStack;
    }

    /**
     * Write order (int, boolean, stack) must match decode, which reads the fields back in the
     * constructor's argument order.
     */
    public static void encode(CrownflyInventoryPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.slotIndex);
        buf.writeBoolean(packet.isCreative);
        buf.m_130055_(packet.carriedStack);
    }

    public static CrownflyInventoryPacket decode(FriendlyByteBuf buf) {
        return new CrownflyInventoryPacket(
                buf.readInt(),
                buf.readBoolean(),
                buf.m_130267_()
        );
    }

    public static void handle(CrownflyInventoryPacket packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            if (packet.slotIndex >= 0) {
                ItemStack targetStack = player.m_150109_().m_8020_(packet.slotIndex);
                if (targetStack.m_41619_()) return;

                ItemStack carriedStack = packet.carriedStack;

                // Repairing a broken crownfly with an amethyst shard
                if (targetStack.m_150930_(FablesModItems.BROKEN_CROWNFLY.get())
                        && carriedStack.m_150930_(Items.f_151053_)) {

                    // Stays the placeholder f_41583_ when the f_35937_ flag is set, in which case
                    // nothing is consumed.
                    ItemStack shardStack = ItemStack.f_41583_;
                    if (!player.m_150110_().f_35937_) {
                        shardStack = findHeldStack(player, stack -> stack.m_150930_(Items.f_151053_));
                        if (shardStack.m_41619_()) return;
                    }

                    // A new helmet stack is built. Copying the broken item's tag keeps its stored
                    // jewel, then the broken flag is cleared and m_41721_(0) is applied before the
                    // slot is replaced.
                    ItemStack repairedHelmet = new ItemStack(FablesModItems.CROWNFLY_HELMET.get());
                    if (targetStack.m_41782_()) {
                        repairedHelmet.m_41751_(targetStack.m_41784_().m_6426_());
                    }
                    CrownflyArmorItem.setBroken(repairedHelmet, false);
                    repairedHelmet.m_41721_(0);
                    player.m_150109_().m_6836_(packet.slotIndex, repairedHelmet);

                    if (!player.m_150110_().f_35937_) {
                        shardStack.m_41774_(1);
                    }
                    player.m_9236_().m_5594_(null, player.m_20183_(), FablesModSounds.CROWNFLY_EQUIP.get(), SoundSource.PLAYERS,1.0f, 1.0f);
                    return;
                }

                // Swapping the jewel set into a crownfly helmet
                if (!targetStack.m_150930_(FablesModItems.CROWNFLY_HELMET.get())) return;
                // Carried items that map to no jewel leave the helmet unchanged.
                CrownflyEntity.CrownflyJewel newJewel = FablesUtil.getJewelFromItem(carriedStack);
                if (newJewel == null) return;

                // An untagged helmet reads as 0, the same default the tint uses. Example: with a
                // jewel of ordinal 0 it counts as already set and nothing is consumed.
                int currentJewel = targetStack.m_41784_().m_128451_("Jewel");
                if (currentJewel == newJewel.ordinal()) return;

                ItemStack jewelStack = ItemStack.f_41583_;
                if (!player.m_150110_().f_35937_) {
                    // Matches against the client's carried stack through ItemStack.m_150942_, so
                    // the server stack has to agree with what the client sent, not just be any
                    // jewel.
                    jewelStack = findHeldStack(player, stack -> ItemStack.m_150942_(stack, packet.carriedStack));
                    if (jewelStack.m_41619_()) return;
                }

                // The tag is edited only after the real jewel is found, so a failed search leaves
                // the helmet untouched.
                targetStack.m_41784_().m_128405_("Jewel", newJewel.ordinal());

                if (!player.m_150110_().f_35937_) {
                    jewelStack.m_41774_(1);
                }

                // Runs because this path edits the stack's tag in place, unlike the repair path,
                // which puts a new stack into the slot through m_6836_.
                player.m_150109_().m_6596_();
                player.f_36096_.m_38946_();

                player.m_9236_().m_5594_(null, player.m_20183_(), FablesModSounds.CROWNFLY_EQUIP.get(), SoundSource.PLAYERS,1.0f, 1.0f);
                // Only a jewel swap awards this advancement; a repair does not.
                AwardAdvancementHelper.awardAdvancement(player, "looksmaxxing");
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * Checks the menu cursor stack from f_36096_.m_142621_() first. If it is non-empty, it is
     * returned only when it matches, and the inventory is not searched. Otherwise the first
     * matching inventory slot in index order wins, and f_41583_ means nothing matched. The
     * caller's m_41774_(1) acts on the stack object returned here.
     */
    private static ItemStack findHeldStack(ServerPlayer player, Predicate<ItemStack> matches) {
        ItemStack realCarried = player.f_36096_.m_142621_();
        if (!realCarried.m_41619_()) {
            return matches.test(realCarried) ? realCarried : ItemStack.f_41583_;
        }
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack invStack = player.m_150109_().m_8020_(i);
            if (!invStack.m_41619_() && matches.test(invStack)) {
                return invStack;
            }
        }
        return ItemStack.f_41583_;
    }
}
