/*
 * A FrameLayout with only the XML constructor, so it can be declared in layouts but not built in
 * code.
 */
package com.quavafen.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** 壁纸详情页放广告的容器 */
public class AdContainer extends FrameLayout {

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
