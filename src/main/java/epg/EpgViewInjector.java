package epg;

import epg.EpgView;

/**
 * Injects EpgView's fields when it attaches.
 */
public interface EpgViewInjector {
    void injectEpgView(EpgView target);
}
