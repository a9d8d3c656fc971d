package A5;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelComponent;
import hilt.ViewModelFactory;

/**
 * Stand-in for Hilt's DefaultViewModelFactories (shrunk name): a(fragment, delegate) is
 * getFragmentFactory, the fragment's default factory over the view-model key set.
 */
public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegate) {
        c_2 factories = ((b_2) E2.b_2.d(fragment, b_2.class)).a();
        return new ViewModelFactory(factories.a, delegate, factories.b);
    }

    /** ActivityEntryPoint: the activity component's factory pieces. */
    public interface a_3 {
        c_2 a();
    }

    /** FragmentEntryPoint: the fragment component's factory pieces. */
    public interface b_2 {
        c_2 a();
    }

    /** InternalFactoryFactory: the view-model key set and the view-model component builder. */
    public static final class c_2 {
        public final F5.b_2<Boolean> a;
        public final ViewModelComponent b;

        public c_2(F5.b_2<Boolean> keys, ViewModelComponent builder) {
            this.a = keys;
            this.b = builder;
        }
    }
}
