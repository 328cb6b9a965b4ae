// Stand-in for Minecraft's InventoryScreen (intermediary class_490): shows the player's own screen handler.
package net.minecraft;

public class class_490 extends class_437 {
    public class_490(class_1657 player) {
    }
}
