// Stand-in for Minecraft's client (intermediary class_310): the title screen, or a world with a player.
package net.minecraft;

import java.util.UUID;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The client player; null at the title screen. */
    public class_746 field_1724;
    /** The interaction manager; null at the title screen. */
    public class_636 field_1761;
    /** The open screen; null when none. */
    public class_437 field_1755;
    /** The world; null at the title screen. */
    public class_638 field_1687;
    private class_634 networkHandler;
    private class_1132 server;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }

    /** The integrated server: only in single-player. */
    public class_1132 method_1576() {
        return server;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    /** Joins a new world; in single-player the server player shares the client player's inventory. */
    public void join(boolean singleplayer, class_1934 gameMode) {
        class_1661 inventory = new class_1661();
        UUID uuid = UUID.randomUUID();
        field_1724 = new class_746(inventory, uuid);
        field_1724.method_31549().field_7477 = gameMode == class_1934.field_9220;
        field_1761 = new class_636(gameMode);
        field_1755 = null;
        field_1687 = new class_638();
        networkHandler = new class_634();
        server = singleplayer ? new class_1132(new class_3222(inventory, uuid)) : null;
    }

    /** Back to the title screen. */
    public void leave() {
        field_1724 = null;
        field_1761 = null;
        field_1755 = null;
        field_1687 = null;
        networkHandler = null;
        server = null;
    }

    /** One client tick: the END_CLIENT_TICK listeners, then the integrated server's queued work. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.fire(listener -> listener.onEndTick(this));
        if (server != null) {
            server.tick();
        }
    }

    /** Shows a chat line. */
    public void showChat(class_2561 text) {
        System.out.println("[chat] " + text.getString());
    }
}
