// Stand-in for Fabric API's KeyBindingHelper: hands a key binding to the game's keyboard.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.KEYBOARD.add(binding);
        return binding;
    }
}
