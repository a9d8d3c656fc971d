package L1;

/**
 * Stand-in for the holder of Hilt's cached main thread (shrunk name).
 */
public final class b_2 {
    public static Thread h;

    private b_2() {
    }
}
