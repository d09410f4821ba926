/*
 * Carries a custom attribution controller's verdict back to the manager. The verdict is written
 * onto the device-activate bean, and the result is then applied on the UI thread.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;

public class ActivateAttributionCallback implements CustomAttributionController.Callback {

    public final ActivateResponseListener listener;
    public final DeviceActivateBean bean;

    public ActivateAttributionCallback(ActivateResponseListener listener, DeviceActivateBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onResult(boolean isNature) {
        bean.isLogicNature = isNature;
        // The result is posted to the UI thread whatever thread the controller answers on.
        ThreadUtils.runInUIThread(new ActivateAttributionRunnable(this, isNature));
    }
}
