// Stand-in for the mod launcher's (NeoForge FML's) mixin class loading, written for this project's host stand-in.
package standin.loader;

import java.io.InputStream;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** System class loader defining game, mod and stand-in classes itself, through the Mixin transformer. */
public class MixinClassLoader extends ClassLoader {
    private static final String CONFIG = "zaldatec.mixins.json";
    private static final String[] OWN = {"com.zaldatec.", "net.minecraft.", "com.mojang.", "net.neoforged.",
        "com.simibubi.", "net.createmod.", "com.tterrag.", "vazkii.", "net.bettercombat.", "net.spell_engine.",
        "plus.dragons.", "standin."};
    private static final String[] PARENTS = {"net.neoforged.bus.", "standin.loader."};
    static { registerAsParallelCapable(); }

    private boolean started;
    private IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) { super(parent); }

    /** "server" with -Dstandin.dist=server, else "client". */
    public static String dist() { return "server".equals(System.getProperty("standin.dist")) ? "server" : "client"; }

    private static boolean own(String name) {
        for (String p : PARENTS) if (name.startsWith(p)) return false;
        for (String p : OWN) if (name.startsWith(p)) return true;
        return false;
    }

    @Override protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!own(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = define(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** A class file (dotted or internal name) from a loader's resources. */
    static byte[] read(ClassLoader from, String name) throws ClassNotFoundException {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (Exception e) { // no such resource (null stream) or unreadable
            throw new ClassNotFoundException(name, e);
        }
    }

    private Class<?> define(String name) throws ClassNotFoundException {
        byte[] bytes = read(getParent(), name);
        IMixinTransformer mixin = transformer();
        if (mixin != null) bytes = mixin.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** Starts Mixin on first use; null while it starts (re-entrant loads) or without a mixin config. */
    private synchronized IMixinTransformer transformer() {
        if (started) return transformer;
        started = true;
        if (getParent().getResource(CONFIG) == null) {
            System.err.println("[standin.loader] no " + CONFIG + ": classes load without mixins");
            return null;
        }
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(dist().equals("server") ? Side.SERVER : Side.CLIENT);
        Mixins.addConfiguration(CONFIG);
        transformer = ((MixinService) org.spongepowered.asm.service.MixinService.getService()).start();
        return transformer;
    }
}
