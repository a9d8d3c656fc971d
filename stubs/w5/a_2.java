package w5;

/**
 * Stand-in for Hilt's ActivityRetainedComponent marker (shrunk name).
 */
public interface a_2 {
}
