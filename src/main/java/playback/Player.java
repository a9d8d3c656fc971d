package playback;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A player and the holder of its listeners. The holder is read as {@code state} by
 * ListenerNotifier and as {@code bridge} by TaskRunner: both are the same object.
 */
public class Player {
    private final Bridge bridge = new Bridge(this);

    public Bridge getBridge() {
        return bridge;
    }

    public Bridge getState() {
        return bridge;
    }

    /** Holds the listeners and hands each the player instance. */
    public static class Bridge {
        private final Player instance;
        private final Set<Listener> listeners = new LinkedHashSet<>();

        Bridge(Player instance) {
            this.instance = instance;
        }

        public Player getInstance() {
            return instance;
        }

        public Set<Listener> getListeners() {
            return listeners;
        }
    }

    /** Told when the player is ready and when one of its values changes. */
    public interface Listener {
        void onReady(Player player);

        void onValueChanged(Player player, float value);
    }
}
