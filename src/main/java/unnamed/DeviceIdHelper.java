/*
 * Returns a device identifier and caches it in a static field once it is non-empty. A config
 * switch forces an empty answer, a flagged channel value can take its place, and otherwise the
 * secure-settings value is read.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceIdHelper {
    private static String cachedAndroidId = "";

    public static String getAndroidId(Context context) {

        // Only a non-empty cache short-circuits, so empty results are looked up again on every
        // call.
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }

        if (ServiceRouter.getInstance().getToolConfigService().isDisableAndroidId()) {
            DebugLog2.logDebug(StringDecoder.decode(""));
            return "";
        }

        if(NetworkFlags.isEnabled()){
            String channel = CachedChannelStore.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                cachedAndroidId = channel;
            }
        }

        if (context != null && cachedAndroidId.isEmpty()) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            cachedAndroidId = androidId;
            // A null from Settings becomes empty, so the isEmpty check on the cache cannot throw
            // on a later call.
            if (TextUtils.isEmpty(cachedAndroidId)) {
                cachedAndroidId = "";
            }
        }

        return cachedAndroidId;
    }
}
