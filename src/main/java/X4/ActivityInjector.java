package X4;

import com.pakdevslab.androidiptv.start.StartActivity;

/**
 * Injects StartActivity's fields when it is created.
 */
public interface ActivityInjector {
    void injectStartActivity(StartActivity target);
}
