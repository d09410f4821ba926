/*
 * Static helper showing an AlertDialog with the given message: ok runs onAgree and cancel runs
 * onRefuse.
 */
package com.obraren.sceneadsdk.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

/** 隐私协议更新弹窗：展示新内容，同意或拒绝 */
public class PrivacyAgreementVChangeDialog {

    public static void show(Activity activity, String content, Runnable onAgree, Runnable onRefuse) {
        // Not cancelable, so the user must choose one of the two buttons.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, (d, w) -> onAgree.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onRefuse.run())
                .show();
    }
}
