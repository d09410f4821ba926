/*
 * A FrameLayout with only the XML constructor, so it is meant for layouts, not for creation in
 * code.
 */
package com.quavafen.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** 壁纸详情页里播放视频壁纸的视图 */
public class VideoPlayView extends FrameLayout {

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
