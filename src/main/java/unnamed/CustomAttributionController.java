/*
 * Asynchronous hook: the implementation receives the bean and must report its decision later by
 * calling Callback.onResult.
 */
package unnamed;

import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

/** 接入方自定义的自然量判断：拿到归因结果后给出是否按自然量处理 */
public interface CustomAttributionController {
    void check(PrejudgeNatureBean bean, Callback callback);

    interface Callback {
        void onResult(boolean isLogicNature);
    }
}
