// Stand-in for Fabric API's Event: listeners that the game calls when the event happens.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** The game's side: calls each listener in the order they came; one registered meanwhile waits for the next time. */
    public void fire(Consumer<T> call) {
        List.copyOf(listeners).forEach(call);
    }
}
