// Stand-in for Minecraft's PlayerScreenHandler (intermediary class_1723): the player's own 46 slots.
package net.minecraft;

/**
 * Unlike Minecraft, its crafting result is never computed and its armor slots take any item.
 */
public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        field_7761.add(new class_1735(new class_1277(1), 0, false));
        class_1277 craftingGrid = new class_1277(4);
        for (int i = 0; i < 4; i++) {
            field_7761.add(new class_1735(craftingGrid, i, true));
        }
        // 5-8 armor head to feet, 9-35 main, 36-44 hotbar, 45 offhand.
        for (int i = 39; i >= 36; i--) {
            field_7761.add(new class_1735(inventory, i, true));
        }
        for (int i = 9; i < 36; i++) {
            field_7761.add(new class_1735(inventory, i, true));
        }
        for (int i = 0; i < 9; i++) {
            field_7761.add(new class_1735(inventory, i, true));
        }
        field_7761.add(new class_1735(inventory, 40, true));
    }
}
