/*
 * Applies a saved profile in creative mode by setting each mismatched slot directly with a
 * creative stack click, one slot per ready client tick. schedule builds targetStacks and
 * activeSlots from ProfileLayout, cancels InventoryClickApplier and registers tick once. tick sets
 * the first mismatched active slot it can resolve, waits out a cooldown and repeats. When nothing
 * is left, finish reports the result and clears the state.
 */
package com.ixrorel.inventory_profiles.util;

import com.ixrorel.inventory_profiles.profile.InventoryProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Creative-mode inventory placement.
 * Sets one mismatched slot per cycle through creative stack clicks.
 */
@Environment(EnvType.CLIENT)
public final class InventoryCreativeApplier {

    /**
     * Three skipped ticks plus the acting tick means one slot every fourth tick, so 400 ticks
     * allow about 100 slot sets before a timeout.
     */
    private static final int TICKS_BETWEEN_SLOTS = 3;
    private static final int MAX_TICKS = 400;

    private static class_1799[] targetStacks;
    private static boolean[] activeSlots;
    private static int ticksRemaining;
    private static int cooldownTicks;
    private static boolean tickHandlerRegistered;

    private InventoryCreativeApplier() {
    }

    public static void schedule(InventoryProfile profile) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }
        // Stops the survival applier so both handlers never edit the inventory at the same time.
        InventoryClickApplier.cancel();
        int invSize = client.field_1724.method_31548().method_5439();
        ProfileLayout layout = ProfileLayout.fromProfile(profile, invSize);
        targetStacks = layout.targets;
        activeSlots = layout.activeSlots;
        ticksRemaining = MAX_TICKS;
        cooldownTicks = 0;
        ensureTickHandler();
    }

    /**
     * Leaves ticksRemaining as it is; schedule resets it.
     */
    public static void cancel() {
        targetStacks = null;
        activeSlots = null;
        cooldownTicks = 0;
        // tickHandlerRegistered is permanent — do not reset it.
    }

    public static boolean isActive() {
        return targetStacks != null;
    }

    private static void ensureTickHandler() {
        if (tickHandlerRegistered) {
            return;
        }
        ClientTickEvents.END_CLIENT_TICK.register(InventoryCreativeApplier::tick);
        tickHandlerRegistered = true;
    }

    private static void tick(class_310 client) {
        if (targetStacks == null || activeSlots == null) {
            return;
        }
        if (client.field_1724 == null || client.field_1761 == null) {
            return;
        }

        // Post-decrement: the run times out once the counter is already 0, with cooldown ticks
        // counting too.
        if (ticksRemaining-- <= 0) {
            finish(client, true);
            return;
        }

        if (cooldownTicks > 0) {
            cooldownTicks--;
            return;
        }

        // Abort immediately if Creative Mode has been revoked mid-apply.
        if (!client.field_1724.method_56992()) {
            // Reported with the same timeout message as running out of ticks.
            finish(client, true);
            return;
        }

        class_746 player = client.field_1724;
        class_1661 inventory = player.method_31548();
        class_1723 playerHandler = player.field_7498;

        // Bounded by both lengths, in case the inventory size no longer matches the size the
        // layout was built for.
        for (int i = 0; i < targetStacks.length && i < inventory.method_5439(); i++) {
            if (activeSlots[i]) {
                class_1799 desired = targetStacks[i];
                class_1799 current = inventory.method_5438(i);
                if (!InventorySlotUtils.slotMatchesTarget(desired, current)) {
                    // Resolved against player.field_7498 rather than whatever screen is open.
                    int screenSlot = InventorySlotUtils.resolveScreenSlot(
                            playerHandler, inventory, i);
                    if (screenSlot < 0) {
                        // No valid screen slot; skip it.
                        continue;
                    }
                    // If the click does not take effect, the same slot is retried every fourth
                    // tick until the timeout.
                    client.field_1761.method_2909(desired.method_7972(), screenSlot);
                    cooldownTicks = TICKS_BETWEEN_SLOTS;
                    return;
                }
            }
        }

        // Reports done even if slots skipped for lack of a screen slot are still unmatched; no
        // missing count is kept here.
        finish(client, false);
    }

    private static void finish(class_310 client, boolean timedOut) {
        class_746 player = client.field_1724;
        if (player != null) {
            if (timedOut) {
                player.method_7353(
                        class_2561.method_43471("message.inventory_profiles.load_timeout"), false);
            } else {
                player.method_7353(
                        class_2561.method_43471("message.inventory_profiles.load_done"), false);
            }
        }
        targetStacks = null;
        activeSlots = null;
        cooldownTicks = 0;
    }
}
