/*
 * Wraps a NativeCPUManager for one configured content slot. The constructor checks the config and
 * sets the page size, timeout and request parameters on the manager. It also wires a listener that
 * turns each returned IBasicCPUData into a BaiduInfoData tagged with the slot's content config.
 * Each loadAd call asks for the next page number, and results or errors go to the
 * InfoNativeListener. With a null config or an empty source id, no manager is created and loadAd
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.obraren.content.ContentLog;
import com.obraren.content.baidu.R;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoNativeListener;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BaiduCpuInfoLoader {
    private NativeCPUManager cpuManager;
    private int pageSize;
    /**
     * Page number of the latest request. It rises before each load and drops on error, so a failed
     * page is asked for again: if page 1 fails, the count returns to 0 and the next load asks for
     * 1 again.
     */
    private int requestCount = 0;
    /**
     * Stays true until the first non-empty result, so the show statistic is sent once per loader.
     */
    private boolean loading;

    public BaiduCpuInfoLoader(Context context, ContentRequestConfig config, InfoNativeListener listener) {
        if (null == config) {
            return;
        }
        // This value is passed as the second loadAd argument and as the key string in
        // onLoadedContent. The number of items per page comes from config.getPageSize() instead.
        this.pageSize = config.parseChannelId();
        String adId = config.getSourceId();
        if (TextUtils.isEmpty(adId)){
            if (null != listener) {
                listener.onLoadedContentError("请在后台配置资源位(百度appId)");
            }
            ContentLog.e("info_baidu", "请在后台配置资源位(百度appId)");
            return;
        }
        loading = true;
        CpuAdListenerAdapter adListener = new CpuAdListenerAdapter() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // A null or empty list notifies the listener of nothing.
                if (list != null && !list.isEmpty()) {
                    List<InfoData> result = new ArrayList<>();
                    for (IBasicCPUData data : list) {
                        BaiduInfoData innerData = new BaiduInfoData(data);
                        innerData.setContentConfig(config.getContentConfig());
                        result.add(innerData);
                    }

                    if (loading) {
                        ContentStatistics.newRequest("Hummer_info_show").config(config.getContentConfig()).request();
                        loading = false;
                    }

                    if (null != listener) {
                        listener.onLoadedContent(String.valueOf(pageSize), result);
                    }
                }
            }

            @Override
            public void onAdError(String msg, int i) {
                ContentLog.e("info_baidu", "请求错误无内容&广告" + i + " : " + msg);
                if (null != listener) {
                    if (!TextUtils.isEmpty(msg) && msg.contains("java.net.UnknownHostException: Unable to resolve host")) {
                        listener.onLoadedContentError(UserIdProvider.getContext().getString(R.string.content_sdk_error_message_network_error));
                    } else {
                        listener.onLoadedContentError(msg);
                    }
                }

                --requestCount;
            }

            public void onCustomEvent(HashMap<String, Object> hashMap) {
            }

            @Override
            public void onExitLp() {

            }
        };

        cpuManager = new NativeCPUManager(context, adId, adListener);
        cpuManager.setPageSize(config.getPageSize()); // 单页返回cpu 广告数量
        cpuManager.setRequestTimeoutMillis(config.getRequestTimeout());
        cpuManager.setRequestParameter(config.buildAdRequest());
        loading = true;
    }

    public void loadAd() {
        if (null == cpuManager) {
            return;
        }
        cpuManager.loadAd(++requestCount, pageSize, true);
    }

}
