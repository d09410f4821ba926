/*
 * Carries a custom attribution controller's verdict on a prejudge result back to the manager. The
 * verdict is written onto the bean, and the result is then applied on the UI thread.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

public class PrejudgeAttributionCallback implements CustomAttributionController.Callback {

    public final PrejudgeResponseListener listener;
    public final PrejudgeNatureBean bean;

    public PrejudgeAttributionCallback(PrejudgeResponseListener listener, PrejudgeNatureBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onResult(boolean isNature) {
        bean.isLogicNature = isNature;
        // The result is posted to the UI thread whatever thread the controller answers on.
        ThreadUtils.runInUIThread(new PrejudgeAttributionRunnable(this, isNature));
    }
}
