package B5;

import java.util.function.Supplier;

/**
 * Stand-in for Hilt's ApplicationComponentManager (shrunk name): e() builds the application
 * component from the supplier once and then hands out that one component.
 */
public final class d_2 implements E5.b_2 {
    private final Supplier<?> supplier;
    private volatile Object component;

    public d_2(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object e() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
