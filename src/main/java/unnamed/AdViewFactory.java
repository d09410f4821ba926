package unnamed;

import android.content.Context;
import android.view.View;

/**
 * 模板布局填充器
 */
public interface AdViewFactory<T> {

    /**
     * 填充模板布局
     */
    View createView(Context context);

    /**
     * 填充动态数据
     *
     * @param position 列表中下标
     */
    void bindView(Context context, int position, T data);
}
