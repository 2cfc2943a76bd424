// Stand-in for the mod launcher's (NeoForge FML's) mixin class loading, written for this project's host stand-in.
package standin.loader;

import java.io.InputStream;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

@SuppressWarnings("deprecation") // wire() and getClassPath() are deprecated but still called by Mixin 0.8
public class MixinService extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private IConsumer<Phase> phases;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    /** Moves Mixin to the DEFAULT phase, where it applies mixins, and returns its transformer. */
    IMixinTransformer start() {
        phases.accept(Phase.DEFAULT);
        return getInternal(IMixinTransformerFactory.class).createTransformer();
    }

    @Override public void wire(Phase phase, IConsumer<Phase> phases) {
        super.wire(phase, phases);
        this.phases = phases;
    }
    @Override public String getName() { return "standin"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    /**
     * Without a class tracker, Mixin cannot tell whether a target class was loaded before its
     * mixins, which the launcher's own service reports.
     */
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return loader().getResourceAsStream(name); }

    @Override protected ILogger createLogger(String name) {
        return new LoggerAdapterConsole(name) { // warnings and errors; stack traces only with errors
            @Override public void log(Level level, String message, Object... params) {
                if (level.compareTo(Level.WARN) <= 0) super.log(level, message, params);
            }
            @Override public void catching(Level level, Throwable t) { log(Level.WARN, "Catching {}", t.toString()); }
        };
    }

    private static ClassLoader loader() { return ClassLoader.getSystemClassLoader(); }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, loader());
    }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
        return findClass(name, init);
    }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException {
        return getClassNode(name, true);
    }
    @Override public ClassNode getClassNode(String name, boolean b) throws ClassNotFoundException {
        return getClassNode(name, b, 0);
    }
    @Override public ClassNode getClassNode(String name, boolean b, int flags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        // The flag passed in is ignored: the node is read from the raw class file with no other
        // transformer run first, where the launcher's service runs them when asked.
        new ClassReader(MixinClassLoader.read(loader(), name)).accept(node, flags);
        return node;
    }

    private record Key(String name) implements IPropertyKey {}
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T fallback) {
        return (T) properties.getOrDefault(key, fallback);
    }
    @Override public String getPropertyString(IPropertyKey key, String fallback) {
        return Objects.toString(properties.get(key), fallback);
    }
}
