package app.di;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls the inject method that a component declares for a target: the one named "inject" and the
 * target's class name that takes the target. Fragments and the views inside them are injected
 * through their fragment's component, activities through their own.
 */
public final class Injection {
    private Injection() {
    }

    /** The fragment's component, or null while its host is not a component holder. */
    public static Object component(Fragment fragment) {
        return fragment.getHost() instanceof E5.b_2 ? new B5.f_2(fragment).e() : null;
    }

    /** Injects a view through the component of the fragment it is shown in. */
    public static void inject(View view) {
        inject(FragmentManager.findFragment(view), view);
    }

    public static void inject(Fragment fragment, Object target) {
        Object component = component(fragment);
        if (component != null) {
            injectWith(component, target);
        }
    }

    public static void injectWith(Object component, Object target) {
        String name = "inject" + target.getClass().getSimpleName();
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isInstance(target)) {
                try {
                    method.invoke(component, target);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Cannot inject " + target, e);
                }
                return;
            }
        }
    }
}
