// Stand-in for Minecraft's KeyBinding (intermediary class_304): a key that queues its presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The game's keyboard: the bindings it knows. */
    public static final List<class_304> KEYBOARD = new ArrayList<>();

    public final int key;
    private int pressesQueued;

    public class_304(String translationKey, int key, class_11900 category) {
        this.key = key;
    }

    /** The keyboard's side: the key went down once. */
    public void press() {
        pressesQueued++;
    }

    /** True once for each queued press. */
    public boolean method_1436() {
        if (pressesQueued == 0) {
            return false;
        }
        pressesQueued--;
        return true;
    }

    /** A key category. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
