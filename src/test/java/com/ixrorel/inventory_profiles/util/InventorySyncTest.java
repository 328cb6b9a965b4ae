/*
 * Runs one save, change and load script in a single-player world and on a creative server, each in
 * its own process, and checks that the saved stacks come back and what chat lines each path shows.
 */
package com.ixrorel.inventory_profiles.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.inventory_profiles.GameProcess;
import java.util.List;
import org.junit.jupiter.api.Test;

class InventorySyncTest {

    /** Saves three stacks in the world joined, puts dirt in their place, loads them back and lists the inventory. */
    private static String saveChangeAndLoad(String join) throws Exception {
        // Dirt is put in slot 7, which the profile does not use, so the load must also clear it
        // for the inventory to match.
        return GameProcess.play(GameProcess.newGameDir(), join, "set 0 minecraft:diamond_sword",
                "set 5 minecraft:torch 32", "set 39 minecraft:diamond_helmet", "/profile save sp", "clear",
                "set 7 minecraft:dirt 3", "/profile load sp", "tick 60", "inv");
    }

    private static void assertSavedStacksBack(String output) {
        // Exactly three non-chat lines are expected, so any stack left in slot 7 or elsewhere
        // fails the check.
        assertEquals(List.of("0 minecraft:diamond_sword x1", "5 minecraft:torch x32", "39 minecraft:diamond_helmet x1"),
                output.lines().filter(line -> !line.startsWith("[chat]")).toList());
    }

    @Test
    void loadsOnTheIntegratedServerInSinglePlayer() throws Exception {
        String output = saveChangeAndLoad("join singleplayer");

        // In single player the load reports "Profile loaded." twice in a row, with no "Loading
        // profile" line between them.
        assertTrue(output.contains("[chat] Profile loaded.\n[chat] Profile loaded.\n"));
        assertSavedStacksBack(output);
    }

    @Test
    void loadsByCreativeWritesOnAServer() throws Exception {
        String output = saveChangeAndLoad("join server creative");

        // On a creative server the load first announces itself and then reports that it finished.
        assertTrue(output.contains("[chat] Loading profile sp...\n[chat] Profile loaded.\n"));
        assertSavedStacksBack(output);
    }
}
