package E5;

/**
 * Stand-in for Hilt's GeneratedComponentManager (shrunk name): e() is generatedComponent().
 */
public interface b_2 {
    Object e();
}
