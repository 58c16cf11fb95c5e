// Stand-in for the mixin bootstrap of Fabric Loader: a Java agent applying the mods' mixin configs.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class FabricAgent {
    private static final String[] SKIP = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.objectweb.asm.",
            "org.spongepowered.", "com.google.gson."};

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Enumeration<URL> mods = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            try (InputStreamReader in = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonElement mixins = JsonParser.parseReader(in).getAsJsonObject().get("mixins");
                if (mixins != null) {
                    for (JsonElement config : mixins.getAsJsonArray()) {
                        Mixins.addConfiguration(config.getAsString());
                    }
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                if (loader == null || internalName == null) {
                    return null;
                }
                String name = internalName.replace('/', '.');
                for (String prefix : SKIP) {
                    if (name.startsWith(prefix)) {
                        return null;
                    }
                }
                try {
                    return MixinServiceStandIn.transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
