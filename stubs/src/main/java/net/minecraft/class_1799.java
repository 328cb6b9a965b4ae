// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and data components.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike Minecraft's ItemStack, a stack's item and count never change once built, and its
 * components are plain strings keyed by id.
 */
public final class class_1799 {
    public static final class_1799 field_8037 =
            new class_1799(class_7923.field_41178.method_63535(class_2960.method_60655("minecraft", "air")), 0);

    /** Writes id, count and components into an NBT compound, and reads them back. */
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        // This ignores the ops and always yields a compound, unlike Minecraft's codec, which
        // writes in the format of the ops it is given.
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            JsonObject nbt = new JsonObject();
            nbt.addProperty("id", stack.item.id().toString());
            nbt.addProperty("count", stack.count);
            if (!stack.components.isEmpty()) {
                JsonObject components = new JsonObject();
                stack.components.forEach(components::addProperty);
                nbt.add("components", components);
            }
            return DataResult.success((T) new class_2487(nbt));
        }

        @Override
        public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
            // This takes only compounds and leaves the count unchecked, where Minecraft's codec
            // bounds it.
            JsonObject nbt = ((class_2487) input).json;
            if (!nbt.has("id")) {
                return DataResult.error("Missing id");
            }
            class_2960 id = class_2960.method_12829(nbt.get("id").getAsString());
            class_1792 item = id == null ? null : class_7923.field_41178.method_63535(id);
            if (item == null || item.air()) {
                return DataResult.error("Unknown item id: " + nbt.get("id").getAsString());
            }
            class_1799 stack = new class_1799(item, nbt.has("count") ? nbt.get("count").getAsInt() : 1);
            if (nbt.has("components")) {
                nbt.getAsJsonObject("components").entrySet()
                        .forEach(component -> stack.components.put(component.getKey(), component.getValue().getAsString()));
            }
            return DataResult.success(stack);
        }
    };

    final class_1792 item;
    final int count;
    /** Data components by id, such as minecraft:custom_name. */
    public final Map<String, String> components = new TreeMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item.air() || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public class_1799 method_7972() {
        return withCount(count);
    }

    class_1799 withCount(int newCount) {
        class_1799 copy = new class_1799(item, newCount);
        copy.components.putAll(components);
        return copy;
    }

    /** Same item and components, whatever the counts. */
    static boolean sameKind(class_1799 a, class_1799 b) {
        return a.item.equals(b.item) && a.components.equals(b.components);
    }

    /** Same item, count and components. */
    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.count == b.count && sameKind(a, b);
    }
}
