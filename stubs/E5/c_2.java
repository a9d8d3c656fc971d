package E5;

import com.google.common.base.Preconditions;

/**
 * Stand-in for Hilt's Preconditions (shrunk name): d is checkState, handed on to Guava's.
 */
public final class c_2 {
    private c_2() {
    }

    public static void d(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
