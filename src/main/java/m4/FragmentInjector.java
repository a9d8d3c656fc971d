package m4;

import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment;

/**
 * Injects LivePlayerFragment's fields when it attaches.
 */
public interface FragmentInjector {
    void injectLivePlayerFragment(LivePlayerFragment target);
}
