package D5;

/**
 * Stand-in for Hilt's RetainedLifecycle.OnClearedListener (shrunk name): a() is onCleared().
 */
public interface a_2 {
    void a();
}
