package E5;

/**
 * Stand-in for Hilt's GeneratedComponent marker (shrunk name).
 */
public interface a_2 {
}
