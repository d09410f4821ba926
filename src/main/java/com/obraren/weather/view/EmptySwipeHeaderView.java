/*
 * Acts as a SmartRefresh pull-to-refresh header that draws nothing and ignores every callback from
 * jt0: it reports the Scale spinner style, hands back itself as the header view, returns 0 and
 * false from the two value-returning callbacks, and leaves all other overrides empty.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import unnamed.jt0;
import unnamed.lt0;
import unnamed.mt0;

public class EmptySwipeHeaderView extends View implements jt0 {

    public EmptySwipeHeaderView(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @NonNull
    @Override
    public View getView() {
        // The layout receives this plain, empty View as its header.
        return this;
    }

    @Override
    public void o000OoO(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void oOo00O00(@NonNull lt0 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void oo0o0000(@NonNull mt0 layout, int height, int maxDragHeight) {

    }

    @Override
    public int oo0o0oO(@NonNull mt0 layout, boolean success) {
        return 0;
    }

    @Override
    public void ooooO00(@NonNull mt0 layout, int height, int maxDragHeight) {

    }

    @Override
    public boolean o0oOoooo() {
        return false;
    }

    @Override
    public void o00Ooo0o(@NonNull mt0 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void oOO00ooo(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

}
