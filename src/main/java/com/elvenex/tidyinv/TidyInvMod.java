/*
 * Mod entry point: on initialization it sets up networking first, then hooks the command
 * registration event so the tidyinv command tree is added each time a dispatcher is built.
 */
package com.elvenex.tidyinv;

import com.elvenex.tidyinv.command.TidyInvCommand;
import com.elvenex.tidyinv.init.ModNetwork;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class TidyInvMod implements ModInitializer
{
    public static final String MODID = "tidyinv";

    @Override
    public void onInitialize()
    {
        // Init networking
        ModNetwork.init();

        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registry, env) ->
        {
            TidyInvCommand.register(dispatcher);
        });
    }
}
