/*
 * Builds a ViewModelFactory for a fragment by pulling a class map and a ViewModelComponent from
 * the fragment's FragmentEntryPoint and pairing them with a caller-supplied delegate factory.
 */
package hilt;

import androidx.fragment.app.Fragment;

import java.util.Map;

import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelComponent;

public final class HiltViewModelFactories {

    public static ViewModelFactory createHiltViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        FactoryComponent factories = ((FragmentEntryPoint) E2.b_2.d(fragment, FragmentEntryPoint.class)).getHiltViewModelFactory();
        // Throws NullPointerException on a null delegate before any factory is built.
        delegate.getClass();
        return new ViewModelFactory(factories.viewModelClasses, delegate, factories.component);
    }

    public interface FragmentEntryPoint {
        FactoryComponent getHiltViewModelFactory();
    }

    public interface ActivityEntryPoint {
        FactoryComponent getHiltViewModelFactory();
    }

    public static final class FactoryComponent {
        public final ViewModelComponent component;
        public final Map<Class<?>, Boolean> viewModelClasses;

        /**
         * The F5.b_2 argument is stored in the Map field, so it must be a Map of classes to
         * booleans.
         */
        public FactoryComponent(F5.b_2 classBooleanMap, ViewModelComponent viewModelComponent) {
            this.viewModelClasses = classBooleanMap;
            this.component = viewModelComponent;
        }
    }
}
