/*
 * Shows custom toasts built from the widget_toast layout, either as text only or with an icon. The
 * loading, success and warning variants only choose a drawable and pass it to showIconToast. A
 * static initializer sets toast gravity once, when the class loads, so it runs before the first
 * show call.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.R;

public class ToastUtil {

    static {
        // The offset is negated so toasts sit above center by the base_dp_100 dimension; casting
        // the float to int drops any fractional pixel.
        int dimensionPixelOffset = (int) Utils.getApp().getResources().getDimension(R.dimen.base_dp_100);
        ToastUtils.make().setGravity(Gravity.CENTER, 0, -dimensionPixelOffset);
    }


    public static void showIconToast(String content, int imgRes) {

        // The inflater service name comes from StringDecoder; inflating with a null root means the
        // layout's root params are not resolved against any parent.
        View view = ((LayoutInflater) Utils.getApp().getSystemService(StringDecoder.decode(""))).inflate(R.layout.widget_toast, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        // The icon is forced visible here so it shows whatever visibility the layout gives it by
        // default.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(imgRes);
        TextView textView = view.findViewById(R.id.tv_msg);
        textView.setText(content);
        ToastUtils.make().show(view);
    }

    public static void showLoadingToast(String content) {
        showIconToast(content, R.drawable.toast_loading);
    }

    public static void showSuccessToast(String content) {
        showIconToast(content, R.drawable.toast_success);
    }

    public static void showWarningToast(String content) {
        showIconToast(content, R.drawable.toast_warn);
    }

    public static void showTextToast(String content) {
        // Unlike showIconToast, the icon view is left untouched, so it keeps the visibility
        // defined in the layout.
        View view = ((LayoutInflater) Utils.getApp().getSystemService(StringDecoder.decode(""))).inflate(R.layout.widget_toast, null);
        TextView textView = view.findViewById(R.id.tv_msg);
        textView.setText(content);
        ToastUtils.make().show(view);
    }

}
