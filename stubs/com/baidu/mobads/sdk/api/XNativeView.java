package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which is not served: only the members the project calls. A load never fills: it answers with its no-ad callback later on the main thread. */
public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private boolean showProgress;
    private int barColor, backgroundColor, heightDp;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
    }

    public void setProgressBarColor(int color) {
        barColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setProgressHeightInDp(int dp) {
        heightDp = dp;
    }

    /** The stand-in plays no video: the view stays empty. */
    public void render() {
    }
}
