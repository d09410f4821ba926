/*
 * Base for ad loaders whose price arrives as an ECPM level in cents. It turns that level into a
 * price in yuan and names the loss reason to report when a bid loses. It records a failed show in
 * the stats and tells the listener, and it shows debug toasts.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/** 百度广告加载器的基类：百度的价格以 ECPM 等级（分）给出，竞败时向百度报原因 */
public abstract class BaseAdWorker extends AdLoader {

    /** 百度竞败原因：被其他广告源以更高价格胜出 */
    private static final String LOSS_REASON_PRICE = "203";

    public BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /** ECPM 等级（分）换成价格（元），无法解析时为 0 */
    public double parseEcpmLevel(String ecpmLevel) {
        // A null or empty level means no price, so the result is 0 and nothing is thrown.
        if (TextUtils.isEmpty(ecpmLevel)) {
            return 0;
        }
        try {
            // The level is in cents, so "250" gives 2.5.
            return Double.parseDouble(ecpmLevel) / 100;
        } catch (NumberFormatException e) {
            // A non-numeric level such as "abc" also gives 0 instead of throwing.
            return 0;
        }
    }

    public String getBiddingLossReason() {
        return LOSS_REASON_PRICE;
    }

    /** 展示失败：记下原因并告诉调用方 */
    public void noticeAdError(int code, String message) {
        // The stat gets the code and message joined by a dash, so 40001 and "no fill" become
        // "40001-no fill".
        showFailStat(code + "-" + message);
        // The failure is recorded even when the worker has no listener.
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    /** 调试模式下把信息提示出来 */
    public void debugToast(String message) {
        // Nothing shows outside debug mode or without a context; the ad id prefix tells which
        // position sent the message.
        if (SceneAdSdk.isDebug2() && context != null) {
            Toast.makeText(context, sceneAdId + " " + message, Toast.LENGTH_SHORT).show();
        }
    }
}
