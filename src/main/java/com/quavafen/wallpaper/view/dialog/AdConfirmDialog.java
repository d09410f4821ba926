/*
 * Adds nothing to AdAskDialog; it only gives the confirmation dialog a type of its own.
 */
package com.quavafen.wallpaper.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/** 壁纸详情页的确认弹窗：询问弹窗（广告位、关闭/取消/确认）的一种 */
public class AdConfirmDialog extends AdAskDialog {

    public AdConfirmDialog(@NonNull Context context) {
        super(context);
    }
}
