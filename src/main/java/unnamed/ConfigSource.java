/*
 * Contract for a source that reports readiness and returns a RegexPattern for each namespace name.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface ConfigSource {
	boolean isReady();
	RegexPattern getConfig(String namespaceName);
}
