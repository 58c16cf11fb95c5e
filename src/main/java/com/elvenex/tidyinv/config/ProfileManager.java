/*
 * Keeps an ordered in-memory list of sort profiles and an index into it that marks the active one.
 * The list is persisted as pretty-printed JSON in config/tidyinv_profiles.json. init must run
 * first to set the path; until then, load and save return without doing anything. Name lookups
 * ignore case, and applyActive pushes the active profile's mode into TidyInvConfig.
 */
package com.elvenex.tidyinv.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.elvenex.tidyinv.sort.SortMode;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProfileManager
{
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Type LIST_TYPE = new TypeToken<ArrayList<SortProfile>>(){}.getType();
    private static Path savePath;
    private static final List<SortProfile> profiles = new ArrayList<>();
    /**
     * When the list is non-empty, this must stay within 0 to size-1; removeProfile adjusts it for
     * that reason.
     */
    private static int activeIndex = 0;

    public static void init(Path gameDir)
    {
        savePath = gameDir.resolve("config").resolve("tidyinv_profiles.json");
        load();
        // Defaults are seeded when the file is missing, unreadable or holds no profiles; all four
        // share the same empty set instance.
        if (profiles.isEmpty())
        {
            Set<Integer> empty = new HashSet<>();
            profiles.add(new SortProfile("Default", SortMode.CATEGORY, empty));
            profiles.add(new SortProfile("Mining", SortMode.CATEGORY, empty));
            profiles.add(new SortProfile("PvP", SortMode.RARITY, empty));
            profiles.add(new SortProfile("Building", SortMode.NAME, empty));
            save();
        }
    }

    public static SortProfile getActive()
    {
        if (profiles.isEmpty()) return new SortProfile();
        return profiles.get(activeIndex);
    }

    public static String getActiveName()
    {
        return getActive().name;
    }

    public static SortProfile cycleNext()
    {
        if (profiles.isEmpty()) return new SortProfile();
        // Example: with 4 profiles and index 3, (3+1) % 4 gives 0, so cycling wraps to the first
        // profile.
        activeIndex = (activeIndex + 1) % profiles.size();
        return profiles.get(activeIndex);
    }

    public static SortProfile switchTo(String name)
    {
        for (int i = 0; i < profiles.size(); i++)
        {
            if (profiles.get(i).name.equalsIgnoreCase(name))
            {
                activeIndex = i;
                return profiles.get(i);
            }
        }
        return null;
    }

    public static List<SortProfile> getProfiles()
    {
        return Collections.unmodifiableList(profiles);
    }

    public static void addProfile(SortProfile profile)
    {
        // A profile added beyond ten entries is silently dropped, and nothing is saved.
        if (profiles.size() >= 10) return;
        profiles.add(profile);
        save();
    }

    public static boolean removeProfile(String name)
    {
        for (int i = 0; i < profiles.size(); i++)
        {
            if (profiles.get(i).name.equalsIgnoreCase(name))
            {
                profiles.remove(i);
                // Example: if the active index is 2 and index 0 is removed, the active index
                // becomes 1, so the same profile stays active.
                if (i < activeIndex) activeIndex--;
                // Removing the last profile while it was active would leave the index past the
                // end, so it wraps to 0.
                if (activeIndex >= profiles.size()) activeIndex = 0;
                save();
                return true;
            }
        }
        return false;
    }

    public static SortMode applyActive()
    {
        TidyInvConfig.get().defaultSortMode = getActive().sortMode;
        return getActive().sortMode;
    }

    public static void load()
    {
        if (savePath == null) return;
        if (Files.exists(savePath))
        {
            try
            {
                String json = Files.readString(savePath);
                // The list is cleared only after parsing succeeds, so a read or parse error keeps
                // the current profiles; an empty file yields null and leaves the list empty.
                List<SortProfile> loaded = GSON.fromJson(json, LIST_TYPE);
                profiles.clear();
                if (loaded != null) profiles.addAll(loaded);
            }
            catch (IOException | JsonParseException ignored) {}
        }
    }

    public static void save()
    {
        if (savePath == null) return;
        try
        {
            // Creates the config directory if needed; write failures are ignored, and the
            // in-memory list stays as it is.
            Files.createDirectories(savePath.getParent());
            Files.writeString(savePath, GSON.toJson(profiles));
        }
        catch (IOException ignored) {}
    }
}
