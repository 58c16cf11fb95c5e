// Stand-in for the mixin bootstrap of Fabric Loader: a Java agent applying the mods' mixin configs.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class FabricAgent {
    private static final String[] SKIP = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.objectweb.asm.",
            "org.spongepowered.", "com.google.gson."};

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : FabricLoader.mods()) {
            JsonElement mixins = mod.get("mixins");
            if (mixins != null) {
                for (JsonElement config : mixins.getAsJsonArray()) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        // gotoPhase is not public in Mixin, hence the reflection.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                // A null loader is the bootstrap loader, and returning null leaves the class
                // unchanged, as it does for names in SKIP.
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
                    // A class that fails to transform stops the JVM at once with status 1.
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
