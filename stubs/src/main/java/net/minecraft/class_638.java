// Stand-in for Minecraft's ClientWorld (intermediary class_638).
package net.minecraft;

public class class_638 {
    public class_7225.class_7874 method_30349() {
        return class_7887.method_46817();
    }
}
