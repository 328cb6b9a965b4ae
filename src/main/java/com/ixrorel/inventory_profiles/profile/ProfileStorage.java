/*
 * Reads and writes the whole profile map as one pretty-printed JSON file, inventory_profiles.json
 * in the Fabric config directory, using Gson. Loading never throws: a missing, empty or unreadable
 * file gives an empty map, and save errors are only logged.
 */
package com.ixrorel.inventory_profiles.profile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixrorel.inventory_profiles.ModConstants;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ProfileStorage {

    private static final Logger LOGGER = LoggerFactory.getLogger(ModConstants.MOD_ID);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The TypeToken keeps the generic types, so Gson rebuilds InventoryProfile values rather than
     * generic maps.
     */
    private static final Type PROFILE_MAP_TYPE = new TypeToken<Map<String, InventoryProfile>>() {}.getType();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir()
            .resolve("inventory_profiles.json");

    private ProfileStorage() {}

    public static Map<String, InventoryProfile> load() {
        if (!Files.exists(CONFIG_PATH)) return new HashMap<>();

        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            Map<String, InventoryProfile> loaded = GSON.fromJson(reader, PROFILE_MAP_TYPE);
            // Gson returns null for an empty file.
            return loaded != null ? loaded : new HashMap<>();
        } catch (IOException | JsonParseException e) {
            LOGGER.error("Failed to load inventory profiles", e);
            // A failed load yields an empty map, so the next save writes only the profiles created
            // afterwards over the file.
            return new HashMap<>();
        }
    }

    public static void save(Map<String, InventoryProfile> profiles) {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());

            // The writer truncates any existing file, so each save replaces the full contents.
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(profiles, PROFILE_MAP_TYPE, writer);
            }

        } catch (IOException e) {
            LOGGER.error("Failed to save inventory profiles", e);
        }
    }
}
