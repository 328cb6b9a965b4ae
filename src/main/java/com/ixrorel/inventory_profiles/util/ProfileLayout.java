/*
 * Turns a profile into per-slot arrays sized for a given inventory: targets holds the stack each
 * slot should end with, and activeSlots marks which slots the profile controls. Every target
 * starts as the empty stack, so neither array holds null.
 */
package com.ixrorel.inventory_profiles.util;

import com.ixrorel.inventory_profiles.profile.InventoryProfile;
import com.ixrorel.inventory_profiles.profile.ProfileSerialization;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public final class ProfileLayout {
    public final class_1799[] targets;
    public final boolean[] activeSlots;

    private ProfileLayout(class_1799[] targets, boolean[] activeSlots) {
        this.targets = targets;
        this.activeSlots = activeSlots;
    }

    public static ProfileLayout fromProfile(InventoryProfile profile, int size) {
        class_1799[] targets = new class_1799[size];
        boolean[] activeSlots = new boolean[size];
        Arrays.fill(targets, class_1799.field_8037);

        // A full profile controls every slot, so a missing entry means that slot must end up
        // empty.
        if (profile.fullInventory) {
            for (int i = 0; i < size; i++) {
                activeSlots[i] = true;
                InventoryProfile.ItemStackData data = profile.items.get(i);
                targets[i] = data != null ? ProfileSerialization.toStack(data) : class_1799.field_8037;
            }
        } else {
            // Only saved slots are marked, and keys outside 0 to size minus 1 are skipped, so with
            // size 41 a slot 45 entry is ignored.
            profile.items.forEach((slot, data) -> {
                if (slot >= 0 && slot < size) {
                    activeSlots[slot] = true;
                    targets[slot] = ProfileSerialization.toStack(data);
                }
            });
        }

        return new ProfileLayout(targets, activeSlots);
    }
}
