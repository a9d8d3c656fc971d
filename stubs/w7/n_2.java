package w7;

/**
 * Stand-in for kotlin-reflect's StorageManager (shrunk name): b() makes a new cache.
 */
public interface n_2 {
    Object b();
}
