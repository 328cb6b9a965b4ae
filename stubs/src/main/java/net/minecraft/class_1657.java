// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): the base of the client and server players.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 {
    private final class_1661 inventory;
    private final UUID uuid;
    private final class_1656 abilities = new class_1656();
    /** The player's own screen handler. */
    public final class_1723 field_7498;
    /** The current screen handler: here always the player's own. */
    public class_1703 field_7512;

    protected class_1657(class_1661 inventory, UUID uuid) {
        this.inventory = inventory;
        this.uuid = uuid;
        field_7498 = new class_1723(inventory);
        field_7512 = field_7498;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** Shows a chat line. */
    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().showChat(message);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    /** True while the player has creative powers. */
    public boolean method_56992() {
        return abilities.field_7477;
    }

    public boolean method_68878() {
        return false;
    }
}
