/*
 * A view with a translucent black background; it stores the given adPath and detaches itself from
 * its parent when tapped.
 */
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 游戏引导层：盖在整个窗口上的一层半透明蒙层，点一下就移走。adPath 是打开游戏的入口。
 */
public class GameGuideLayout extends FrameLayout {

    private final SceneAdPath adPath;

    public GameGuideLayout(Activity activity, SceneAdPath adPath) {
        super(activity);
        this.adPath = adPath;
        setBackgroundColor(Color.parseColor("#99000000"));
        setOnClickListener(v -> {
            // Without a ViewGroup parent, such as before the view is attached, a tap does nothing.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }
}
