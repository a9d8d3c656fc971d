package z3;

import com.pakdevslab.androidiptv.app.main.MainActivity;

/**
 * Injects MainActivity's fields when it is created.
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity target);
}
