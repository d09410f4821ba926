package unnamed;

import android.content.Context;

/** Starts a debug panel. */
public final class DebugBuilder {
    public static DebugManager create(Context context) {
        return new DebugManager(context);
    }
}
