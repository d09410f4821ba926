/*
 * Single-method callback that receives the custom view so callers can set it up further.
 */
package unnamed;

import android.view.View;

/**
 * 选择器自定义布局填充后回调
 */
public interface CustomViewListener {
    void customLayout(View v);
}
