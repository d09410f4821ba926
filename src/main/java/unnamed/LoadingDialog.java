/*
 * Shows one spinner dialog over an activity that the user cannot cancel. The static field keeps
 * the current dialog, so show() first closes any earlier one and dismiss() can close it from
 * anywhere.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * 设置壁纸时的加载提示
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Activity activity) {
        dismiss();
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
