package B5;

import dagger.internal.DoubleCheck;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Stand-in for Hilt's ApplicationComponentManager (shrunk name): e() builds the application
 * component from the supplier once and then hands out that one component.
 */
public final class d_2 implements E5.b_2 {
    private final Provider<Object> component;

    public d_2(Supplier<?> supplier) {
        component = DoubleCheck.provider(supplier::get);
    }

    @Override
    public Object e() {
        return component.get();
    }
}
