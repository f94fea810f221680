// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.fml;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;
import org.objectweb.asm.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Runs, at a stand-in method's return, the static @Inject(at = @At("RETURN")) handlers of the mixins fables.mixins.json names for it. */
public class StandInMixins {
    private static List<Class<?>> mixins;

    public static synchronized List<Class<?>> mixinClasses() {
        if (mixins != null) return mixins;
        List<Class<?>> list = new ArrayList<>();
        try (Reader r = new InputStreamReader(Objects.requireNonNull(StandInMixins.class.getClassLoader().getResourceAsStream("fables.mixins.json")))) {
            JsonObject cfg = JsonParser.parseReader(r).getAsJsonObject();
            // All three lists load whatever the side, while Mixin applies "client" entries only on
            // the client and "server" entries only on a dedicated server.
            for (String part : new String[]{"mixins", "client", "server"})
                if (cfg.has(part)) for (JsonElement e : cfg.getAsJsonArray(part)) list.add(Class.forName(cfg.get("package").getAsString() + "." + e.getAsString()));
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read fables.mixins.json", e);
        }
        return mixins = list;
    }

    /** The class names in a mixin's @Mixin (class-retained, so read from its class file). */
    static Set<String> targets(Class<?> mixin) {
        Set<String> out = new HashSet<>();
        AnnotationVisitor names = new AnnotationVisitor(Opcodes.ASM9) {
            @Override public void visit(String n, Object v) { out.add(v instanceof Type t ? t.getClassName() : ((String) v).replace('/', '.')); }
        };
        try (InputStream in = mixin.getClassLoader().getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    return !desc.equals(Type.getDescriptor(Mixin.class)) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                        @Override public AnnotationVisitor visitArray(String name) { return names; }
                    };
                }
            }, ClassReader.SKIP_CODE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    public static void applyReturn(Class<?> target, String method, Object[] args, CallbackInfoReturnable<?> cir) {
        for (Class<?> mixin : mixinClasses()) {
            if (!targets(mixin).contains(target.getName())) continue;
            for (Method h : mixin.getDeclaredMethods()) {
                Inject inj = h.getAnnotation(Inject.class);
                // Only static handlers taking the target's arguments plus the callback at RETURN
                // run here, while Mixin weaves handlers, static or not, into the target's bytecode
                // at class load.
                if (inj == null || !Modifier.isStatic(h.getModifiers()) || h.getParameterCount() != args.length + 1
                        || Arrays.stream(inj.method()).noneMatch(s -> s.equals(method) || s.startsWith(method + "("))
                        || Arrays.stream(inj.at()).noneMatch(a -> a.value().equals("RETURN"))) continue;
                Object[] full = Arrays.copyOf(args, args.length + 1);
                full[args.length] = cir;
                StandInLoader.invoke(h, null, full);
            }
        }
    }
}
