package unnamed;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

public interface DrawableProvider {

    /**
     * 获取指定日期的图片
     *
     * @param selectDate 日期
     * @param width      宽度
     * @param height     高度
     * @return 图片
     */
    Drawable getDrawable(LocalDate selectDate, int width, int height);
}
