package B5;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import hilt.MainThreadCallbacks;

/**
 * Stand-in for Hilt's ActivityRetainedComponentManager (shrunk name): e() gives the activity's
 * retained component, kept in a view model so that it outlives configuration changes; when that
 * view model is cleared, the retained lifecycle runs its listeners.
 */
public final class c_2 implements E5.b_2 {
    private final ComponentActivity activity;

    public c_2(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object e() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                a_2 entryPoint = (a_2) E2.b_2.d(activity.getApplicationContext(), a_2.class);
                return (T) new Holder(entryPoint.a());
            }
        };
        return new ViewModelProvider(activity, factory).get(Holder.class).component;
    }

    /** ActivityRetainedComponentBuilderEntryPoint: a() builds a new retained component. */
    public interface a_2 {
        Object a();
    }

    /** ActivityRetainedLifecycleEntryPoint: b() is the retained component's lifecycle. */
    public interface c_3 {
        v5.a_2 b();
    }

    static final class Holder extends ViewModel {
        final Object component;

        Holder(Object component) {
            this.component = component;
        }

        @Override
        protected void onCleared() {
            v5.a_2 lifecycle = ((c_3) component).b();
            if (lifecycle instanceof MainThreadCallbacks) {
                ((MainThreadCallbacks) lifecycle).runCallbacks();
            }
        }
    }
}
