/*
 * Adds a single, lazily created loading dialog to BaseActivity, with createLoadingDialog as the
 * override point for its type. The dialog is built on first show, shown or hidden only when its
 * current state calls for it, and dismissed and released in onDestroy.
 */
package com.obraren.tools.activity;

import android.app.Dialog;

import com.sensorsdata.analytics.android.sdk.dialog.SensorsDataLoadingDialog;

public class BaseLoadingActivity extends BaseActivity {
    /**
     * 加载对话框
     */
    public Dialog loadingDialog;

    /**
     * 创建加载对话框
     */
    public Dialog createLoadingDialog() {
        return new SensorsDataLoadingDialog(BaseLoadingActivity.this);
    }

    /**
     * 加载完成后
     */
    public void onAfterLoad() {
    }

    /**
     * 加载中停止
     */
    public void hideLoadingDialog() {
        if (isLoadingDialogShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 是否正在显示加载对话框
     *
     * @return true-正在显示加载对话框；false-没有显示加载对话框;
     */
    public boolean isLoadingDialogShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void setDialogMessage(String message) {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
    }

    /**
     * 正在加载中...
     */
    public void showLoadingDialog() {
        // Nothing is shown for a destroyed or finishing activity; otherwise the dialog is created
        // once and reused, and the showing check keeps show from being called twice.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        if (!isLoadingDialogShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 重新加载
     */
    public void onReload() {
    }
}
