package screens;

import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment;

/**
 * Injects SeriesPlayerFragment's fields when it attaches.
 */
public interface FragmentInjector {
    void injectSeriesPlayerFragment(SeriesPlayerFragment target);
}
