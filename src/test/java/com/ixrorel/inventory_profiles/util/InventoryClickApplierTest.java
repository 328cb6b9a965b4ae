/*
 * Checks profile loading in survival on a server, where stacks are moved by clicks. Most tests run
 * a separate process and compare its printed lines. The full-inventory test uses the in-process
 * game instead, so it can look at the client's screen and screen handler while a load is still
 * running. That game is started once per JVM and shared with other test classes, so its state
 * carries over between them; each of its scripts begins with a join line.
 */
package com.ixrorel.inventory_profiles.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.inventory_profiles.GameInProcess;
import com.ixrorel.inventory_profiles.GameProcess;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_310;
import net.minecraft.class_490;
import org.junit.jupiter.api.Test;

class InventoryClickApplierTest {

    @Test
    void loadsByClicksInSurvivalOnAServer() throws Exception {
        // Five stacks are saved in slots 0, 9, 20, 38 and 40, then the same stacks are set into
        // slots 12, 0, 40, 30 and 25, so every one must be moved back.
        String output = GameProcess.play(GameProcess.newGameDir(), "join server survival",
                "set 0 minecraft:diamond_sword", "set 9 minecraft:stone 64", "set 20 minecraft:bread 5",
                "set 38 minecraft:diamond_chestplate", "set 40 minecraft:shield", "/profile save pvp", "clear",
                "set 12 minecraft:diamond_sword", "set 0 minecraft:stone 64", "set 40 minecraft:bread 5",
                "set 30 minecraft:diamond_chestplate", "set 25 minecraft:shield", "/profile load pvp", "tick 600", "inv");

        // inv lists only occupied slots, so exactly five lines after the chat means nothing was
        // left in the shuffled slots.
        assertEquals(List.of("[chat] Saved profile: pvp", "[chat] Loading profile pvp...", "[chat] Profile loaded.",
                "0 minecraft:diamond_sword x1", "9 minecraft:stone x64", "20 minecraft:bread x5",
                "38 minecraft:diamond_chestplate x1", "40 minecraft:shield x1"), output.lines().toList());
    }

    @Test
    void aFullInventoryComesBackThroughTheCraftingGridInItsOwnScreen() throws Exception {
        // 41 stacks that differ by name, so none merges into another.
        List<String> lines = new ArrayList<>(List.of("join server survival"));
        // Slot n gets one stone named sn, for n from 0 to 40, filling every slot.
        IntStream.range(0, 41).forEach(slot -> lines.add("set " + slot + " minecraft:stone 1 s" + slot));
        // Each pair of set lines swaps two stacks, 10 with 20, 11 with 21 and 2 with 30, by
        // rewriting each slot with the other's name.
        lines.addAll(List.of("/profile save full", "set 10 minecraft:stone 1 s20", "set 20 minecraft:stone 1 s10",
                "set 11 minecraft:stone 1 s21", "set 21 minecraft:stone 1 s11",
                "set 2 minecraft:stone 1 s30", "set 30 minecraft:stone 1 s2", "/profile load full", "tick"));
        GameInProcess.play(lines.toArray(String[]::new));
        class_310 client = class_310.method_1551();
        // After a single tick the load is still running and the client's current screen is a
        // class_490.
        assertInstanceOf(class_490.class, client.field_1755);

        String output = GameInProcess.play("tick 1200", "inv");

        // 1200 ticks later the load has ended and no screen is left open.
        assertNull(client.field_1755);
        // Slots 1 to 4 of the player's own screen handler, the crafting grid, must be empty, so no
        // stack was left in the grid.
        assertTrue(IntStream.range(1, 5).allMatch(i -> client.field_1724.field_7498.method_7611(i).method_7677().method_7960()));
        // The first line is skipped here and checked below; the rest must list sn back in slot n
        // for all 41 slots.
        assertEquals(IntStream.range(0, 41).mapToObj(slot -> slot + " minecraft:stone x1 s" + slot).toList(),
                output.lines().skip(1).toList());
        assertEquals("[chat] Profile loaded.", output.lines().findFirst().orElseThrow());
    }

    @Test
    void countsOnlyTheStacksFoundNowhereAsMissing() throws Exception {
        // The diamonds are nowhere; the dirt, left in a slot meant to be empty, is not missing.
        String output = GameProcess.play(GameProcess.newGameDir(), "join server survival", "set 10 minecraft:diamond 4",
                "set 0 minecraft:bread 3", "/profile save miss", "clear", "set 0 minecraft:bread 3",
                "set 5 minecraft:dirt 7", "/profile load miss", "tick 600");

        // The count is 1, for the diamond stack of 4 alone, even though slot 5 still holds dirt.
        assertTrue(output.endsWith("[chat] Profile loaded, but 1 item(s) were missing.\n"));
    }

    @Test
    void mapsPlayerSlotsToThePlayerScreenSlots() {
        // Another inventory than the handler's own, so the handler's lookup gives nothing and the mapping decides.
        class_1723 handler = new class_1723(new class_1661());
        // Worked mapping: player slots 0 to 8 go to screen slots 36 to 44, 9 to 35 keep their
        // numbers, 36 to 39 go to 8 down to 5, 40 goes to 45, and 41, past the inventory, gives
        // -1.
        int[] screenSlots = IntStream.of(0, 8, 9, 35, 36, 39, 40, 41)
                .map(slot -> InventorySlotUtils.resolveScreenSlot(handler, new class_1661(), slot)).toArray();

        assertEquals(List.of(36, 44, 9, 35, 8, 5, 45, -1), IntStream.of(screenSlots).boxed().toList());
    }
}
