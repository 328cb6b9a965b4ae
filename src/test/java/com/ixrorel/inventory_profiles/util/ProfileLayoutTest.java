/*
 * Builds ProfileLayout from a small profile for a 41-slot inventory, once with fullInventory set
 * and once without, and checks which slots become active and what each target stack holds.
 */
package com.ixrorel.inventory_profiles.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.inventory_profiles.profile.InventoryProfile;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ProfileLayoutTest {

    /**
     * Slot 3 is inside a 41-slot inventory (0 to 40); slots 41 and -1 are outside it, so the
     * layout must ignore them without failing.
     */
    private static InventoryProfile profile(boolean full) {
        InventoryProfile profile = new InventoryProfile("p");
        profile.fullInventory = full;
        profile.items.put(3, new InventoryProfile.ItemStackData("minecraft:stone", 10));
        profile.items.put(41, new InventoryProfile.ItemStackData("minecraft:dirt", 1));
        profile.items.put(-1, new InventoryProfile.ItemStackData("minecraft:dirt", 1));
        return profile;
    }

    @Test
    void aFullProfileTargetsEverySlotAndEmptiesTheOnesItLacks() {
        // With fullInventory, all 41 slots are active; slot 4, absent from the profile, gets an
        // empty target.
        ProfileLayout layout = ProfileLayout.fromProfile(profile(true), 41);

        boolean[] all = new boolean[41];
        Arrays.fill(all, true);
        assertArrayEquals(all, layout.activeSlots);
        assertEquals(10, layout.targets[3].method_7947());
        assertTrue(layout.targets[4].method_7960());
    }

    @Test
    void aPartialProfileTargetsOnlyItsOwnSlotsInsideTheInventory() {
        // Without it, only slot 3 is active; the out-of-range entries neither add slots nor throw.
        ProfileLayout layout = ProfileLayout.fromProfile(profile(false), 41);

        boolean[] onlyThree = new boolean[41];
        onlyThree[3] = true;
        assertArrayEquals(onlyThree, layout.activeSlots);
        assertEquals(10, layout.targets[3].method_7947());
    }
}
