// Stand-in for the mod launcher's (NeoForge FML's) mixin class loading, written for this project's host stand-in.
package standin.loader;

import java.io.IOException;
import java.io.InputStream;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * System class loader (-Djava.system.class.loader=standin.loader.MixinClassLoader) that defines the game,
 * the mod and the stand-ins itself, passing each class through the Mixin transformer.
 */
public class MixinClassLoader extends ClassLoader {
    static final String CONFIG = "zaldatec.mixins.json";
    private static final String[] OWN = {"com.zaldatec.", "net.minecraft.", "com.mojang.", "net.neoforged.",
        "com.simibubi.", "net.createmod.", "com.tterrag.", "vazkii.", "net.bettercombat.", "net.spell_engine.",
        "plus.dragons.", "standin."};
    private static final String[] NOT_OWN = {"net.neoforged.bus.", "standin.loader."};

    static { registerAsParallelCapable(); }

    private boolean started;
    private IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) { super(parent); }

    /** "server" if -Dstandin.dist=server, otherwise "client". */
    public static String dist() {
        return "server".equals(System.getProperty("standin.dist")) ? "server" : "client";
    }

    private static boolean own(String name) {
        for (String p : NOT_OWN) if (name.startsWith(p)) return false;
        for (String p : OWN) if (name.startsWith(p)) return true;
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!own(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = define(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    private Class<?> define(String name) throws ClassNotFoundException {
        byte[] bytes;
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            bytes = in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        IMixinTransformer t = transformer();
        if (t != null) bytes = t.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** Starts Mixin on first use; null while it starts (re-entrant loads) or when there is no config. */
    private synchronized IMixinTransformer transformer() {
        if (started) return transformer;
        started = true;
        if (getParent().getResource(CONFIG) == null) {
            System.err.println("[standin.loader] " + CONFIG + " not found: classes are loaded without mixins");
            return null;
        }
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment()
            .setSide("server".equals(dist()) ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration(CONFIG);
        transformer = ((MixinService) org.spongepowered.asm.service.MixinService.getService()).start();
        return transformer;
    }
}
