package F5;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for dagger.internal.LazyClassKeyMap (shrunk name): a map keyed by class, looked up
 * by the class name, so no class is loaded before it is asked for.
 */
public final class b_2<V> extends AbstractMap<Class<?>, V> {
    private final Map<String, V> delegate;

    public b_2(Map<String, V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public V get(Object key) {
        return key instanceof Class ? delegate.get(((Class<?>) key).getName()) : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return key instanceof Class && delegate.containsKey(((Class<?>) key).getName());
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        throw new UnsupportedOperationException("A lazy class-key map cannot list its classes");
    }
}
