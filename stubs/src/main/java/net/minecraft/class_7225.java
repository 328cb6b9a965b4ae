// Stand-in for Minecraft's RegistryWrapper (intermediary class_7225) and its registry lookup.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public interface class_7225 {
    final class class_7874 {
        /** Registry ops over the given ops. */
        public <T> class_6903<T> method_57093(DynamicOps<T> ops) {
            return new class_6903<>();
        }
    }
}
