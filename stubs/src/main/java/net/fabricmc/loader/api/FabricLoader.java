// Stand-in for Fabric Loader's FabricLoader: the game directory, and the mods' entrypoints called at start.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path gameDir;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Null until launch has run.
     */
    public Path getGameDir() {
        return gameDir;
    }

    /** Called once by the game as it starts: every mod's "main" entrypoints, then its "client" ones. */
    public void launch(Path gameDir) throws Exception {
        this.gameDir = gameDir;
        for (Object main : entrypoints("main")) {
            ((ModInitializer) main).onInitialize();
        }
        for (Object client : entrypoints("client")) {
            ((ClientModInitializer) client).onInitializeClient();
        }
    }

    /** Every mod's fabric.mod.json on the class path. */
    public static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        // Reads only from the class path, not from a mods folder.
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(in).getAsJsonObject());
            }
        }
        return mods;
    }

    private static List<Object> entrypoints(String kind) throws Exception {
        List<Object> result = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(kind)) {
                for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                    // Takes only plain class names, while Fabric also accepts objects with an
                    // adapter and Class::member references.
                    result.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        return result;
    }
}
