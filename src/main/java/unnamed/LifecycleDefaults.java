/*
 * Static no-op bodies for the six DefaultLifecycleObserver callbacks. Each takes the observer and
 * the lifecycle owner and uses neither, so an observer that forwards to them ignores every
 * lifecycle event.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDefaults {
    public static void $default$onCreate(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onStart(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onResume(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onPause(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onStop(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void $default$onDestroy(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }
}
