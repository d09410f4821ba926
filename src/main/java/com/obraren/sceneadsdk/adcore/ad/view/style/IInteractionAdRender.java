/*
 * An interstitial-style native ad renderer that adds a countdown view and shows the remaining
 * time.
 */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.widget.TextView;

/** 插屏式原生广告的渲染：多一个倒计时 */
public interface IInteractionAdRender extends INativeAdRender {
    TextView getCountdownTV();

    void renderCountdownTime(int countdownTime);
}
