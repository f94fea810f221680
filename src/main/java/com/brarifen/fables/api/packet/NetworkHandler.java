/*
 * Builds the mod's single SimpleChannel and registers its two messages, both handled on the main
 * thread. Each side accepts only PROTOCOL_VERSION "1", so peers with a different value are
 * refused.
 */
package com.brarifen.fables.api.packet;

import com.brarifen.fables.FablesMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(
                    ResourceLocation.fromNamespaceAndPath(FablesMod.MODID, "main")
            )
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .simpleChannel();

    /**
     * Discriminators follow registration order: SummonCrownflyPacket gets 0 and
     * CrownflyInventoryPacket gets 1.
     */
    private static int id = 0;

    public static void init() {
        // Summon carries no data: the encoder writes nothing, and the decoder builds an empty
        // packet.
        CHANNEL.messageBuilder(SummonCrownflyPacket.class, id++)
                .encoder((msg, buf) -> {})
                .decoder(buf -> new SummonCrownflyPacket())
                .consumerMainThread(SummonCrownflyPacket::handle)
                .add();
        CHANNEL.messageBuilder(CrownflyInventoryPacket.class, id++)
                .encoder(CrownflyInventoryPacket::encode)
                .decoder(CrownflyInventoryPacket::decode)
                .consumerMainThread(CrownflyInventoryPacket::handle)
                .add();
    }

    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }
}
