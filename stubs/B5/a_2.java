package B5;

import androidx.activity.ComponentActivity;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Stand-in for Hilt's ActivityComponentManager (shrunk name): e() builds the activity's
 * component once, from the builder of its retained component.
 */
public final class a_2 implements E5.b_2 {
    private final Provider<Object> component;

    public a_2(ComponentActivity activity) {
        component = DoubleCheck.provider(() -> ((a_3) new c_2(activity).e()).a().a(activity));
    }

    @Override
    public Object e() {
        return component.get();
    }

    /** ActivityComponentBuilderEntryPoint: a() is the activity-component builder. */
    public interface a_3 {
        V0.c_2 a();
    }
}
