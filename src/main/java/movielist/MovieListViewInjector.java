package movielist;

import movielist.MovieListView;

/**
 * Injects MovieListView's fields when it attaches.
 */
public interface MovieListViewInjector {
    void injectMovieListView(MovieListView target);
}
