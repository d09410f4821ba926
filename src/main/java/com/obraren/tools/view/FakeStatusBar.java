/*
 * A blank view that sizes itself to full width and to the device's status bar height. It lets
 * layouts reserve space under a transparent status bar.
 */
package com.obraren.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import unnamed.StatusBarUtils;

/**
 * 透明状态栏的实现View
 *
 */

public class FakeStatusBar extends View {
    public FakeStatusBar(Context context) {
        this(context, null);
    }

    /**
     * 应用类似状态栏的高度
     */
    private void applyStatusBarHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
        setLayoutParams(lp);
    }

    public FakeStatusBar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeStatusBar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Posting delays the resize until the view is attached, when getLayoutParams is no longer
        // null.
        post(() -> applyStatusBarHeight());
    }
}
