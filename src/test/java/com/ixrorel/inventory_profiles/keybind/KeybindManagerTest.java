/*
 * Presses the K and L keys in separate game processes and checks, through the printed inventory
 * and chat, that K saves a profile named default and L loads it, and that neither does anything
 * outside a world.
 */
package com.ixrorel.inventory_profiles.keybind;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixrorel.inventory_profiles.GameProcess;
import java.util.List;
import org.junit.jupiter.api.Test;

class KeybindManagerTest {

    @Test
    void keyKSavesAndKeyLLoadsTheDefaultProfile() throws Exception {
        // After the first inv shows the sword still in slot 0, K saves it, clear empties the slot,
        // and L followed by 60 ticks puts it back and reports the load.
        String output = GameProcess.play(GameProcess.newGameDir(), "join server creative",
                "set 0 minecraft:diamond_sword", "key L", "tick 2", "inv", "key K", "tick 1", "clear",
                "key L", "tick 60", "inv", "/profile list");

        // L before any save does nothing and shows nothing.
        assertEquals(List.of("0 minecraft:diamond_sword x1", "[chat] Profile loaded.", "0 minecraft:diamond_sword x1",
                "[chat] Profiles: default"), output.lines().toList());
    }

    @Test
    void keysDoNothingAtTheTitleScreen() throws Exception {
        // At the title screen K saves nothing, so the list afterwards is empty and no other line
        // appears.
        assertEquals("[chat] No profiles saved.\n",
                GameProcess.play(GameProcess.newGameDir(), "key K", "key L", "tick 1", "/profile list"));
    }
}
