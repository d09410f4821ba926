/*
 * Outcome of a position config request: onSuccess receives the bean, and onFailure receives a
 * numeric code with a message.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;

/** 广告位配置的回调 */
public interface ConfigCallback {
    void onSuccess(PositionConfigBean positionConfigBean);

    void onFailure(int code, String message);
}
