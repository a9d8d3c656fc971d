package j3;

import com.google.common.collect.ImmutableMap;

/**
 * Stand-in for Guava's ImmutableMap (shrunk name); its a_2 is ImmutableMap.Builder: b is put, a
 * is buildOrThrow.
 */
public final class t_2 {
    private t_2() {
    }

    public static final class a_2<K, V> {
        private final ImmutableMap.Builder<K, V> builder;

        public a_2(int expectedSize) {
            builder = ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        public a_2<K, V> b(K key, V value) {
            builder.put(key, value);
            return this;
        }

        public K_2<K, V> a() {
            return new K_2<>(builder.buildOrThrow());
        }
    }
}
