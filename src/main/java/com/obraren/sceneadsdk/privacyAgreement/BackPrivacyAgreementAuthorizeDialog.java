/*
 * Static helper showing an AlertDialog with two buttons and no title or message.
 */
package com.obraren.sceneadsdk.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

/** 撤回隐私授权的确认弹窗：保留或确认撤回 */
public class BackPrivacyAgreementAuthorizeDialog {

    public static void show(Activity activity, Runnable onKeep, Runnable onRevoke) {
        // The positive button shows the cancel label and keeps consent; the negative button shows
        // ok and revokes it.
        new AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.cancel, (d, w) -> onKeep.run())
                .setNegativeButton(android.R.string.ok, (d, w) -> onRevoke.run())
                .show();
    }
}
