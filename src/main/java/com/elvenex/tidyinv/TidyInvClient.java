/*
 * Runs the client-side startup of the mod, initialising the config, locked slots and profiles from
 * the game directory, then setting up keybinds.
 */
package com.elvenex.tidyinv;

import com.elvenex.tidyinv.config.LockedSlots;
import com.elvenex.tidyinv.config.ProfileManager;
import com.elvenex.tidyinv.config.TidyInvConfig;
import com.elvenex.tidyinv.init.ModKeybinds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class TidyInvClient implements ClientModInitializer
{
    /**
     * Called once by the Fabric loader when the client starts; all three stores are given the same
     * game directory.
     */
    @Override
    public void onInitializeClient()
    {
        // Init config
        TidyInvConfig.init(FabricLoader.getInstance().getGameDir());

        // Init locked slots (reads lockHotbar from the config)
        LockedSlots.init(FabricLoader.getInstance().getGameDir());

        // Init profiles
        ProfileManager.init(FabricLoader.getInstance().getGameDir());

        // Init keybinds
        ModKeybinds.init();
    }
}
