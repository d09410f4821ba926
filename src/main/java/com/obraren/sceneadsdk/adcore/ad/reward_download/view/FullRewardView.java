/*
 * Creates an empty overlay sized to fill its parent and marked not clickable, so it does not
 * consume taps and they can reach views beneath it.
 */
package com.obraren.sceneadsdk.adcore.ad.reward_download.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** 下载引导：铺满插屏的透明层，一点即落到下面的广告上 */
public class FullRewardView extends FrameLayout {

    public FullRewardView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(false);
    }
}
