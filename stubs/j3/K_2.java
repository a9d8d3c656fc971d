package j3;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Stand-in for Guava's ImmutableMap (shrunk name), over the real one; n is the empty map.
 */
public final class K_2<K, V> extends ForwardingMap<K, V> {
    public static final K_2 n = new K_2<>(ImmutableMap.of());

    private final ImmutableMap<K, V> delegate;

    K_2(ImmutableMap<K, V> delegate) {
        this.delegate = delegate;
    }

    @Override
    protected Map<K, V> delegate() {
        return delegate;
    }
}
