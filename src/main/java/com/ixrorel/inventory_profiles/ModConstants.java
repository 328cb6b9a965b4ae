/*
 * Holds the mod ID string used by the keybind category and the profile storage logger.
 */
package com.ixrorel.inventory_profiles;

public final class ModConstants {

    public static final String MOD_ID = "inventory_profiles";

    private ModConstants() {}
}
