// Stand-in for Minecraft's BuiltinRegistries (intermediary class_7887).
package net.minecraft;

public final class class_7887 {
    private static final class_7225.class_7874 LOOKUP = new class_7225.class_7874();

    public static class_7225.class_7874 method_46817() {
        return LOOKUP;
    }
}
