/*
 * Applies a saved inventory profile to the current player by one of three routes, and returns
 * which one it took. When an integrated server exists, the work is queued onto that server, which
 * finds the server player matching the client player, writes the stacks into its inventory and
 * updates its open screen handler. Otherwise players who pass the creative check are handed to
 * InventoryCreativeApplier and everyone else to InventoryClickApplier, both of which are only
 * scheduled here. A full-inventory profile overwrites every slot, while a partial one clears the
 * inventory and then places only its non-empty saved stacks.
 */
package com.ixrorel.inventory_profiles.util;

import com.ixrorel.inventory_profiles.profile.InventoryProfile;
import com.ixrorel.inventory_profiles.profile.ProfileSerialization;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class InventorySync {
    /**
     * Names the route applyProfile chose; callers get null instead when there is no client player.
     */
    @Environment(EnvType.CLIENT)
    public enum Result {
        APPLIED_CREATIVE_SYNC,
        APPLIED_LOCAL_SERVER,
        APPLIED_CLICK_SYNC
    }

    private InventorySync() {
    }

    /**
     * Applies a profile using the integrated server's inventory (single-player), creative packets, or slot clicks (multiplayer).
     */
    public static Result applyProfile(InventoryProfile profile) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null) {
            return null;
        }

        // The inventory is edited inside execute on the server rather than from here, and the done
        // message is sent at once, before that queued task has run.
        if (client.method_1576() != null) {
            client.method_1576().execute(() -> applyToServerPlayer(client, profile));
            player.method_7353(class_2561.method_43471("message.inventory_profiles.load_done"), false);
            return Result.APPLIED_LOCAL_SERVER;
        }

        if (shouldUseCreativeSync(client, player)) {
            InventoryCreativeApplier.schedule(profile);
            return Result.APPLIED_CREATIVE_SYNC;
        }

        InventoryClickApplier.schedule(profile);
        return Result.APPLIED_CLICK_SYNC;
    }

    /**
     * Both the interaction manager and the first player check must pass; after that any one of the
     * game mode match or the two player flags is enough.
     */
    private static boolean shouldUseCreativeSync(class_310 client, class_746 player) {
        if (client.field_1761 == null) {
            return false;
        }
        if (!player.method_56992()) {
            return false;
        }
        class_1934 mode = client.field_1761.method_2920();
        return mode == class_1934.field_9220
                || player.method_68878()
                || player.method_31549().field_7477;
    }

    private static void applyToServerPlayer(class_310 client, InventoryProfile profile) {
        // Checked again because this runs later on the server, when the server or player may
        // already be gone.
        if (client.method_1576() == null || client.field_1724 == null) {
            return;
        }
        class_3222 serverPlayer = client.method_1576()
                .method_3760()
                .method_14602(client.field_1724.method_5667());
        if (serverPlayer == null) {
            return;
        }

        class_1661 serverInv = serverPlayer.method_31548();
        applyInventory(serverInv, profile);
        // The player's current screen handler is told about the changed inventory and then
        // flushed, so the client is sent the new contents.
        serverPlayer.field_7512.method_7609(serverInv);
        serverPlayer.field_7512.method_7623();
    }

    private static void applyInventory(class_1661 inventory, InventoryProfile profile) {
        // Every index from 0 to the inventory size is written and missing entries become empty, so
        // a full profile holding only slot 3 leaves all other slots empty.
        if (profile.fullInventory) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                InventoryProfile.ItemStackData data = profile.items.get(i);
                class_1799 stack = data != null ? ProfileSerialization.toStack(data) : class_1799.field_8037;
                inventory.method_5447(i, stack.method_7972());
            }
        } else {
            // Stacks are decoded before the clear and empty results are dropped; each is copied
            // when placed so no slot shares a stack object.
            Map<Integer, class_1799> stacks = new HashMap<>();
            profile.items.forEach((slot, data) -> {
                class_1799 stack = ProfileSerialization.toStack(data);
                if (!stack.method_7960()) {
                    stacks.put(slot, stack);
                }
            });
            InventoryUtils.clearInventory(inventory);
            stacks.forEach((slot, stack) -> inventory.method_5447(slot, stack.method_7972()));
        }
    }
}
