/*
 * Base for loaders of the Kuaishou SDK. It builds a KsScene builder from the numeric position id
 * with reward callback extras attached. It also copies app name, developer, package and
 * description into the statistics bean from the AdInfo that a subclass returns from
 * getAdvertisersInformation.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class KuaishouAdLoader extends AdLoader {

    public KuaishouAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, adPosition, adListener, params, sceneAdId);
    }

    public KsScene.Builder createSceneBuilder() {
        // Long.parseLong throws NumberFormatException when positionId is null or not numeric.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> rewardCallbackExtraData = new HashMap<>();
        // Two entries, with values from makeRewardCallbackUserid and makeRewardCallbackExtraData,
        // go to the SDK as reward callback data.
        rewardCallbackExtraData.put(StringDecoder.decode(""), makeRewardCallbackUserid());
        rewardCallbackExtraData.put(StringDecoder.decode(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(rewardCallbackExtraData);
        return builder;
    }

    @Override
    public void setAdvertisersEvent() {
        AdInfo data;
        try {
            //拿到后需要判空一下，有可能为空

            data = (AdInfo) getAdvertisersInformation();
            if (data == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.loge(null, StringDecoder.decode(""));
            return;
        }

        AdInfo.AdBaseInfo adBaseInfo = data.adBaseInfo;
        if (adBaseInfo != null) {
            // A non-empty appName also fills developer and package name; otherwise productName is
            // stored as the name and those two fields are not set.
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(data.adBaseInfo.appName);
                //保存开发者名称
                mStatisticsAdBean.setAdAppDeveloperName(data.adBaseInfo.corporationName);
                //保存app 的包名
                mStatisticsAdBean.setAdAppPackageName(data.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(data.adBaseInfo.productName);
            }
            //广告描述
            mStatisticsAdBean.setAdDesc(data.adBaseInfo.adDescription);
        }
    }
}
