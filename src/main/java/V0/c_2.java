/*
 * Creates activity components. It keeps the singleton and retained components given at
 * construction and passes both to each ActivityComponentImpl it builds.
 */
package V0;

import android.app.Activity;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponent;

/**
 * Builds the activity component of one activity, under its retained component.
 */
public final class c_2 {
    private final SingletonComponent singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    public c_2(SingletonComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Returns a new component on every call rather than caching one.
     */
    public ActivityComponentImpl a(Activity activity) {
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
