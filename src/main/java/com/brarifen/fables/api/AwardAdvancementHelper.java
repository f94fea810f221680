/*
 * Grants a fables advancement outright: it looks up the id under the mod namespace and awards
 * every criterion returned from the player's progress for it. An unknown id does nothing.
 */
package com.brarifen.fables.api;

import com.brarifen.fables.FablesMod;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class AwardAdvancementHelper {

    public static void awardAdvancement(ServerPlayer player, String id) {
        Advancement advancement = player.f_8924_.m_129889_()
                .m_136041_(ResourceLocation.fromNamespaceAndPath(FablesMod.MODID, id));

        if (advancement != null) {
            for (String criterion : player.m_8960_().m_135996_(advancement).m_8219_()) {
                player.m_8960_().m_135988_(advancement, criterion);
            }
        }
    }
}
