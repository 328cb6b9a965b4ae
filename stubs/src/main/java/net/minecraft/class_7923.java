// Stand-in for Minecraft's Registries (intermediary class_7923).
package net.minecraft;

public final class class_7923 {
    /** The items. */
    public static final class_7922 field_41178 = new class_7922();
}
