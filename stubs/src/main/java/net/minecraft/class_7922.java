// Stand-in for Minecraft's item registry (intermediary class_7922): a fixed list of vanilla items.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7922 {
    private static final class_2960 AIR = class_2960.method_60655("minecraft", "air");
    private final Map<class_2960, class_1792> items = new HashMap<>();

    class_7922() {
        // An id alone stacks to 64; id:N stacks to N.
        for (String entry : ("air stone dirt cobblestone oak_planks torch bread apple diamond iron_ingot arrow"
                + " ender_pearl:16 diamond_sword:1 diamond_pickaxe:1 bow:1 shield:1 diamond_helmet:1"
                + " diamond_chestplate:1 diamond_leggings:1 diamond_boots:1").split(" ")) {
            String[] parts = entry.split(":");
            class_2960 id = class_2960.method_60655("minecraft", parts[0]);
            items.put(id, new class_1792(id, parts.length > 1 ? Integer.parseInt(parts[1]) : 64));
        }
    }

    public class_2960 method_10221(class_1792 item) {
        return item.id();
    }

    /** The item with that id; air for an unknown id. */
    public class_1792 method_63535(class_2960 id) {
        return items.getOrDefault(id, items.get(AIR));
    }
}
