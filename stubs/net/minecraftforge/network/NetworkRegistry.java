// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** Versions are checked against the channel's own (there is no other side). */
    public static class ChannelBuilder {
        private Supplier<String> version;
        private Predicate<String> accepts = v -> true;

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(); }
        public ChannelBuilder networkProtocolVersion(Supplier<String> v) { version = v; return this; }
        public ChannelBuilder clientAcceptedVersions(Predicate<String> p) { accepts = accepts.and(p); return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> p) { accepts = accepts.and(p); return this; }
        public SimpleChannel simpleChannel() {
            if (!accepts.test(version.get())) throw new IllegalStateException("Channel refuses its own version " + version.get());
            return new SimpleChannel();
        }
    }
}
