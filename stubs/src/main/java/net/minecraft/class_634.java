// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634).
package net.minecraft;

public class class_634 {
    public class_7225.class_7874 method_29091() {
        return class_7887.method_46817();
    }
}
