// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.data;

import java.nio.file.Path;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.StandInLoader;

/** The data run: load the mod, post GatherDataEvent (server and client on), run the providers. Arg: output dir. */
public class StandInDataRun {
    public static void main(String[] args) throws Exception {
        Path out = Path.of(args.length > 0 ? args[0] : "src/generated/resources");
        StandInLoader.load(true);
        DataGenerator generator = new DataGenerator(out);
        StandInLoader.modBus().post(new GatherDataEvent(generator, new ExistingFileHelper(), true, true));
        generator.run();
        System.out.println("Data run: " + generator.providers.size() + " providers wrote to " + out.toAbsolutePath());
    }
}
