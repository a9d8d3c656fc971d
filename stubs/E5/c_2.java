package E5;

/**
 * Stand-in for Hilt's Preconditions (shrunk name): d is checkState.
 */
public final class c_2 {
    private c_2() {
    }

    public static void d(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
