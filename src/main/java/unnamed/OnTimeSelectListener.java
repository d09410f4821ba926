/*
 * One callback that carries the Date currently chosen while the picker scrolls.
 */
package unnamed;

import java.util.Date;

/**
 * 选择器滚动中选中的时间变化
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date);
}
