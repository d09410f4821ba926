/*
 * Creates player instances; every factory path, whatever the type or context, returns a new
 * MediaPlayerWrapper, and TrackerFlags only declares three bit constants.
 */
package unnamed;

import android.content.Context;

/**
 * @description 追踪器工厂
 */

public class TrackerFactory {

    public interface TrackerFlags {
        int FLAG_FIRST = 0x04;
        int FLAG_SECOND = 0x02;
        int FLAG_THIRD = 0x08;
    }

    public static BasePlayer createTrackerForType(int type, Context context) {
        if (type != 2) {
            return new MediaPlayerWrapper();
        }
        return new MediaPlayerWrapper();
    }

    public static BasePlayer createDefaultTracker(Context context) {
        return new MediaPlayerWrapper();
    }
}
