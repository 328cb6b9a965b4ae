// Stand-in for Minecraft's PlayerManager (intermediary class_3324): the integrated server's one player.
package net.minecraft;

import java.util.UUID;

public class class_3324 {
    private final class_3222 player;

    class_3324(class_3222 player) {
        this.player = player;
    }

    /** The player with that UUID, or null. */
    public class_3222 method_14602(UUID uuid) {
        return player.method_5667().equals(uuid) ? player : null;
    }
}
