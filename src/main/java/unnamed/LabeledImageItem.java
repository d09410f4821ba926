/*
 * An item that binds itself to a View and supplies a string label, image and tag.
 */
package unnamed;

import android.view.View;

public interface LabeledImageItem {
    void bindView(View view);

    /**
     * 获取标题
     */
    String getLabel();

    /**
     * 获取图片资源
     */
    String getImage();

    /**
     * 获取标签
     */
    String getTag();

}
