package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕工具类
 *
 */
public final class DisplayUtils {

	/**
	 * 获取屏幕宽度
	 * 
	 * @param ctx
	 *            Context
	 * @return 屏幕宽度
	 */
	public static int getScreenWidth(Context ctx) {
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * dip转为pix用来适配分辨率
	 * 
	 * @param ctx
	 *            Context
	 * @param dip
	 *            dip
	 * @return 像素值
	 */
	public static int dpToPx(Context ctx, double dip) {
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		return (int) (dip * dm.density + 0.5);

	}

	public static int dp2px(float dip) {
		return (int) (dip * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
