/*
 * Converts item stacks to and from NBT text with the item stack codec, taking registries from the
 * loaded world, else the network handler, else a built-in default. encode gives no value for an
 * empty stack; decode never returns null, falling back to a stack built from the given item id and
 * count when the text is blank, cannot be parsed or is rejected by the codec. Errors are logged
 * rather than thrown.
 */
package com.ixrorel.inventory_profiles.util;

import com.mojang.serialization.DataResult;
import com.ixrorel.inventory_profiles.Inventory_profiles;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2522;
import net.minecraft.class_310;
import net.minecraft.class_6903;
import net.minecraft.class_7225;
import net.minecraft.class_7887;

@Environment(EnvType.CLIENT)
public final class ItemStackSerializer {
    private ItemStackSerializer() {
    }

    public static Optional<String> encode(class_1799 stack) {
        if (stack.method_7960()) {
            return Optional.empty();
        }

        class_7225.class_7874 lookup = getRegistryLookup();
        class_6903<class_2520> ops = lookup.method_57093(class_2509.field_11560);
        DataResult<class_2520> encoded = class_1799.field_24671.encodeStart(ops, stack);
        // resultOrPartial logs the error but still keeps a partial result if the codec produced
        // one, so a logged error can still come with a string.
        return encoded.resultOrPartial(error -> Inventory_profiles.LOGGER.error("Failed to encode item stack: {}", error))
                .map(class_2520::toString);
    }

    public static class_1799 decode(String nbt, String fallbackItemId, int fallbackCount) {
        if (nbt == null || nbt.isBlank()) {
            return InventoryUtils.createStack(fallbackItemId, fallbackCount);
        }

        class_7225.class_7874 lookup = getRegistryLookup();

        // Both parsing the text and decoding it sit in the try, so malformed text that throws also
        // ends in the fallback stack.
        try {
            class_6903<class_2520> ops = lookup.method_57093(class_2509.field_11560);
            class_2487 compound = class_2522.method_67315(nbt);
            return class_1799.field_24671.parse(ops, compound)
                    .resultOrPartial(error -> Inventory_profiles.LOGGER.error("Failed to decode item stack: {}", error))
                    .orElseGet(() -> InventoryUtils.createStack(fallbackItemId, fallbackCount));
        } catch (Exception e) {
            Inventory_profiles.LOGGER.error("Failed to parse item stack NBT", e);
            return InventoryUtils.createStack(fallbackItemId, fallbackCount);
        }
    }

    /**
     * A loaded world comes first; the network handler covers the time before a world exists, and
     * the default lookup is the last resort.
     */
    private static class_7225.class_7874 getRegistryLookup() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 != null) {
            return client.field_1687.method_30349();
        }
        if (client.method_1562() != null) {
            var registries = client.method_1562().method_29091();
            if (registries != null) {
                return registries;
            }
        }
        return class_7887.method_46817();
    }
}
