package progress;

import progress.ProgressView;

/**
 * Injects ProgressView's fields when it attaches.
 */
public interface ProgressViewInjector {
    void injectProgressView(ProgressView target);
}
