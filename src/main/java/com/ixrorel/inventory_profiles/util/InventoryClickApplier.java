/*
 * Applies a saved profile to the player's survival inventory by sending real screen clicks, with
 * at most one click per ready client tick. schedule builds targetStacks and activeSlots from
 * ProfileLayout and registers tick once. Each tick then does the first step that applies: open the
 * class_490 screen, finish a half-done two-click move, empty the cursor, or re-read the inventory
 * and run one move from planNextMove through executeMove and clickSlot. All state is static, so
 * only one application runs at a time, and scheduling here cancels InventoryCreativeApplier.
 * finish reports a timeout, partial or done message and clears the state, after which tick does
 * nothing.
 */
package com.ixrorel.inventory_profiles.util;

import com.ixrorel.inventory_profiles.Inventory_profiles;
import com.ixrorel.inventory_profiles.profile.InventoryProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_490;
import net.minecraft.class_746;

/**
 * Survival-mode inventory transfer via screen clicks.
 * Opens the player inventory screen and moves items one click or swap at a time,
 * using the crafting input slots as a temporary buffer when the inventory is full.
 */
@Environment(EnvType.CLIENT)
public final class InventoryClickApplier {

    // ── Timing ────────────────────────────────────────────────────────────────
    private static final int TICKS_AFTER_OPEN = 3;
    private static final int TICKS_BETWEEN_CLICKS = 3;
    /**
     * A cooldown of 3 makes tick return early on the next three ticks and act on the fourth, so a
     * two-click move spans about eight ticks and a swap about four.
     */
    private static final int TICKS_AFTER_MOVE = 3;
    private static final int TICKS_AFTER_SWAP = 3;
    /**
     * The mismatch mask must come out the same on three planning passes in a row (stagnantPasses
     * 0, then 1, then 2) before Step 4 stops the run.
     */
    private static final int MAX_STAGNANT_PASSES = 2;
    /**
     * Counts every tick that gets past the first two guards in tick, cooldown ticks included, so
     * 1200 allows at most about 300 clicks.
     */
    private static final int MAX_TICKS = 1200; // ~60s at 20 TPS

    // ── Scheduled target ──────────────────────────────────────────────────────
    private static class_1799[] targetStacks;
    /**
     * Slots marked false are skipped for matching, are never locked, and so can always serve as
     * item sources or as places to drop the cursor.
     */
    private static boolean[] activeSlots;

    // ── State ────────────────────────────────────────────────────────────────
    private static class_1799[] currentStacks;
    private static int ticksRemaining;
    private static int cooldownTicks;
    /**
     * -1 means no move is half done; otherwise it holds the screen slot for the second click of a
     * pickup move, which Step 2 sends before any new planning.
     */
    private static int pendingSecondScreenSlot = -1;
    /**
     * Only Step 5 sets these, so prime moves and a reset do not feed the ping-pong check.
     */
    private static int previousFromSlot = -1;
    private static int previousToSlot = -1;

    // ── Progress tracking ────────────────────────────────────────────────────
    private static long lastMismatchMask = -1L;
    private static int stagnantPasses;
    private static int stagnantCursorPasses;
    private static class_1799 lastCursorStack = class_1799.field_8037;

    /**
     * Decides whether finish closes the screen; a class_490 screen the user already had open is
     * left open.
     */
    private static boolean openedInventoryByUs;
    /**
     * Limits the crafting-buffer prime to once per schedule call.
     */
    private static boolean craftingBufferPrimed;

    /**
     * The handler is never unregistered; once registered it stays, and tick returns at once while
     * nothing is scheduled.
     */
    private static boolean tickHandlerRegistered;

    private InventoryClickApplier() {
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Schedule a profile for application on the next survival-mode tick cycle.
     */
    public static void schedule(InventoryProfile profile) {
        class_310 client = class_310.method_1551();
        // Without a player there is no inventory size to lay the profile out against, so the
        // request is silently dropped.
        if (client.field_1724 == null) {
            return;
        }
        // Both appliers run off their own end-of-tick handlers, so the creative one is stopped
        // first to keep them from editing the same inventory.
        InventoryCreativeApplier.cancel();
        int invSize = client.field_1724.method_31548().method_5439();
        ProfileLayout layout = ProfileLayout.fromProfile(profile, invSize);
        targetStacks = layout.targets;
        activeSlots = layout.activeSlots;
        // Filled by readCurrentInventory on each acting tick before any planning reads it.
        currentStacks = new class_1799[invSize];
        ticksRemaining = MAX_TICKS;
        cooldownTicks = 0;
        clearPendingMove();
        resetProgressTracking();
        craftingBufferPrimed = false;
        openedInventoryByUs = !(client.field_1755 instanceof class_490);
        ensureTickHandler();
    }

    /**
     * Leaves ticksRemaining and an open screen as they are; schedule resets the counter on the
     * next run.
     */
    public static void cancel() {
        targetStacks = null;
        activeSlots = null;
        currentStacks = null;
        clearPendingMove();
        cooldownTicks = 0;
        resetProgressTracking();
        openedInventoryByUs = false;
        craftingBufferPrimed = false;
    }

    public static boolean isActive() {
        return targetStacks != null;
    }

    private static void resetProgressTracking() {
        previousFromSlot = -1;
        previousToSlot = -1;
        lastMismatchMask = -1L;
        stagnantPasses = 0;
        stagnantCursorPasses = 0;
        lastCursorStack = class_1799.field_8037;
    }

    private static void ensureTickHandler() {
        if (tickHandlerRegistered) {
            return;
        }
        ClientTickEvents.END_CLIENT_TICK.register(InventoryClickApplier::tick);
        tickHandlerRegistered = true;
    }

    private static void tick(class_310 client) {
        if (targetStacks == null || activeSlots == null || currentStacks == null) {
            return;
        }
        if (client.field_1724 == null || client.field_1761 == null) {
            return;
        }

        // Post-decrement: starting from 1200 the run times out on the 1201st counted tick, when
        // the value before decrementing is 0.
        if (ticksRemaining-- <= 0) {
            finish(client, true);
            return;
        }

        if (cooldownTicks > 0) {
            cooldownTicks--;
            return;
        }

        class_746 player = client.field_1724;
        class_1703 handler = player.field_7512;

        // Step 1: ensure inventory screen is open
        if (!(client.field_1755 instanceof class_490)) {
            client.method_1507(new class_490(player));
            // Set here even if schedule left it false, because a screen that had to be reopened
            // was opened by this code and finish should close it.
            openedInventoryByUs = true;
            cooldownTicks = TICKS_AFTER_OPEN;
            return;
        }

        // Step 2: complete any pending two-click move before planning anything new.
        if (pendingSecondScreenSlot >= 0) {
            // If the destination already held a different item, this click leaves that item on the
            // cursor, and Step 3 places it on a later tick.
            clickSlot(client, player, handler, pendingSecondScreenSlot, 0, class_1713.field_7790);
            pendingSecondScreenSlot = -1;
            cooldownTicks = TICKS_AFTER_MOVE;
            return;
        }

        // Step 3: do not plan moves while holding an item on cursor.
        if (!handler.method_34255().method_7960()) {
            // recoverCursor chooses a destination from currentStacks, so the snapshot has to be
            // fresh first.
            readCurrentInventory(handler, player.method_31548());
            recoverCursor(client, player, handler);
            return;
        }

        // Step 3b: update item state and close when complete.
        readCurrentInventory(handler, player.method_31548());
        // Completion also needs the crafting inputs empty, so buffered items are moved back before
        // the run can end.
        if (isInventoryComplete(handler)) {
            finish(client, false);
            return;
        }

        // Step 3c: stage one main-inventory item into crafting slots so it can be placed in a locked slot.
        if (!craftingBufferPrimed && shouldPrimeCraftingBuffer(handler)) {
            PlannedMove primeMove = planPrimeCraftingBuffer(handler, player.method_31548());
            if (primeMove != null) {
                // Marked before executing, so a prime that fails to move anything is not retried.
                craftingBufferPrimed = true;
                executeMove(client, player, handler, primeMove);
                return;
            }
        }

        // Step 4: stop if we appear to be making no forward progress.
        if (trackStagnantProgress()) {
            finish(client, false);
            return;
        }

        // Step 5: plan next move and execute it immediately.
        PlannedMove move = planNextMove(handler, player.method_31548());
        // No placement, clear or cleanup move is possible; finish counts whatever is still
        // unmatched as missing.
        if (move == null) {
            finish(client, false);
            return;
        }
        // Stop if this move would undo the immediately previous move.
        if (isPingPongMove(move)) {
            finish(client, false);
            return;
        }

        previousFromSlot = move.fromPlayerSlot();
        previousToSlot = move.toPlayerSlot();
        executeMove(client, player, handler, move);
    }

    private static void executeMove(class_310 client, class_746 player,
                                     class_1703 handler, PlannedMove move) {
        // The player slot index is passed as the button for the swap click, so every swap move
        // must keep its hotbar slot in toPlayerSlot.
        if (move.useSwap()) {
            clickSlot(client, player, handler, move.firstScreenSlot(), move.toPlayerSlot(), class_1713.field_7791);
            cooldownTicks = TICKS_AFTER_SWAP;
            return;
        }

        // Pickup moves take two clicks on separate ticks; only the first is sent now, and Step 2
        // sends the second.
        clickSlot(client, player, handler, move.firstScreenSlot(), 0, class_1713.field_7790);
        pendingSecondScreenSlot = move.secondScreenSlot();
        cooldownTicks = TICKS_AFTER_MOVE;
    }

    private static boolean trackStagnantProgress() {
        // The pass counts as stagnant only when the set of mismatched slots is unchanged, not the
        // items inside them.
        long mismatchMask = computeMismatchMask();
        if (mismatchMask == lastMismatchMask) {
            stagnantPasses++;
        } else {
            stagnantPasses = 0;
            lastMismatchMask = mismatchMask;
        }
        return stagnantPasses >= MAX_STAGNANT_PASSES;
    }

    private static long computeMismatchMask() {
        long mask = 0L;
        for (int i = 0; i < targetStacks.length; i++) {
            if (!activeSlots[i]) {
                continue;
            }
            if (!InventorySlotUtils.slotMatchesTarget(targetStacks[i], currentStacks[i])) {
                // Each active mismatched slot i sets bit i of the mask.
                mask |= (1L << i);
            }
        }
        return mask;
    }

    private static boolean isPingPongMove(PlannedMove move) {
        return move.fromPlayerSlot() == previousToSlot && move.toPlayerSlot() == previousFromSlot;
    }

    private static void readCurrentInventory(class_1703 handler, class_1661 inventory) {
        InventorySlotUtils.readInventory(handler, inventory, currentStacks);
    }

    private static boolean isInventoryComplete(class_1703 handler) {
        // A zero mask alone is not enough while crafting inputs still hold items.
        return computeMismatchMask() == 0L && !InventorySlotUtils.hasCraftingInputItems(handler);
    }

    private static boolean shouldPrimeCraftingBuffer(class_1703 handler) {
        if (!InventorySlotUtils.isPlayerInventoryScreen(handler)) {
            return false;
        }
        if (computeMismatchMask() == 0L) {
            return false;
        }
        // Any empty player slot already gives moves room, so no buffer is needed.
        if (findEmptyPlayerSlot() >= 0) {
            return false;
        }
        return InventorySlotUtils.findEmptyCraftingInputSlot(handler) >= 0;
    }

    private static int findEmptyPlayerSlot() {
        for (int i = 0; i < currentStacks.length; i++) {
            if (currentStacks[i].method_7960()) {
                return i;
            }
        }
        return -1;
    }

    private static PlannedMove planPrimeCraftingBuffer(class_1703 handler, class_1661 inventory) {
        int craftingSlot = InventorySlotUtils.findEmptyCraftingInputSlot(handler);
        if (craftingSlot < 0) {
            return null;
        }

        // Takes the first active, mismatched, non-empty slot whose screen slot resolves, and sends
        // it to the first empty crafting input.
        for (int playerSlot = 0; playerSlot < targetStacks.length; playerSlot++) {
            if (!activeSlots[playerSlot]) {
                continue;
            }
            if (InventorySlotUtils.slotMatchesTarget(targetStacks[playerSlot], currentStacks[playerSlot])) {
                continue;
            }
            if (currentStacks[playerSlot].method_7960()) {
                continue;
            }

            int fromScreenSlot = InventorySlotUtils.resolveScreenSlot(handler, inventory, playerSlot);
            if (fromScreenSlot >= 0) {
                // fromPlayerSlot is the source and -1 marks the crafting end; the two screen slots
                // are clicked in order as a pickup move.
                return new PlannedMove(playerSlot, -1, fromScreenSlot, craftingSlot);
            }
        }
        return null;
    }

    /**
     * Inactive slots are never locked; an active slot is locked once it matches its target, and
     * locked slots are never used as sources or forced cursor drops.
     */
    private static boolean isSlotLocked(int slot) {
        if (!activeSlots[slot]) {
            return false;
        }
        return InventorySlotUtils.slotMatchesTarget(targetStacks[slot], currentStacks[slot]);
    }

    private static void clearPendingMove() {
        pendingSecondScreenSlot = -1;
    }

    private static void recoverCursor(class_310 client, class_746 player, class_1703 handler) {
        class_1799 cursor = handler.method_34255();
        if (cursor.method_7960()) {
            return;
        }

        // Counts consecutive recoveries that see the same cursor stack; a different stack restarts
        // the count and becomes the new reference.
        if (class_1799.method_7973(cursor, lastCursorStack)) {
            stagnantCursorPasses++;
        } else {
            stagnantCursorPasses = 0;
            lastCursorStack = cursor.method_7972();
        }

        // Prefers an active slot that wants this item and is not yet matched.
        int destinationSlot = findCursorDestination(cursor);
        if (destinationSlot < 0 && stagnantCursorPasses >= MAX_STAGNANT_PASSES) {
            // After two stagnant recoveries the cursor goes into the first active unmatched slot,
            // whatever that slot wants.
            destinationSlot = findForcedCursorSwapSlot();
        }

        if (destinationSlot >= 0) {
            int screenSlot = InventorySlotUtils.resolveScreenSlot(handler, player.method_31548(), destinationSlot);
            if (screenSlot >= 0) {
                clickSlot(client, player, handler, screenSlot, 0, class_1713.field_7790);
                cooldownTicks = TICKS_AFTER_MOVE;
                return;
            }
        }

        // Fallback order: any empty player slot, then any inactive slot, then an empty crafting
        // input.
        int emptyScreenSlot = findEmptyScreenSlot(handler, player.method_31548());
        if (emptyScreenSlot >= 0) {
            clickSlot(client, player, handler, emptyScreenSlot, 0, class_1713.field_7790);
            cooldownTicks = TICKS_AFTER_MOVE;
            return;
        }

        int inactiveScreenSlot = findInactiveScreenSlot(handler, player.method_31548());
        if (inactiveScreenSlot >= 0) {
            clickSlot(client, player, handler, inactiveScreenSlot, 0, class_1713.field_7790);
            cooldownTicks = TICKS_AFTER_MOVE;
            return;
        }

        int craftingSlot = InventorySlotUtils.findEmptyCraftingInputSlot(handler);
        if (craftingSlot >= 0) {
            clickSlot(client, player, handler, craftingSlot, 0, class_1713.field_7790);
            cooldownTicks = TICKS_AFTER_MOVE;
            return;
        }

        // No place was found; wait one cooldown and try again, while the tick budget keeps
        // running.
        cooldownTicks = TICKS_AFTER_MOVE;
    }

    private static void finish(class_310 client, boolean timedOut) {
        class_746 player = client.field_1724;
        // Only closes the screen if this code opened it and it is still the open screen.
        if (openedInventoryByUs && client.field_1755 instanceof class_490) {
            client.method_1507(null);
        }
        if (player != null) {
            // Re-reads before counting, because the last click may have changed slots since the
            // previous snapshot.
            readCurrentInventory(player.field_7512, player.method_31548());
            int missing = countMissingItems(player.field_7512);
            // A timeout takes precedence over the partial and done messages, even when nothing is
            // missing.
            if (timedOut) {
                player.method_7353(
                        class_2561.method_43471("message.inventory_profiles.load_timeout"), false);
            } else if (missing > 0) {
                player.method_7353(
                        class_2561.method_43469("message.inventory_profiles.load_partial", missing).method_27692(class_124.field_1054),
                        false);
            } else {
                player.method_7353(
                        class_2561.method_43471("message.inventory_profiles.load_done"), false);
            }
        }
        // Same reset as cancel; clearing targetStacks is what makes later ticks return at once.
        targetStacks = null;
        activeSlots = null;
        currentStacks = null;
        clearPendingMove();
        cooldownTicks = 0;
        resetProgressTracking();
        openedInventoryByUs = false;
        craftingBufferPrimed = false;
    }

    /**
     * Counts only items that cannot be found: for example, if slot 5 wants an item that sits in an
     * unlocked slot 12 or in a crafting input, it is not counted; only unmatched targets with no
     * source anywhere are.
     */
    private static int countMissingItems(class_1703 handler) {
        int missing = 0;
        for (int i = 0; i < targetStacks.length; i++) {
            if (!activeSlots[i]) {
                continue;
            }
            class_1799 desired = targetStacks[i];
            if (desired.method_7960()) {
                continue;
            }
            if (InventorySlotUtils.slotMatchesTarget(desired, currentStacks[i])) {
                continue;
            }
            if (findSourcePlayerSlot(desired, i) >= 0) {
                continue;
            }
            if (InventorySlotUtils.findCraftingInputSlotWithStack(handler, desired) >= 0) {
                continue;
            }
            missing++;
        }
        return missing;
    }

    // ── Move planning ─────────────────────────────────────────────────────────

    private static PlannedMove planNextMove(class_1703 handler, class_1661 inventory) {
        // Placing wanted items comes first, then emptying slots whose target is empty, then
        // returning crafting-input items to the player inventory.
        PlannedMove placement = planPlacementMove(handler, inventory);
        if (placement != null) {
            return placement;
        }

        PlannedMove clearMove = planClearMove(handler, inventory);
        if (clearMove != null) {
            return clearMove;
        }

        return planCraftingCleanupMove(handler, inventory);
    }

    private static PlannedMove planCraftingCleanupMove(class_1703 handler, class_1661 inventory) {
        if (!InventorySlotUtils.hasCraftingInputItems(handler)) {
            return null;
        }

        int emptyPlayerSlot = findEmptyPlayerSlot();
        if (emptyPlayerSlot < 0) {
            return null;
        }

        // Scans screen slots 1 through 4 and returns the first non-empty one, moving it to the
        // first empty player slot.
        for (int craftingSlot = 1; craftingSlot < 5; craftingSlot++) {
            if (handler.method_7611(craftingSlot).method_7677().method_7960()) {
                continue;
            }
            int targetScreenSlot = InventorySlotUtils.resolveScreenSlot(handler, inventory, emptyPlayerSlot);
            if (targetScreenSlot >= 0) {
                return new PlannedMove(-1, emptyPlayerSlot, craftingSlot, targetScreenSlot);
            }
        }

        return null;
    }

    /**
     * Walks active, mismatched slots with a non-empty target in index order and returns a move for
     * the first one it can feed.
     */
    private static PlannedMove planPlacementMove(class_1703 handler, class_1661 inventory) {
        for (int i = 0; i < targetStacks.length; i++) {
            if (!activeSlots[i]) {
                continue;
            }
            class_1799 desired = targetStacks[i];
            class_1799 current = currentStacks[i];
            if (InventorySlotUtils.slotMatchesTarget(desired, current)) {
                continue;
            }
            if (desired.method_7960()) {
                continue;
            }

            int targetScreenSlot = InventorySlotUtils.resolveScreenSlot(handler, inventory, i);
            if (targetScreenSlot < 0) {
                continue;
            }

            // Sources can be inactive slots or unlocked mismatched slots, and never the target
            // slot itself.
            int sourceSlot = findSourcePlayerSlot(desired, i);
            if (sourceSlot >= 0) {
                int sourceScreenSlot = InventorySlotUtils.resolveScreenSlot(handler, inventory, sourceSlot);
                // An unresolvable source screen slot skips this target entirely, without checking
                // the crafting inputs.
                if (sourceScreenSlot < 0) {
                    continue;
                }
                // A swap is used whenever either end is a hotbar slot, since it moves both stacks
                // in one click.
                PlannedMove swapMove = planHotbarSwapMove(i, sourceSlot, targetScreenSlot, sourceScreenSlot);
                if (swapMove != null) {
                    return swapMove;
                }
                // When the target already holds an item, the second click leaves it on the cursor
                // for Step 3.
                return new PlannedMove(sourceSlot, i, sourceScreenSlot, targetScreenSlot);
            }

            // With no player source, a matching item sitting in a crafting input is picked up and
            // placed directly.
            int craftingSource = InventorySlotUtils.findCraftingInputSlotWithStack(handler, desired);
            if (craftingSource >= 0) {
                return new PlannedMove(-1, i, craftingSource, targetScreenSlot);
            }
        }
        return null;
    }

    /**
     * Handles active slots whose target is empty but that hold an item, moving that item to a slot
     * that wants it.
     */
    private static PlannedMove planClearMove(class_1703 handler, class_1661 inventory) {
        for (int i = 0; i < targetStacks.length; i++) {
            if (!activeSlots[i]) {
                continue;
            }
            class_1799 desired = targetStacks[i];
            class_1799 current = currentStacks[i];
            if (!desired.method_7960() || current.method_7960()) {
                continue;
            }

            // With no home, the slot is left as is and stays in the mismatch mask.
            int targetSlot = findHomeForItem(current, i);
            if (targetSlot >= 0) {
                int fromScreenSlot = InventorySlotUtils.resolveScreenSlot(handler, inventory, i);
                int toScreenSlot = InventorySlotUtils.resolveScreenSlot(handler, inventory, targetSlot);
                if (fromScreenSlot < 0 || toScreenSlot < 0) {
                    continue;
                }
                // The home is passed as the destination so that a hotbar home ends up in
                // toPlayerSlot.
                PlannedMove swapMove = planHotbarSwapMove(targetSlot, i, toScreenSlot, fromScreenSlot);
                if (swapMove != null) {
                    return swapMove;
                }
                return new PlannedMove(i, targetSlot, fromScreenSlot, toScreenSlot);
            }
        }
        return null;
    }

    /**
     * Returns the first other active slot whose non-empty target accepts this item and is not yet
     * matched, or -1.
     */
    private static int findHomeForItem(class_1799 item, int excludeSlot) {
        for (int i = 0; i < targetStacks.length; i++) {
            if (i == excludeSlot || !activeSlots[i]) {
                continue;
            }
            class_1799 desired = targetStacks[i];
            if (!desired.method_7960()
                    && InventorySlotUtils.canUseAsSource(desired, item)
                    && !InventorySlotUtils.slotMatchesTarget(desired, currentStacks[i])) {
                return i;
            }
        }
        return -1;
    }

    private static void clickSlot(class_310 client, class_746 player,
                                   class_1703 handler, int screenSlot, int button, class_1713 actionType) {
        // Out-of-range slots are logged and dropped without clicking, and the caller still sets
        // its cooldown.
        if (screenSlot < 0 || screenSlot >= handler.field_7761.size()) {
            Inventory_profiles.LOGGER.warn("Skipping invalid screen slot {}", screenSlot);
            return;
        }
        // Sends the click through client.field_1761, using handler.field_7763 and the given button
        // and action type.
        client.field_1761.method_2906(
                handler.field_7763,
                screenSlot,
                button,
                actionType,
                player
        );
    }

    /**
     * Returns the screen slot of the first empty player slot, even an active one that wants a
     * different item; later moves sort that out.
     */
    private static int findEmptyScreenSlot(class_1703 handler, class_1661 inventory) {
        for (int i = 0; i < currentStacks.length; i++) {
            if (currentStacks[i].method_7960()) {
                int screenSlot = InventorySlotUtils.resolveScreenSlot(handler, inventory, i);
                if (screenSlot >= 0) {
                    return screenSlot;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first inactive player slot with a resolvable screen slot, whether empty or not.
     */
    private static int findInactiveScreenSlot(class_1703 handler, class_1661 inventory) {
        for (int i = 0; i < currentStacks.length; i++) {
            if (activeSlots[i]) {
                continue;
            }
            int screenSlot = InventorySlotUtils.resolveScreenSlot(handler, inventory, i);
            if (screenSlot >= 0) {
                return screenSlot;
            }
        }
        return -1;
    }

    /**
     * Builds a swap when exactly one slot needs moving through the hotbar: the click goes on the
     * non-hotbar side's screen slot, and the hotbar slot becomes toPlayerSlot, which executeMove
     * uses as the button.
     */
    private static PlannedMove planHotbarSwapMove(
            int destSlot, int sourceSlot, int destScreenSlot, int sourceScreenSlot) {
        if (destSlot == sourceSlot) {
            return null;
        }
        if (InventorySlotUtils.isHotbarSlot(destSlot)) {
            return PlannedMove.swap(sourceSlot, destSlot, sourceScreenSlot);
        }
        if (InventorySlotUtils.isHotbarSlot(sourceSlot)) {
            return PlannedMove.swap(destSlot, sourceSlot, destScreenSlot);
        }
        return null;
    }

    /**
     * Like findHomeForItem but excludes no slot, since the item is on the cursor rather than in a
     * slot.
     */
    private static int findCursorDestination(class_1799 cursor) {
        if (cursor.method_7960()) {
            return -1;
        }
        for (int i = 0; i < targetStacks.length; i++) {
            if (!activeSlots[i]) {
                continue;
            }
            class_1799 desired = targetStacks[i];
            if (desired.method_7960()) {
                continue;
            }
            if (InventorySlotUtils.canUseAsSource(desired, cursor)
                    && !InventorySlotUtils.slotMatchesTarget(desired, currentStacks[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inactive and locked slots are skipped first, so this returns the first active slot that does
     * not match its target.
     */
    private static int findForcedCursorSwapSlot() {
        for (int i = 0; i < targetStacks.length; i++) {
            if (!activeSlots[i]) {
                continue;
            }
            if (isSlotLocked(i)) {
                continue;
            }
            if (!InventorySlotUtils.slotMatchesTarget(targetStacks[i], currentStacks[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * First match in index order; locked slots are skipped so finished slots are never raided.
     */
    private static int findSourcePlayerSlot(class_1799 desired, int excludeSlot) {
        for (int i = 0; i < currentStacks.length; i++) {
            if (i == excludeSlot) {
                continue;
            }
            if (isSlotLocked(i)) {
                continue;
            }
            class_1799 current = currentStacks[i];
            if (InventorySlotUtils.canUseAsSource(desired, current)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Player slot fields hold inventory indices, with -1 for a crafting end; screen fields hold
     * clickSlot indices. Swap moves set only firstScreenSlot and leave secondScreenSlot at -1.
     */
    @Environment(EnvType.CLIENT)
    private record PlannedMove(int fromPlayerSlot, int toPlayerSlot, int firstScreenSlot, int secondScreenSlot, boolean useSwap) {
        PlannedMove(int fromPlayerSlot, int toPlayerSlot, int firstScreenSlot, int secondScreenSlot) {
            this(fromPlayerSlot, toPlayerSlot, firstScreenSlot, secondScreenSlot, false);
        }

        static PlannedMove swap(int fromPlayerSlot, int toPlayerSlot, int firstScreenSlot) {
            return new PlannedMove(fromPlayerSlot, toPlayerSlot, firstScreenSlot, -1, true);
        }
    }
}
