package B5;

import java.util.function.Supplier;

/**
 * Stand-in for Hilt's ApplicationComponentManager (shrunk name): e() builds the application
 * component from the supplier once and then hands out that one component.
 */
public final class d_2 implements E5.b_2 {
    private final F5.d_2<Object> component;

    public d_2(Supplier<?> supplier) {
        component = F5.a_2.a(supplier::get);
    }

    @Override
    public Object e() {
        return component.get();
    }
}
