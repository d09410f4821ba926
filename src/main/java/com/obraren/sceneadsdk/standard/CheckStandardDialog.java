/*
 * Shows a one-button AlertDialog with a caller-supplied message on the stored Activity.
 */
package com.obraren.sceneadsdk.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** 合规检查的弹窗：列出没开启的组件与开启的必要性 */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String description) {
        // Showing a dialog on a finishing Activity can fail with a bad window token, so the dialog
        // is skipped.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
