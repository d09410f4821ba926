/*
 * Generic interface with a boolean query, three maps from K to V and one map from K to a nested
 * type holding two V values; both types redeclare equals and hashCode.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@GwtCompatible
public interface ov<K, V> {
    boolean oo0o0oO();

    Map<K, V> O0O000();

    Map<K, V> oo0o0000();

    Map<K, V> oo0oooO();

    Map<K, oo0oooO<V>> ooO0OO0();

    @Override
    boolean equals(Object var1);

    @Override
    int hashCode();

    public interface oo0oooO<V> {
        V oo0o0000();

        V oo0oooO();

        @Override
        boolean equals(Object var1);

        @Override
        int hashCode();
    }
}
