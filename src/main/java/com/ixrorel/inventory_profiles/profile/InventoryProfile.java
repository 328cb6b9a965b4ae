/*
 * Data model that ProfileStorage writes to and reads from JSON: a named profile maps inventory
 * slot indices to ItemStackData, which holds an item ID, a count and an optional encoded stack
 * string, or is marked empty.
 */
package com.ixrorel.inventory_profiles.profile;

import java.util.HashMap;
import java.util.Map;

public class InventoryProfile {
    public String name;
    public boolean fullInventory;
    public Map<Integer, ItemStackData> items = new HashMap<>();

    public InventoryProfile() {}

    public InventoryProfile(String name) {
        this.name = name;
    }

    public static class ItemStackData {
        /**
         * Returned by ProfileSerialization.fromStack for every empty slot, so one instance is
         * shared across profiles.
         */
        public static final ItemStackData EMPTY = new ItemStackData();
        public boolean empty;
        public String itemId;
        public int count;
        // Serialized stack data produced by ItemStackSerializer.
        public String nbt;

        public ItemStackData() {
            this.empty = true;
        }

        public ItemStackData(String itemId, int count) {
            this.itemId = itemId;
            this.count = count;
        }
    }
}
