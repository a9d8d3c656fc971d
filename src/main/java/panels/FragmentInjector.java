package panels;

import com.pakdevslab.androidiptv.player.local.LocalPlayerFragment;

/**
 * Injects LocalPlayerFragment's fields when it attaches.
 */
public interface FragmentInjector {
    void injectLocalPlayerFragment(LocalPlayerFragment target);
}
