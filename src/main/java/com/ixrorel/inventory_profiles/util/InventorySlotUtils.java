package com.ixrorel.inventory_profiles.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1799;

/**
 * Maps player inventory slots into the currently open screen handler's slot indices.
 * <p>
 * Crafting grid slots (0-4) are never treated as storage — only armor and main/hotbar slots.
 */
@Environment(EnvType.CLIENT)
public final class InventorySlotUtils {
    /** Player screen handler index for armor feet→head: 8, 7, 6, 5 (PlayerScreenHandler layout). */
    private static final int[] ARMOR_SCREEN_SLOTS = { 8, 7, 6, 5 };
    private static final int HOTBAR_SIZE = 9;

    private InventorySlotUtils() {
    }

    /**
     * Maps a player inventory slot (0-40) to a screen handler slot index, or -1 if not available.
     * Uses the handler's own slot lookup when it knows the slot;
     * falls back to manual mapping for the player screen handler.
     */
    public static int resolveScreenSlot(class_1703 handler, class_1661 playerInv, int playerSlot) {
        // The fallback runs only when the handler's own lookup returns empty. For any handler
        // other than class_1723 it gives -1.
        return handler.method_37418(playerInv, playerSlot)
                .orElseGet(() -> mapPlayerScreenHandlerSlot(handler, playerSlot));
    }

    /**
     * Reads the item stack at a player inventory slot using the open screen when possible.
     */
    public static class_1799 readPlayerSlot(class_1703 handler, class_1661 playerInv, int playerSlot) {
        int screenSlot = resolveScreenSlot(handler, playerInv, playerSlot);
        // A mapped index outside this handler's slot list is not used. The stack is then read
        // straight from the player inventory instead.
        if (screenSlot >= 0 && screenSlot < handler.field_7761.size()) {
            return handler.method_7611(screenSlot).method_7677().method_7972();
        }
        return playerInv.method_5438(playerSlot).method_7972();
    }

    /**
     * Reads all player inventory slots into {@code into}.
     */
    public static void readInventory(class_1703 handler, class_1661 playerInv, class_1799[] into) {
        // Stops at the shorter of the array and the inventory. Extra array entries keep their old
        // values, and extra inventory slots are not read.
        for (int i = 0; i < into.length && i < playerInv.method_5439(); i++) {
            into[i] = readPlayerSlot(handler, playerInv, i);
        }
    }

    /**
     * Returns true if the current slot already matches the desired stack (empty vs empty, or same item/components).
     */
    public static boolean slotMatchesTarget(class_1799 desired, class_1799 current) {
        // Two empty stacks match outright, before any item or component comparison.
        if (desired.method_7960() && current.method_7960()) {
            return true;
        }
        return class_1799.method_7973(desired, current);
    }

    /**
     * True if {@code candidate} matches {@code desired} (same item and components), for picking a swap source.
     */
    public static boolean canUseAsSource(class_1799 desired, class_1799 candidate) {
        // An empty stack on either side never qualifies as a source. Unlike slotMatchesTarget,
        // empty against empty is a miss here.
        if (desired.method_7960() || candidate.method_7960()) {
            return false;
        }
        return class_1799.method_7973(desired, candidate);
    }

    /**
     * Player slots 0-8 are the hotbar. Negative slots are rejected.
     */
    public static boolean isHotbarSlot(int playerSlot) {
        return playerSlot >= 0 && playerSlot < HOTBAR_SIZE;
    }

    /**
     * Player inventory screen handler. Excludes 3×3 crafting table.
     */
    public static boolean isPlayerInventoryScreen(class_1703 handler) {
        return handler instanceof class_1723;
    }

    /** 2×2 crafting grid on the player screen handler (screen slots 1–4). */
    public static boolean isCraftingInputScreenSlot(class_1703 handler, int screenSlot) {
        if (!(handler instanceof class_1723)) {
            return false;
        }
        // The upper bound is exclusive, so only screen slots 1, 2, 3 and 4 count. Slot 0 is
        // excluded.
        return screenSlot >= 1 && screenSlot < 5;
    }

    /** First empty 2×2 crafting grid slot, or -1. */
    public static int findEmptyCraftingInputSlot(class_1703 handler) {
        if (!(handler instanceof class_1723)) {
            return -1;
        }
        // Scans 1 to 4 in order, so the lowest empty index wins.
        for (int screenSlot = 1; screenSlot < 5; screenSlot++) {
            if (handler.method_7611(screenSlot).method_7677().method_7960()) {
                return screenSlot;
            }
        }
        return -1;
    }

    /** Crafting grid slot containing a stack that matches {@code desired}, or -1. */
    public static int findCraftingInputSlotWithStack(class_1703 handler, class_1799 desired) {
        if (desired.method_7960() || !(handler instanceof class_1723)) {
            return -1;
        }
        for (int screenSlot = 1; screenSlot < 5; screenSlot++) {
            class_1799 stack = handler.method_7611(screenSlot).method_7677();
            if (canUseAsSource(desired, stack)) {
                return screenSlot;
            }
        }
        return -1;
    }

    /** True if any items remain in the 2×2 crafting grid. */
    public static boolean hasCraftingInputItems(class_1703 handler) {
        if (!(handler instanceof class_1723)) {
            return false;
        }
        for (int screenSlot = 1; screenSlot < 5; screenSlot++) {
            if (!handler.method_7611(screenSlot).method_7677().method_7960()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hotbar 0-8 maps to 36-44 (3 becomes 39). Main 9-35 keeps its index. Armor 36-39 maps through
     * ARMOR_SCREEN_SLOTS (36 becomes 8, 39 becomes 5). Slot 40 becomes 45, and anything else gives
     * -1.
     */
    private static int mapPlayerScreenHandlerSlot(class_1703 handler, int playerSlot) {
        if (!(handler instanceof class_1723)) {
            return -1;
        }
        if (playerSlot >= 0 && playerSlot < HOTBAR_SIZE) {
            return 36 + playerSlot;
        }
        if (playerSlot >= HOTBAR_SIZE && playerSlot < 36) {
            return playerSlot;
        }
        if (playerSlot >= 36 && playerSlot < 40) {
            return ARMOR_SCREEN_SLOTS[playerSlot - 36];
        }
        if (playerSlot == 40) {
            // Offhand slot on the player screen handler
            return 45;
        }
        return -1;
    }

}
