// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Posted on the mod bus by the data run; handlers add providers to the generator. */
public class GatherDataEvent extends net.minecraftforge.eventbus.api.Event {
    private final DataGenerator generator;
    private final ExistingFileHelper existingFileHelper;
    private final boolean server, client;
    public GatherDataEvent(DataGenerator generator, ExistingFileHelper helper, boolean server, boolean client) {
        this.generator = generator; this.existingFileHelper = helper; this.server = server; this.client = client;
    }
    public DataGenerator getGenerator() { return generator; }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
    /** No registry lookup is built here; the mod's providers take it but do not read it. */
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return CompletableFuture.completedFuture(null); }
    public boolean includeServer() { return server; }
    public boolean includeClient() { return client; }
}
