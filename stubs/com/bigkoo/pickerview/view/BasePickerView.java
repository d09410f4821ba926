// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView (not served), with the
// obfuscated member names its subclass calls: a panel at the bottom of the activity's content over a
// dimmed layer (or in a dialog), shown and dismissed.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import unnamed.PickerViewConfig;

/**
 * Builds the picker panel in code, as a white container at the bottom of a dimmed full-screen
 * layer. Show and dismiss then add that layer under the activity's content view and remove it
 * again, unless dialog mode is on.
 */
public class BasePickerView {

    /** 选择器配置 */
    protected PickerViewConfig oo0OOo00;
    /** 触发弹出的 View */
    protected View oooo0000;
    /** 内容容器 */
    protected ViewGroup oOOoOOOO;

    private final Context context;
    private FrameLayout rootView;
    private ViewGroup decorView;
    private Dialog dialog;
    private Animation inAnim;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** 是否以对话框形式弹出 */
    public boolean o0OoooO0() {
        return false;
    }

    /** initViews：半透明遮罩 + 底部内容容器 */
    protected void oOo00O() {
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setClickable(true);
        if (!o0OoooO0()) {
            rootView.setBackgroundColor(0x60000000);
            decorView = oo0OOo00 != null && oo0OOo00.decorView != null ? oo0OOo00.decorView
                    : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        FrameLayout content = new FrameLayout(context);
        content.setClickable(true);
        content.setBackgroundColor(0xFFFFFFFF);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        oOOoOOOO = content;
    }

    /** initAnim：从底部滑入 */
    protected void ooooO00() {
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(200);
    }

    /** initEvents：返回键关闭 */
    protected void ooOOOoo() {
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    /** 点击遮罩是否关闭 */
    protected void o00o0OoO(boolean cancelable) {
        rootView.setOnClickListener(cancelable ? v -> dismiss() : null);
    }

    public View o00oo(int id) {
        return oOOoOOOO.findViewById(id);
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (o0OoooO0()) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.show();
        } else {
            decorView.addView(rootView);
            oOOoOOOO.startAnimation(inAnim);
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Removes the panel at once with no exit animation, where the library's BasePickerView can
     * first play a slide-out animation and remove the view when it ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            decorView.removeView(rootView);
        }
    }

    /** 确定/取消后关闭 */
    public void oOOo0Oo() {
        dismiss();
    }
}
