/*
 * Computes a channel id once and caches it in a static field. The statistics service channel is
 * joined to the Android id, and when that channel is empty a decoded prefix and suffix are placed
 * around the product id instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class ChannelIdProvider {
    private static String cachedChannelId;

    public static String getChannelId(Context context) {
        // The cache counts only when it is non-empty, so an empty result is recomputed on the next
        // call.
        if (!TextUtils.isEmpty(cachedChannelId)) {
            return cachedChannelId;
        }

        String channelId = ServiceRouter.getInstance().getStatisticsService().getChannel();
        if (TextUtils.isEmpty(channelId)) {
            channelId = StringDecoder.decode("") + ServiceRouter.getInstance().getToolConfigService().getPrdId() + StringDecoder.decode("");
        } else {
            channelId += DeviceIdHelper.getAndroidId(context);
        }
        cachedChannelId = channelId;
        return channelId;
    }
}
