/*
 * Application base whose component manager builds the SingletonComponent lazily. onCreate injects
 * this application through that component before calling super.
 */
package app.di;

import android.app.Application;

import com.pakdevslab.androidiptv.app.IPTVApplication;

public abstract class BaseApplication extends Application implements E5.b_2 {
    public boolean injected = false;
    public final B5.d_2 componentManager = new B5.d_2(() -> new SingletonComponent(this));

    @Override
    public final Object e() {
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection from running a second time.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentManager.e()).inject((IPTVApplication) this);
        }
        super.onCreate();
    }
}
