/*
 * Returns Machine's Android ID for the context, with no fallback if it is empty.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.device.Machine;

/** 设备的唯一标识：取 Android ID */
public class UniqueIdUtils {

    public static String getUniqueId(Context context) {
        return Machine.getAndroidId(context);
    }
}
