package B0;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponentImpl;
import app.di.FragmentInjectorImpl;
import app.di.SingletonComponent;

/**
 * Builds the fragment component of one fragment, under its activity's component. The int is the
 * builder's kind; 0 is the fragment-component builder.
 */
public final class f0_2 {
    public final int kind;
    public SingletonComponent a;
    public ActivityComponentImpl b;

    public f0_2(int kind) {
        this.kind = kind;
    }

    public FragmentInjectorImpl a(Fragment fragment) {
        return new FragmentInjectorImpl(a, b, null);
    }
}
