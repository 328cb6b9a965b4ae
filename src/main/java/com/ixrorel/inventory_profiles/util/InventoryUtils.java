/*
 * Small inventory helpers: one sets every slot to the empty stack, the other builds a stack from
 * an item id string and count.
 */
package com.ixrorel.inventory_profiles.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class InventoryUtils {
    private InventoryUtils() {
    }

    public static void clearInventory(class_1661 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            inventory.method_5447(i, class_1799.field_8037);
        }
    }

    public static class_1799 createStack(String itemId, int count) {
        class_2960 id = class_2960.method_12829(itemId);
        // An id that does not parse gives null, so the empty stack is returned instead of failing.
        if (id == null) {
            return class_1799.field_8037;
        }

        var item = class_7923.field_41178.method_63535(id);
        if (item == null) {
            return class_1799.field_8037;
        }

        return new class_1799(item, count);
    }
}
