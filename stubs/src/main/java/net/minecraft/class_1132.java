// Stand-in for Minecraft's IntegratedServer (intermediary class_1132): the single-player server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1132 {
    private final List<Runnable> queued = new ArrayList<>();
    private final class_3324 playerManager;

    class_1132(class_3222 player) {
        playerManager = new class_3324(player);
    }

    /** Queues work for the server's next tick. */
    public void execute(Runnable task) {
        queued.add(task);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    void tick() {
        List<Runnable> work = List.copyOf(queued);
        queued.clear();
        work.forEach(Runnable::run);
    }
}
