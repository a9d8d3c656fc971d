package grid;

import grid.GridView;

/**
 * Injects GridView's fields when it attaches.
 */
public interface GridViewInjector {
    void injectGridView(GridView target);
}
