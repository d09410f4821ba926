/*
 * A full-screen translucent dialog with no title bar, used to show a native ad as an interstitial.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** 把原生广告当插屏展示的全屏对话框 */
public class NativeInteractionDialog extends Dialog {

    public NativeInteractionDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
