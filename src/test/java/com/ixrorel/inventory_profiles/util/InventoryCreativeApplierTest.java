package com.ixrorel.inventory_profiles.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** The game runs in this JVM here (its folder is target/game), so that the test can take creative powers away mid-run. */
class InventoryCreativeApplierTest {

    @Test
    void losingCreativePowersMidRunEndsWithTheTimeoutMessage() throws Exception {
        Main.start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(output, true));
        try {
            List.of("join server creative", "set 0 minecraft:stone 5", "set 1 minecraft:dirt 2", "/profile save lose",
                    "clear", "/profile load lose", "tick 2").forEach(Main::run);
            class_310.method_1551().field_1724.method_31549().field_7477 = false;
            List.of("tick 10", "inv").forEach(Main::run);
        } finally {
            System.setOut(console);
        }

        assertEquals(List.of("[chat] Saved profile: lose", "[chat] Loading profile lose...",
                "[chat] Profile load timed out before it finished.", "0 minecraft:stone x5"), output.toString().lines().toList());
    }
}
