/*
 * Lists the SDK start-up steps an app implements. SceneAdsBootstrap calls initAdSdk and initUmeng
 * first and, outside restricted mode, then initDefault, initBugly, initJPush, initReporter,
 * queryFlag, requestUpdate and warmUp in that order.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.tool.network.response.IResponse;

/**
 * 应用启动时各 SDK 的初始化步骤，由 SceneAdsBootstrap 按顺序调用
 */
public interface SdkManager {

    void initDefault(Application application);

    void initWithKey(Application application, String suuid);

    /**
     * visitor is true in restricted mode, where the bootstrap runs only this step and initUmeng.
     */
    void initAdSdk(Application application, boolean visitor);

    void initUmeng(Application application, boolean visitor);

    void initJPush(Application application);

    void initBugly(Application application);

    void warmUp(Application application);

    void initGroupInfo(Application application);

    void queryConfig(IResponse<JSONObject> cb);

    void fetchFlag(IResponse<Boolean> cb);

    /**
     * The bootstrap passes a null callback here, so implementations must accept null.
     */
    void queryFlag(Context context, IResponse<Boolean> cb);

    void reportEvent(Context c, boolean visitor, String event, boolean or, IResponse cb);

    void requestUpdate(Context context);

    SceneAdParams buildAdParams(Application application);

    /**
     * Delegates to buildAdParams unless overridden.
     */
    default SceneAdParams createAdParams(Application application) {
        return buildAdParams(application);
    }

    default void reportAppCode(String code) {
    }

    /**
     * Does nothing unless overridden, although the bootstrap calls it on every non-restricted
     * start.
     */
    default void initReporter(Application application) {
    }

    // 分组信息取完后（成功或失败）
    default void onGroupInfoLoaded(Application application) {
    }

    default void applyGroupInfo(String groupInfo) {
    }
}
