// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): the slots a screen shows, and the cursor.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(int syncId) {
        field_7763 = syncId;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1799 method_34255() {
        return cursor;
    }

    /** The screen slot that shows that index of the inventory. */
    public OptionalInt method_37418(class_1277 inventory, int index) {
        for (int i = 0; i < field_7761.size(); i++) {
            if (field_7761.get(i).inventory == inventory && field_7761.get(i).index == index) {
                return OptionalInt.of(i);
            }
        }
        return OptionalInt.empty();
    }

    /** The inventory changed. Nothing to send: the client and the integrated server share it. */
    public void method_7609(class_1277 inventory) {
    }

    /** Sends changes. Nothing to send: the client and the integrated server share the inventory. */
    public void method_7623() {
    }

    /** PICKUP with button 0, or SWAP of the slot with the player's inventory slot {@code button}. */
    void onSlotClick(int index, int button, class_1713 action, class_1657 player) {
        class_1735 slot = field_7761.get(index);
        class_1799 inSlot = slot.method_7677();
        if (action == class_1713.field_7791) {
            slot.set(player.method_31548().method_5438(button));
            player.method_31548().method_5447(button, inSlot);
        } else if (cursor.method_7960()) {
            cursor = inSlot;
            slot.set(class_1799.field_8037);
        } else if (!slot.takesStacks) {
            return;
        } else if (inSlot.method_7960()) {
            slot.set(cursor);
            cursor = class_1799.field_8037;
        } else if (class_1799.sameKind(cursor, inSlot)) {
            int moved = Math.min(cursor.count, inSlot.item.maxCount() - inSlot.count);
            slot.set(inSlot.withCount(inSlot.count + moved));
            cursor = moved == cursor.count ? class_1799.field_8037 : cursor.withCount(cursor.count - moved);
        } else {
            slot.set(cursor);
            cursor = inSlot;
        }
    }
}
