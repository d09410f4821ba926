/*
 * A component that is initialized with a Context, started, stopped and released.
 */
package unnamed;

import android.content.Context;

public interface LifecycleHook {
    void start();
    void stop();
    void release();
    void init(Context context);
}
