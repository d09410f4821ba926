/*
 * Holds an Activity and shows a two-button AlertDialog that runs one of the two given runnables.
 */
package com.obraren.sceneadsdk.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

/** 首次启动的隐私协议弹窗：同意/不同意 */
public class PrivacyAgreementDialog {
    private final Activity activity;

    public PrivacyAgreementDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable onAgree, Runnable onRefuse) {
        // Not cancelable, so back presses and outside taps cannot dismiss it without a choice.
        // Both runnables must be non-null because the handlers call them directly.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> onAgree.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onRefuse.run())
                .show();
    }
}
