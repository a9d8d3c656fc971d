package B5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Stand-in for Hilt's FragmentComponentManager (shrunk name): e() builds the fragment's
 * component once, from the builder of its host activity's component; b(context) finds the
 * activity behind a context.
 */
public final class f_2 implements E5.b_2 {
    private final Provider<Object> component;

    public f_2(Fragment fragment) {
        component = DoubleCheck.provider(() -> {
            E5.c_2.d(fragment.getHost() != null, "Hilt Fragments must be attached before creating the component.");
            a_2 entryPoint = (a_2) E2.b_2.d(fragment.getHost(), a_2.class);
            return entryPoint.d().a(fragment);
        });
    }

    @Override
    public Object e() {
        return component.get();
    }

    public static Context b(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** FragmentComponentBuilderEntryPoint: d() is the fragment-component builder. */
    public interface a_2 {
        B0.f0_2 d();
    }
}
