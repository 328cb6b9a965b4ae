/*
 * Drives the /profile command through separate game processes, each fed typed lines, and checks
 * both the chat lines printed and the JSON file left in that game's folder. Each test takes a
 * fresh folder from GameProcess.newGameDir, so no profiles carry over between tests. The file is
 * read only after play returns, and play waits for the process to end, so it holds whatever the
 * game wrote while stopping.
 */
package com.ixrorel.inventory_profiles.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrorel.inventory_profiles.GameProcess;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ProfileCommandTest {

    @Test
    void savesListsAndDeletesProfilesInTheFile() throws Exception {
        Path game = GameProcess.newGameDir();
        // The first save comes before the join line, so it must fail; the second save of kit,
        // after three slots are set, is the one that succeeds.
        String output = GameProcess.play(game, "/profile list", "/profile save kit",
                "join server survival", "set 0 minecraft:diamond_sword 1", "set 9 minecraft:stone 64",
                "set 40 minecraft:shield", "/profile save kit", "/profile save spare", "/profile list",
                "/profile delete spare", "/profile delete spare", "/profile load nothing",
                "/profile frobnicate", "/profile save temp");

        // Every printed line is compared in order, so the join and set lines must print nothing;
        // temp still saving at the end shows an unknown subcommand does not end the session.
        assertEquals(List.of("[chat] No profiles saved.", "[chat] Could not save profile (not in a world).",
                "[chat] Saved profile: kit", "[chat] Saved profile: spare", "[chat] Profiles: kit, spare",
                "[chat] Deleted profile: spare", "[chat] Profile not found: spare",
                "[chat] Profile not found: nothing", "[chat] Unknown or incomplete command: /profile frobnicate",
                "[chat] Saved profile: temp"), output.lines().toList());
        JsonObject profiles = JsonParser.parseString(Files.readString(GameProcess.profilesFile(game))).getAsJsonObject();
        assertEquals(Set.of("kit", "temp"), profiles.keySet());
        // kit holds 41 entries, slots 0 to 40, not just the three that were set.
        JsonObject items = profiles.getAsJsonObject("kit").getAsJsonObject("items");
        assertEquals(41, items.size());
        assertEquals("minecraft:diamond_sword", items.getAsJsonObject("0").get("itemId").getAsString());
        assertEquals(64, items.getAsJsonObject("9").get("count").getAsInt());
        assertEquals("minecraft:shield", items.getAsJsonObject("40").get("itemId").getAsString());
        // Slot 1 was never set, yet it is written as an entry flagged empty rather than left out.
        assertTrue(items.getAsJsonObject("1").get("empty").getAsBoolean());
    }

    @Test
    void readsTheFileAtStartAndWritesItAgainWhenStopping() throws Exception {
        Path game = GameProcess.newGameDir();
        Path file = GameProcess.profilesFile(game);
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"kit\":{\"name\":\"kit\",\"fullInventory\":true,\"items\":{}}}");

        // The profile written by hand before the start shows up in the list, so the file is read
        // when the game starts.
        assertEquals("[chat] Profiles: kit\n", GameProcess.play(game, "/profile list"));
        // Nothing changed a profile, so only the save on CLIENT_STOPPING wrote the file (pretty-printed).
        assertTrue(Files.readString(file).contains("\n  \"kit\""));
    }

    @Test
    void anEmptyOrMalformedFileGivesNoProfiles() throws Exception {
        Path game = GameProcess.newGameDir();
        Files.createDirectories(GameProcess.profilesFile(game).getParent());
        Files.writeString(GameProcess.profilesFile(game), "");
        // Exact equality: an empty file prints no error, only the empty-list reply.
        assertEquals("[chat] No profiles saved.\n", GameProcess.play(game, "/profile list"));

        // A malformed file, as after a hand edit, is logged as an error and gives no profiles too.
        Files.writeString(GameProcess.profilesFile(game), "{\"kit\": {\"name\": \"kit\",");
        // Only the end is checked, because the logged error is printed ahead of the chat line.
        assertTrue(GameProcess.play(game, "/profile list").endsWith("\n[chat] No profiles saved.\n"));
    }
}
