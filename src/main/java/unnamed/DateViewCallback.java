package unnamed;

import android.view.View;

import java.util.Date;

/**
 * 日期视图回调
 */

public interface DateViewCallback {

    /**
     * @param date 视图对应的日期
     * @param view 日期视图
     */
    void onDateViewChanged(Date date, View view);
}
