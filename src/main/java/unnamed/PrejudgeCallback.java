/*
 * A single callback that hands over one attribution prejudge result bean.
 */
package unnamed;

import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

/** 归因预判结果回调 */
public interface PrejudgeCallback {
    void onResult(PrejudgeNatureBean bean);
}
