package w4;

import w4.PlayerOverlay;

/**
 * Injects PlayerOverlay's fields when it attaches.
 */
public interface PlayerOverlayInjector {
    void injectPlayerOverlay(PlayerOverlay target);
}
