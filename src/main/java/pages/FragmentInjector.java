package pages;

import com.pakdevslab.androidiptv.player.catchup.CatchupPlayerFragment;

/**
 * Injects CatchupPlayerFragment's fields when it attaches.
 */
public interface FragmentInjector {
    void injectCatchupPlayerFragment(CatchupPlayerFragment target);
}
