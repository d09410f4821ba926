package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/** Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: only the members the project calls. A load never fills: it answers onNoAD/onError later on the main thread. */
public class UnifiedBannerView extends FrameLayout {
    private UnifiedBannerADListener listener;
    private int refresh;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> extra, String token) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void loadAD() {
        final UnifiedBannerADListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onNoAD(new AdError(5004, "no ad"));
        });
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
