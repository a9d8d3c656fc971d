package A5;

/**
 * Stand-in for Hilt's HiltViewModelFactory (shrunk name); only its entry-point type c_2 is used,
 * the view-model component's marker.
 */
public final class b_2 {
    private b_2() {
    }

    public interface c_2 {
    }
}
