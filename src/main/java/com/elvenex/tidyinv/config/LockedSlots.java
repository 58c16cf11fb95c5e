/*
 * Keeps one program-wide set of locked slot indices in static state and mirrors it to a
 * pretty-printed JSON file. init must run first: it fixes the file path and loads the file, and
 * until then load and save do nothing. Every lock, unlock or toggle rewrites the whole file at
 * once, so memory and disk stay in step.
 */
package com.elvenex.tidyinv.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

/**
 * Persistent set of locked inventory slot indices, stored as JSON in the config directory.
 */
public class LockedSlots {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The TypeToken keeps the Integer element type, which erasure would otherwise lose, so Gson
     * produces a set of Integer values.
     */
    private static final Type SET_TYPE = new TypeToken<HashSet<Integer>>() {}.getType();

    private static Path savePath;
    private static final Set<Integer> lockedSlots = new HashSet<>();

    // --- Initialization ---

    public static void init(Path gameDir) {
        savePath = gameDir.resolve("config").resolve("tidyinv_locked_slots.json");
        load();
        // Defaults when nothing is locked: lock the hotbar if config opts in
        if (lockedSlots.isEmpty() && TidyInvConfig.get().lockHotbar) {
            for (int i = 0; i < 9; i++) lockedSlots.add(i);
            save();
        }
    }

    // --- Queries and updates ---

    public static boolean isLocked(int slotIndex) {
        return lockedSlots.contains(slotIndex);
    }

    public static void toggle(int slotIndex) {
        // If slot 5 is locked, one call unlocks it and a second call locks it again.
        if (lockedSlots.contains(slotIndex)) lockedSlots.remove(slotIndex);
        else lockedSlots.add(slotIndex);
        save();
    }

    public static void lock(int slotIndex) {
        lockedSlots.add(slotIndex);
        save();
    }

    public static void unlock(int slotIndex) {
        lockedSlots.remove(slotIndex);
        save();
    }

    /** Read-only copy of the currently locked slot indices. */
    public static Set<Integer> getLockedSlots() {
        return Set.copyOf(lockedSlots);
    }

    // --- Persistence ---

    public static void load() {
        if (savePath == null) return;
        if (Files.exists(savePath)) {
            try {
                String json = Files.readString(savePath);
                Set<Integer> loaded = GSON.fromJson(json, SET_TYPE);
                // The set is cleared only after parsing succeeds, so a read or parse failure
                // leaves the current set untouched.
                lockedSlots.clear();
                if (loaded != null) lockedSlots.addAll(loaded);
            } catch (IOException | JsonParseException ignored) {}
        }
    }

    public static void save() {
        if (savePath == null) return;
        try {
            Files.createDirectories(savePath.getParent());
            // Write failures are swallowed, so only the in-memory set reflects the change.
            Files.writeString(savePath, GSON.toJson(lockedSlots));
        } catch (IOException ignored) {}
    }
}
