/*
 * Converts between inventory stacks and the stored ItemStackData form, with each stack's own data
 * encoded and decoded by ItemStackSerializer.
 */
package com.ixrorel.inventory_profiles.profile;

import com.ixrorel.inventory_profiles.util.ItemStackSerializer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class ProfileSerialization {

    private ProfileSerialization() {}

    public static InventoryProfile.ItemStackData fromStack(class_1799 stack) {
        if (stack.method_7960()) {
            return InventoryProfile.ItemStackData.EMPTY;
        }

        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        InventoryProfile.ItemStackData data = new InventoryProfile.ItemStackData(itemId, stack.method_7947());
        // nbt stays null when encode yields no value, and toStack passes that null on to decode.
        ItemStackSerializer.encode(stack).ifPresent(encoded -> data.nbt = encoded);
        return data;
    }

    public static class_1799 toStack(InventoryProfile.ItemStackData data) {
        // Null data and data flagged empty both return field_8037 without calling the decoder.
        if (data == null || data.empty) return class_1799.field_8037;

        return ItemStackSerializer.decode(data.nbt, data.itemId, data.count);
    }
}
