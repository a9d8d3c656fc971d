package I3;

import com.pakdevslab.androidiptv.main.MainFragmentMobile;

/**
 * Injects MainFragmentMobile's fields when it attaches.
 */
public interface FragmentInjector {
    void injectMainFragmentMobile(MainFragmentMobile target);
}
