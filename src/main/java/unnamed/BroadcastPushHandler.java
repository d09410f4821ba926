/*
 * Guide controller triggered by a broadcast action. init registers an ActionReceiver on the given
 * context with a high-priority filter for one action. When that action arrives, the receiver calls
 * the controller's start2. isEligible admits a guide ad config only when it both auto-refreshes
 * and preloads, and logs which check failed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 通过广播触发的引导控制器
 */
public final class BroadcastPushHandler extends GuideController {

    public BroadcastPushHandler(@NonNull GuideState guideState) {
        super(guideState);
    }

    @Override
    public void init(Context context) {
        IntentFilter filter = new IntentFilter();
        // IntentFilter accepts priorities from -1000 to 1000. 1000 is the top value and only sets
        // the delivery order of ordered broadcasts.
        filter.setPriority(1000);
        filter.addAction(StringDecoder.decode(""));
        // A new receiver is created and registered on each call, so calling init twice makes
        // start2 run twice per broadcast.
        context.registerReceiver(new ActionReceiver(this), filter);
    }

    @Override
    public boolean isEligible(GuideAdConfig adConfig) {
        // The auto-refresh check comes first, so a config that fails both checks logs only this
        // message.
        if (!adConfig.isAutoRefresh()) {
            LogUtils.logd(TAG, StringDecoder.decode(""));
            return false;
        }

        if (!adConfig.isPreload()) {
            LogUtils.logd(TAG, StringDecoder.decode(""));
            return false;
        }

        return true;
    }

    @Override
    public String getGuideName() {
        return StringDecoder.decode("");
    }

    public static class ActionReceiver extends BroadcastReceiver {

        private final GuideController handler;

        public ActionReceiver(@NonNull GuideController handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is given to the Sensors Data push auto-track helper before the action
            // is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    // Null intents, null actions and any other action are ignored.
                    if (StringDecoder.decode("").equals(action)) {
                        handler.start2();
                    }
                }
            }
        }
    }
}
