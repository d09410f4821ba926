/*
 * Looks up dimensions, drawables and colours by resource id, using the application context from
 * Utils.getApp().
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * 读取资源中的尺寸
 */
public class DimenUtils {

    /**
     * 按资源id取尺寸(px)，取不到时返回默认值
     */
    public static float getDimension(int resId, float defValue) {
        // Only this lookup has a fallback. Here a NotFoundException returns defValue, while
        // getDrawable and getColor don't catch it.
        try {
            return Utils.getApp().getResources().getDimension(resId);
        } catch (Resources.NotFoundException e) {
            return defValue;
        }
    }

    /**
     * 按资源id取图片
     */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(Utils.getApp(), resId);
    }

    /**
     * 按资源id取颜色
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(Utils.getApp(), resId);
    }
}
