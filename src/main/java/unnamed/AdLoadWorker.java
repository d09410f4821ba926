/*
 * Logs and reports ad loading on top of FallbackAdLoader: construction logs the source type, and
 * loadAfterInit runs the parent load and then sends a channel-tagged stats event. A load failure
 * is only logged, and the message names the source type, or the platform when no usable source
 * type is known.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Locale;

public class AdLoadWorker extends FallbackAdLoader {

    public AdLoadWorker(Context context,
                        AdSource sourceManager,
                        PositionConfigBean.PositionConfigItem configItem,
                        IAdListener adListener,
                        AdWorkerParams adWorkerParams,
                        String positionId) {
        super(context, sourceManager, configItem, adListener, adWorkerParams, positionId);
        // Logged after super returns because sourceType is read from the parent, which the parent
        // constructor fills from its arguments.
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + sourceType);
    }

    @Override
    public void loadAfterInit() {
        super.loadAfterInit();
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + sourceType);
        // The event name is sourceType and platform joined between decoded fragments. It is built
        // after super.loadAfterInit() so the event follows the load attempt.
        String disGuise = StringDecoder.decode("") + sourceType
                + StringDecoder.decode("") + platform
                + StringDecoder.decode("");
        StatsReporter.reportEventWithChannel(context, disGuise);

    }

    @Override
    public void onLoadAdFailed(String reason) {
        // Fall back to the platform when no specific source type is known
        String sourceTypeStr = "";
        // A source type equal to the decoded constant is treated like an empty one. It counts as
        // not specific, so the platform is used instead.
        if(TextUtils.isEmpty(sourceType) || StringDecoder.decode("").equals(sourceType)){
            sourceTypeStr = platform;
        }else {
            sourceTypeStr = sourceType;
        }
        // Locale.CHINA fixes number formatting in the message. The four arguments must match the
        // placeholders of the decoded format string in this order.
        String message = String.format(Locale.CHINA, StringDecoder.decode("")
                , AdLoadWorker.class.getSimpleName()
                , sceneAdId,positionId
                , sourceTypeStr);
        LogUtils.loge(AD_LOG_TAG, message);
    }
}
