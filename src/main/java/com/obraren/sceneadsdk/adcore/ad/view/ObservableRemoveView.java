/*
 * An invisible marker view that calls its RemoveListener when it is detached from the window,
 * which happens when its container leaves the window.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.view.View;

/** 一个不可见的哨兵 view：随所在容器一起被移出窗口时告诉监听者 */
public class ObservableRemoveView extends View {

    public interface RemoveListener {
        void onRemoved();
    }

    private RemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is optional; with none set, detaching does nothing.
        if (removeListener != null) {
            removeListener.onRemoved();
        }
    }
}
