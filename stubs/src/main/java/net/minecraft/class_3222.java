// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): the player on the integrated server.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3222(class_1661 inventory, UUID uuid) {
        super(inventory, uuid);
    }
}
