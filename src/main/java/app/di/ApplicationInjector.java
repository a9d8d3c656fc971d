/*
 * Single-method contract that injects dependencies into an IPTVApplication instance.
 */
package app.di;

import com.pakdevslab.androidiptv.app.IPTVApplication;

public interface ApplicationInjector {
    void inject(IPTVApplication app);
}
