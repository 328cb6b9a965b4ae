/*
 * Runs a creative-mode load in this JVM, switches off the player's creative flag after two ticks,
 * and checks that the load ends with the timeout message, leaving only the stack it had already
 * written.
 */
package com.ixrorel.inventory_profiles.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixrorel.inventory_profiles.GameInProcess;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class InventoryCreativeApplierTest {

    @Test
    void losingCreativePowersMidRunEndsWithTheTimeoutMessage() throws Exception {
        String output = GameInProcess.play("join server creative", "set 0 minecraft:stone 5", "set 1 minecraft:dirt 2",
                "/profile save lose", "clear", "/profile load lose", "tick 2");
        // Only stone is back after the first two ticks; dirt in slot 1 is never written once the
        // flag is off.
        class_310.method_1551().field_1724.method_31549().field_7477 = false;
        output += GameInProcess.play("tick 10", "inv");

        assertEquals("[chat] Saved profile: lose\n[chat] Loading profile lose...\n"
                + "[chat] Profile load timed out before it finished.\n0 minecraft:stone x5\n", output);
    }
}
