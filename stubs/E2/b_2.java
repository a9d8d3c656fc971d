package E2;

/**
 * Stand-in for Hilt's EntryPoints (shrunk name): d(component, type) is get(component, type).
 * A component manager hands over its generated component first.
 */
public final class b_2 {
    private b_2() {
    }

    public static Object d(Object component, Class<?> entryPoint) {
        if (component instanceof E5.b_2 && !(component instanceof E5.a_2)) {
            component = ((E5.b_2) component).e();
        }
        return entryPoint.cast(component);
    }
}
