// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): clicks and creative writes.
package net.minecraft;

public class class_636 {
    private final class_1934 gameMode;

    class_636(class_1934 gameMode) {
        this.gameMode = gameMode;
    }

    /** A click on the player's current screen handler. */
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        if (syncId == player.field_7512.field_7763) {
            player.field_7512.onSlotClick(slot, button, action, player);
        }
    }

    /** A creative write: sets that slot of the player's own screen handler. */
    public void method_2909(class_1799 stack, int slot) {
        class_310.method_1551().field_1724.field_7498.method_7611(slot).set(stack);
    }

    public class_1934 method_2920() {
        return gameMode;
    }
}
