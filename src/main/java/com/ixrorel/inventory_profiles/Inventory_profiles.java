/*
 * Client entry point: creates the shared ProfileManager, registers the /profile commands and the
 * keybinds that use it, and saves all profiles to disk when the client stops.
 */
package com.ixrorel.inventory_profiles;

import com.ixrorel.inventory_profiles.command.ProfileCommand;
import com.ixrorel.inventory_profiles.keybind.KeybindManager;
import com.ixrorel.inventory_profiles.profile.ProfileManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class Inventory_profiles implements ClientModInitializer {

    public static final String MOD_ID = "inventory_profiles";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static ProfileManager PROFILE_MANAGER;

    @Override
    public void onInitializeClient() {
        // Built first because its constructor loads the stored profiles, and the command and
        // keybind handlers registered next read this field without a null check.
        PROFILE_MANAGER = new ProfileManager();
        ProfileCommand.register();
        KeybindManager.register();

        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> PROFILE_MANAGER.persist());
    }
}
