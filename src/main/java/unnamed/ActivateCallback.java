/*
 * Implementers receive the activation result as a single DeviceActivateBean in onResult.
 */
package unnamed;

import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;

/** 设备激活结果回调 */
public interface ActivateCallback {
    void onResult(DeviceActivateBean bean);
}
