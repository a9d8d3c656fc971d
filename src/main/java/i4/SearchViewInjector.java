package i4;

import i4.SearchView;

/**
 * Injects SearchView's fields when it attaches.
 */
public interface SearchViewInjector {
    void injectSearchView(SearchView target);
}
