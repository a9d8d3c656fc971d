package P4;

import com.pakdevslab.androidiptv.multiscreen.MultiscreenFragment;

/**
 * Injects MultiscreenFragment's fields when it attaches.
 */
public interface FragmentInjector {
    void injectMultiscreenFragment(MultiscreenFragment target);
}
