/*
 * Registers two key bindings, K to save and L to load, in one category, and polls them at the end
 * of every client tick. Each press saves or loads the profile named by
 * ModConfig.defaultProfileName through the shared ProfileManager, so register runs after
 * PROFILE_MANAGER is assigned.
 */
package com.ixrorel.inventory_profiles.keybind;

import com.ixrorel.inventory_profiles.Inventory_profiles;
import com.ixrorel.inventory_profiles.ModConstants;
import com.ixrorel.inventory_profiles.config.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class KeybindManager {

    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(ModConstants.MOD_ID, "main"));

    private static class_304 saveKey;
    private static class_304 loadKey;

    private KeybindManager() {}

    public static void register() {
        saveKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.inventory_profiles.save",
                GLFW.GLFW_KEY_K,
                CATEGORY));

        loadKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.inventory_profiles.load",
                GLFW.GLFW_KEY_L,
                CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips the tick when there is no player, the same condition under which saveProfile
            // and loadProfile do nothing.
            if (client.field_1724 == null) return;
            // The loop runs one save for each true result of method_1436; the return values of
            // saveProfile and loadProfile are ignored, so key presses give no chat feedback.
            while (saveKey.method_1436()) {
                Inventory_profiles.PROFILE_MANAGER.saveProfile(ModConfig.defaultProfileName);
            }
            while (loadKey.method_1436()) {
                Inventory_profiles.PROFILE_MANAGER.loadProfile(ModConfig.defaultProfileName);
            }
        });
    }
}
