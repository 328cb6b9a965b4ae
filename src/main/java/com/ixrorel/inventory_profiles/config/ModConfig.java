/*
 * Holds the profile name that both keybinds save to and load from, initially "default".
 */
package com.ixrorel.inventory_profiles.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ModConfig {

    public static String defaultProfileName = "default";

    private ModConfig() {}
}
