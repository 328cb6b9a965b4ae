// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 0-8 hotbar, 9-35 main,
// 36-39 armor feet to head, 40 offhand.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() {
        super(41);
    }
}
