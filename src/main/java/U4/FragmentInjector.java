package U4;

import com.pakdevslab.androidiptv.player.movies.MoviePlayerFragment;

/**
 * Injects MoviePlayerFragment's fields when it attaches.
 */
public interface FragmentInjector {
    void injectMoviePlayerFragment(MoviePlayerFragment target);
}
