/*
 * Holds a single shared settings object that get() returns and load() replaces as a whole from
 * config/tidyinv.json. get() creates a default instance on demand, so callers that run before init
 * still see defaults. On the first run, load writes the defaults to disk; on a read or parse
 * error, it falls back to defaults without rewriting the file.
 */
package com.elvenex.tidyinv.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.elvenex.tidyinv.sort.SortMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class TidyInvConfig
{
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static TidyInvConfig INSTANCE;
    private static Path configPath;

    public SortMode defaultSortMode = SortMode.CATEGORY;
    public boolean sortDescending = false;
    public boolean showButton = true;
    public boolean playSortSound = true;
    public boolean showActionBarMessage = true;
    public int sortCooldownTicks = 10;
    public int maxProfiles = 10;
    public boolean lockHotbar = false;

    public static TidyInvConfig get()
    {
        // Lazy creation means settings changed before init are lost once load replaces the
        // instance.
        if (INSTANCE == null)
        {
            INSTANCE = new TidyInvConfig();
        }
        return INSTANCE;
    }

    public static void init(Path gameDir)
    {
        configPath = gameDir.resolve("config").resolve("tidyinv.json");
        load();
    }

    public static void load()
    {
        if (configPath == null) return;
        if (Files.exists(configPath))
        {
            try
            {
                String json = Files.readString(configPath);
                // Gson builds the object with the no-arg constructor, so keys missing from the
                // file keep their field defaults; an empty file gives null, which the next line
                // replaces with defaults.
                INSTANCE = GSON.fromJson(json, TidyInvConfig.class);
                if (INSTANCE == null) INSTANCE = new TidyInvConfig();
            }
            catch (IOException | JsonParseException e)
            {
                // The bad file is left on disk; only a later save overwrites it.
                INSTANCE = new TidyInvConfig();
            }
        }
        else
        {
            INSTANCE = new TidyInvConfig();
            save();
        }
    }

    public static void save()
    {
        if (configPath == null) return;
        try
        {
            Files.createDirectories(configPath.getParent());
            Files.writeString(configPath, GSON.toJson(get()));
        }
        catch (IOException ignored) {}
    }
}
