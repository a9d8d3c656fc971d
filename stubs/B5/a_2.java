package B5;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for Hilt's ActivityComponentManager (shrunk name): e() builds the activity's
 * component once, from the builder of its retained component.
 */
public final class a_2 implements E5.b_2 {
    private final ComponentActivity activity;
    private volatile Object component;

    public a_2(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object e() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    a_3 retained = (a_3) new c_2(activity).e();
                    component = retained.a().a(activity);
                }
            }
        }
        return component;
    }

    /** ActivityComponentBuilderEntryPoint: a() is the activity-component builder. */
    public interface a_3 {
        V0.c_2 a();
    }
}
