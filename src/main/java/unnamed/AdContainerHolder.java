/*
 * Exposes one ViewGroup field through a getter; the field starts as null.
 */
package unnamed;

import android.view.ViewGroup;

/** 持有插屏广告展示所在的容器 */
public class AdContainerHolder {
    private ViewGroup adContainer;

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
