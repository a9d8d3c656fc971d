package j4;

import j4.ChannelView;

/**
 * Injects ChannelView's fields when it attaches.
 */
public interface ChannelViewInjector {
    void injectChannelView(ChannelView target);
}
