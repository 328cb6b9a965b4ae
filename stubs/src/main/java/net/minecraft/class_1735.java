// Stand-in for Minecraft's Slot (intermediary class_1735): one place of an inventory on a screen.
package net.minecraft;

public class class_1735 {
    final class_1277 inventory;
    final int index;
    /** False for the crafting result, which takes nothing. */
    final boolean takesStacks;

    class_1735(class_1277 inventory, int index, boolean takesStacks) {
        this.inventory = inventory;
        this.index = index;
        this.takesStacks = takesStacks;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    void set(class_1799 stack) {
        inventory.method_5447(index, stack);
    }
}
