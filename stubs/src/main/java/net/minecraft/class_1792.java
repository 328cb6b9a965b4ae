// Stand-in for Minecraft's Item (intermediary class_1792): an item type with an id and a max stack size.
package net.minecraft;

public record class_1792(class_2960 id, int maxCount) {
    boolean air() {
        return id.toString().equals("minecraft:air");
    }
}
