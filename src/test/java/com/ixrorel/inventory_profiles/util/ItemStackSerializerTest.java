/*
 * Checks that an item's custom name survives saving to the profile file and loading back, across
 * two processes that share one game folder. Also calls ItemStackSerializer.decode directly with
 * data that does not decode, and checks which stack it falls back to.
 */
package com.ixrorel.inventory_profiles.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.inventory_profiles.GameProcess;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1799;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ItemStackSerializerTest {

    @Test
    void keepsTheCustomNameThroughSaveAndLoad() throws Exception {
        Path game = GameProcess.newGameDir();
        // The first run saves on a server; the named sword's name must appear in the written file.
        GameProcess.play(game, "join server survival", "set 0 minecraft:diamond_sword 1 Excalibur",
                "set 1 minecraft:bread 12", "/profile save named");
        assertTrue(Files.readString(GameProcess.profilesFile(game)).contains("Excalibur"));

        // The second run reuses the folder and loads in single player, so the profile must be read
        // from the file written by the first process.
        String output = GameProcess.play(game, "join singleplayer", "clear", "/profile load named", "tick 2", "inv");
        assertEquals(List.of("0 minecraft:diamond_sword x1 Excalibur", "1 minecraft:bread x12"),
                output.lines().filter(line -> !line.startsWith("[chat]")).toList());
    }

    @Test
    void fallsBackToTheIdAndCountWhenTheDataDoesNotDecode() {
        // Text that is not valid SNBT gives a stack built from the given id and count, with no
        // components.
        class_1799 badText = ItemStackSerializer.decode("{not snbt", "minecraft:diamond_sword", 1);
        assertEquals("minecraft:diamond_sword", class_7923.field_41178.method_10221(badText.method_7909()).toString());
        assertEquals(1, badText.method_7947());
        assertEquals(Map.of(), badText.components);

        // Data that decodes but names an unknown item falls back to the given id, bread here.
        class_1799 unknownInData = ItemStackSerializer.decode("{\"id\":\"minecraft:nope\",\"count\":3}", "minecraft:bread", 3);
        assertEquals("minecraft:bread", class_7923.field_41178.method_10221(unknownInData.method_7909()).toString());

        // No data and an unknown id together give an empty stack.
        assertTrue(ItemStackSerializer.decode(null, "minecraft:nope", 1).method_7960());
    }
}
