// Stand-in for Minecraft 26.1's Language: English texts from every mod's assets/<id>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Loads lazily and only once, reading just en_us.json for each mod id through the system class
 * loader; Minecraft loads the chosen language through its resource manager.
 */
public final class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            try {
                for (JsonObject mod : FabricLoader.mods()) {
                    String id = mod.get("id").getAsString();
                    InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json");
                    if (lang != null) {
                        read(lang).getAsJsonObject().entrySet()
                                .forEach(e -> instance.texts.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private static JsonElement read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
