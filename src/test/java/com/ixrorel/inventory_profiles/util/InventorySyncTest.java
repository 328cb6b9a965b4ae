package com.ixrorel.inventory_profiles.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.inventory_profiles.GameProcess;
import java.util.List;
import org.junit.jupiter.api.Test;

class InventorySyncTest {
    static final List<String> SAVED = List.of("0 minecraft:diamond_sword x1", "5 minecraft:torch x32", "39 minecraft:diamond_helmet x1");

    static List<String> notChat(String output) {
        return output.lines().filter(line -> !line.startsWith("[chat]")).toList();
    }

    @Test
    void loadsOnTheIntegratedServerInSinglePlayer() throws Exception {
        String output = GameProcess.play(GameProcess.newGameDir(), "join singleplayer", "set 0 minecraft:diamond_sword",
                "set 5 minecraft:torch 32", "set 39 minecraft:diamond_helmet", "/profile save sp", "clear",
                "set 7 minecraft:dirt 3", "/profile load sp", "tick 2", "inv");

        assertTrue(output.contains("[chat] Profile loaded.\n[chat] Profile loaded.\n"));
        assertEquals(SAVED, notChat(output));
    }

    @Test
    void loadsByCreativeWritesOnAServer() throws Exception {
        String output = GameProcess.play(GameProcess.newGameDir(), "join server creative", "set 0 minecraft:diamond_sword",
                "set 5 minecraft:torch 32", "set 39 minecraft:diamond_helmet", "/profile save sp", "clear",
                "set 3 minecraft:stone 10", "/profile load sp", "tick 60", "inv");

        assertTrue(output.contains("[chat] Loading profile sp...\n[chat] Profile loaded.\n"));
        assertEquals(SAVED, notChat(output));
    }
}
