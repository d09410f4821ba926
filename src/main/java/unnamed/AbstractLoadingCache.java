/*
 * Builds loading-cache conveniences on a single-key get that subclasses supply. apply and
 * getUnchecked both go through get, and getAll calls get once for each distinct key.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.Map;
import java.util.concurrent.ExecutionException;

@GwtIncompatible
public abstract class AbstractLoadingCache<K, V> extends AbstractCache<K, V> implements LoadingValueCache<K, V> {
	@Override
	public final V apply(final K key) {
		return getUnchecked(key);
	}

	@Override public ImmutableMap<K, V> getAll(final Iterable<? extends K> keys) throws ExecutionException {
		final Map<K, V> result = Maps.oO0Oo00O();
		for (final K key : keys) {
			// Repeated keys are skipped, so keys [a, b, a] cause two get calls. The first
			// ExecutionException stops the loop and no map is returned.
			if (!result.containsKey(key)) {
				result.put(key, get(key));
			}
		}
		return ImmutableMap.copyOf(result);
	}

	@Override
	public V getUnchecked(final K key) {
		try {
			return get(key);
		} catch (final ExecutionException e) {
			// The cause is wrapped, not the ExecutionException itself, so callers see the loader's
			// own failure.
			throw new UncheckedExecutionException(e.getCause());
		}
	}

	@Override public void refresh(final K key) {
		throw new UnsupportedOperationException();
	}
}
