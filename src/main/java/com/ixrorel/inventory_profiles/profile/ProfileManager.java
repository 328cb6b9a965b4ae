/*
 * Keeps all profiles in memory keyed by name, filled once from ProfileStorage at construction.
 * Saving snapshots every inventory slot into a new profile, and saving or deleting rewrites the
 * whole map to disk. Loading hands the stored profile to InventorySync and returns its result.
 */
package com.ixrorel.inventory_profiles.profile;

import com.ixrorel.inventory_profiles.util.InventorySync;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ProfileManager {

    private final Map<String, InventoryProfile> profiles = new HashMap<>();

    public ProfileManager() {
        profiles.putAll(ProfileStorage.load());
    }

    public boolean saveProfile(String name) {
        class_310 client = class_310.method_1551();
        // Returns false only when there is no player, which the command reports as not being in a
        // world.
        if (client.field_1724 == null) return false;

        class_1661 inv = client.field_1724.method_31548();
        InventoryProfile profile = new InventoryProfile(name);
        profile.fullInventory = true;
        // One entry per slot index from 0 to method_5439() minus one, empty slots included, e.g. a
        // size of 4 gives keys 0 to 3.
        for (int slot = 0; slot < inv.method_5439(); slot++) {
            profile.items.put(slot, ProfileSerialization.fromStack(inv.method_5438(slot)));
        }

        // Replaces any profile already stored under the same name.
        profiles.put(name, profile);
        ProfileStorage.save(profiles);
        return true;
    }

    public InventorySync.Result loadProfile(String name) {
        class_310 client = class_310.method_1551();
        // Null here and for an unknown name alike; callers that need to tell them apart check
        // hasProfile first.
        if (client.field_1724 == null) return null;

        InventoryProfile profile = profiles.get(name);
        if (profile == null) return null;

        return InventorySync.applyProfile(profile);
    }

    public boolean deleteProfile(String name) {
        if (profiles.remove(name) == null) {
            return false;
        }
        ProfileStorage.save(profiles);
        return true;
    }

    public boolean hasProfile(String name) {
        return profiles.containsKey(name);
    }

    public Set<String> getProfileNames() {
        return profiles.keySet();
    }

    public Map<String, InventoryProfile> getProfiles() {
        return profiles;
    }

    public void persist() {
        ProfileStorage.save(profiles);
    }

}
