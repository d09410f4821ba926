/*
 * Adds a lazily created loading dialog to BaseFragment. The dialog is built through createDialog
 * only when first needed, shown only if it is not already showing, and dismissed by
 * hideLoadingDialog. onDestroy dismisses and drops it, so a later show builds a new one.
 * Subclasses can override createDialog to supply a different dialog.
 */
package com.obraren.tools.fragment;

import android.app.Dialog;

import com.sensorsdata.analytics.android.sdk.dialog.SensorsDataLoadingDialog;

/**
 * Loading加载
 */

public abstract class BaseLoadingFragment extends BaseFragment {
    /**
     * Stays null until showLoadingDialog or setDialogMessage creates it.
     */
    public Dialog loadingDialog;

    /**
     * 隐藏加载
     */
    public void hideLoadingDialog() {
        if (isLoadingDialogShow()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 加载Dialog是否正在显示
     * @return
     */
    public boolean isLoadingDialogShow() {
        // A dialog that was created and then dismissed counts as not showing.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * 清除生命周期中的加载Dialog
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Dropping the reference makes a later showLoadingDialog build a fresh dialog instead
            // of reusing this one.
            loadingDialog = null;
        }
    }

    /**
     * 创建Dialog
     * @return
     */
    public Dialog createDialog() {
        // Built from getContext(), so this should be called while the fragment is attached.
        return new SensorsDataLoadingDialog(getContext());
    }

    /**
     * 如未创建则创建Dialog，文本不做设置
     * @param message
     */
    public void setDialogMessage(String message) {
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
    }

    /**
     * 显示加载Dialog
     */
    public void showLoadingDialog() {
        // Nothing is created or shown once the fragment is detached.
        if (isDetached()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }
}
