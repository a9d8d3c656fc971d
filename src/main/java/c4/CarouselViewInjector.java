package c4;

import c4.CarouselView;

/**
 * Injects CarouselView's fields when it attaches.
 */
public interface CarouselViewInjector {
    void injectCarouselView(CarouselView target);
}
