// Stand-in for Minecraft's SlotActionType (intermediary class_1713).
package net.minecraft;

public enum class_1713 {
    /** Pickup. */
    field_7790,
    /** Swap with an inventory slot. */
    field_7791
}
