package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

/** Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which is not served: only the members the project calls. A load never fills: it answers with its no-ad callback later on the main thread. */
public class NativeCPUManager {
    private final CPUAdListener listener;
    private int pageSize, timeoutMillis;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError("no ad", 0));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onCustomEvent(HashMap<String, Object> data);

        void onExitLp();
    }
}
