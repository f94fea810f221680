// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.fml;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/** Loads the mod once, as FML does. */
public class StandInLoader {
    private static IEventBus modBus;
    private static FMLJavaModLoadingContext context;

    public static IEventBus modBus() { return modBus; }
    public static FMLJavaModLoadingContext context() { return context; }

    public static synchronized void load(boolean client) {
        if (modBus != null) return;
        // Unlike FML, which finds mods through their mod files, only classes under this one
        // package on the class path are scanned, and the first @Mod class in sorted name order is
        // taken as the only mod.
        List<Class<?>> classes = scan("com.brarifen.fables");
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        String modId = modClass.getAnnotation(Mod.class).value();
        modBus = IEventBus.create();
        context = new FMLJavaModLoadingContext(modId, modBus);
        invoke(modClass.getConstructors()[0], null, context);
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s == null || !(s.modid().isEmpty() || s.modid().equals(modId)) || !Arrays.asList(s.value()).contains(client ? Dist.CLIENT : Dist.DEDICATED_SERVER)) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        // registration: blocks, then items, then the other registries in creation order
        ForgeRegistries.init();
        List<Registry<?>> order = new ArrayList<>(Registry.ALL.values());
        order.sort(Comparator.comparingInt(r -> r.key().equals(Registries.BLOCK) ? 0 : r.key().equals(Registries.ITEM) ? 1 : 2));
        for (Registry<?> r : order) modBus.post(new RegisterEvent(r));

        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        // Enqueued work runs right after the event, on the thread calling load, in the order it
        // was enqueued. FML runs such work on the main thread once the parallel dispatch is done.
        common.runEnqueuedWork();
        if (client) {
            net.minecraft.client.Minecraft.standInStart();
            FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
            modBus.post(clientSetup);
            clientSetup.runEnqueuedWork();
        }
        modBus.post(new EntityAttributeCreationEvent(ForgeHooks.ENTITY_ATTRIBUTES));
        modBus.post(new SpawnPlacementRegisterEvent());
        if (client) {
            modBus.post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent());
            modBus.post(new net.minecraftforge.client.event.RegisterParticleProvidersEvent());
        }
    }

    /** Calls a method or constructor, rethrowing what it throws. */
    public static Object invoke(Executable x, Object owner, Object... args) {
        try {
            x.setAccessible(true);
            return x instanceof Method m ? m.invoke(owner, args) : ((Constructor<?>) x).newInstance(args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error r) throw r;
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The classes of a package and its subpackages on the class path (directory or jar), by name, not initialised. */
    static List<Class<?>> scan(String pkg) {
        String dir = pkg.replace('.', '/');
        ClassLoader cl = StandInLoader.class.getClassLoader();
        SortedSet<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(cl.getResources(dir))) {
                if (url.getProtocol().equals("file")) {
                    Path base = Paths.get(url.toURI());
                    try (var files = Files.walk(base)) {
                        for (Path p : (Iterable<Path>) files::iterator) names.add(dir + "/" + base.relativize(p).toString().replace(File.separatorChar, '/'));
                    }
                } else {
                    JarURLConnection conn = (JarURLConnection) url.openConnection();
                    conn.setUseCaches(false);
                    try (JarFile jar = conn.getJarFile()) {
                        for (JarEntry e : Collections.list(jar.entries())) names.add(e.getName());
                    }
                }
            }
            List<Class<?>> out = new ArrayList<>();
            for (String n : names)
                if (n.startsWith(dir + "/") && n.endsWith(".class")) out.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, cl));
            return out;
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot scan " + pkg, e);
        }
    }
}
