package n4;

import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment;

/**
 * Injects LiveControllerFragment's fields when it attaches.
 */
public interface FragmentInjector {
    void injectLiveControllerFragment(LiveControllerFragment target);
}
