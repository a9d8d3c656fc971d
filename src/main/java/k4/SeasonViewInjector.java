package k4;

import k4.SeasonView;

/**
 * Injects SeasonView's fields when it attaches.
 */
public interface SeasonViewInjector {
    void injectSeasonView(SeasonView target);
}
