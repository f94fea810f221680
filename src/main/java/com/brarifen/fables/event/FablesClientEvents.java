/*
 * Client-only Forge listeners. On each client tick, when the local player passes m_6144_, m_41519_
 * on m_36335_ is false for CROWNFLY_HELMET, and SUMMON_CROWNFLY's m_90859_ is true, a
 * SummonCrownflyPacket is sent. Each CrownflyEntity that joins a level with f_46443_ set gets its
 * own CrownflyFlyingSoundInstance passed to m_120372_.
 */
package com.brarifen.fables.event;

import com.brarifen.fables.api.packet.NetworkHandler;
import com.brarifen.fables.api.packet.SummonCrownflyPacket;
import com.brarifen.fables.client.keybinds.FablesKeybinds;
import com.brarifen.fables.client.sounds.CrownflyFlyingSoundInstance;
import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.registry.FablesModItems;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fables", value = Dist.CLIENT)
public class FablesClientEvents {

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        // event.phase is not checked, so this body runs in both phases of every client tick.
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null) return;

        if (mc.f_91074_.m_6144_()) {
            if (!mc.f_91074_.m_36335_().m_41519_(FablesModItems.CROWNFLY_HELMET.get())) {
                if (FablesKeybinds.SUMMON_CROWNFLY.m_90859_()) {
                    NetworkHandler.sendToServer(new SummonCrownflyPacket());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_ && event.getEntity() instanceof CrownflyEntity crownfly) {
            // A new sound instance is made for every join event that passes the check.
            CrownflyFlyingSoundInstance soundInstance = new CrownflyFlyingSoundInstance(crownfly);
            Minecraft.m_91087_().m_91106_().m_120372_(soundInstance);
        }
    }
}
