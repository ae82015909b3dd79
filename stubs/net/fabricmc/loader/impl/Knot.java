// Stand-in for Fabric Loader: loads the game, the mod and its tests through the Mixin engine, and calls the entrypoints.
package net.fabricmc.loader.impl;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import com.google.gson.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends ClassLoader {
    private static IMixinTransformer transformer;

    public Knot(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean ours = findLoadedClass(name) == null && !name.startsWith("net.fabricmc.loader.impl.");
        URL url = ours ? getParent().getResource(name.replace('.', '/') + ".class") : null;
        // Only classes the parent finds as plain files pass through the Mixin transformer; classes
        // from jars load untransformed, unlike Fabric Loader, which also transforms game and mod
        // classes in jars.
        if (url == null || !url.getProtocol().equals("file")) {
            return super.loadClass(name, resolve);
        }
        try (InputStream in = url.openStream()) {
            byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // Booted at the first class defined: the system class loader is made by then
    private static IMixinTransformer transformer() throws ReflectiveOperationException {
        if (transformer == null) {
            MixinBootstrap.init();
            // Each mixins entry must be a string here; Fabric Loader also accepts objects with a
            // config and an environment.
            for (JsonElement config : Service.MOD.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((Service) MixinService.getService()).transformer();
        }
        return transformer;
    }

    // Calls each main, then each client entrypoint
    public static void launch() throws ReflectiveOperationException {
        // Client entrypoints run too, with no environment check, unlike Fabric Loader, which calls
        // them only on a client; each entry must be a plain class name.
        for (String kind : List.of("main", "client")) {
            for (JsonElement entrypoint : Service.MOD.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object initializer = getSystemClassLoader().loadClass(entrypoint.getAsString()).getConstructor().newInstance();
                initializer.getClass().getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient").invoke(initializer);
            }
        }
    }

    // The Mixin service named in META-INF/services
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        static final JsonObject MOD = new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

        private record Key(String name) implements IPropertyKey {}

        IMixinTransformer transformer() {
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        @Override
        public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, readerFlags);
            return node;
        }

        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
        public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
        public String getName() { return "Knot"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T value) { return (T) PROPERTIES.getOrDefault(key, value); }
        public String getPropertyString(IPropertyKey key, String value) { return Objects.toString(getProperty(key, value), null); }
    }
}
