/*
 * Eager singleton that changes a Resources object's configuration in place and returns the same
 * object: adaptResources pins the font scale to 1, and originalResources puts back the scale
 * recorded on the first adapt.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 页面资源适配：适配时字体不随系统字体大小缩放，不适配时用系统的字体缩放
 */
public class ResourcesAdapter {

    private static final ResourcesAdapter instance = new ResourcesAdapter();

    // 系统设置的字体缩放，第一次适配前记下
    private float systemFontScale;

    public static ResourcesAdapter getInstance() {
        return instance;
    }

    public Resources adaptResources(Resources resources) {
        Configuration config = resources.getConfiguration();
        if (config.fontScale != 1f) {
            // For example, a system scale of 1.15 is recorded on the first call, and each call
            // then sets 1. Zero means nothing has been recorded yet.
            if (systemFontScale == 0f) {
                systemFontScale = config.fontScale;
            }
            updateFontScale(resources, 1f);
        }
        return resources;
    }

    public Resources originalResources(Resources resources) {
        // If adaptResources never saw a scale other than 1, nothing was recorded and the resources
        // are left as they are.
        if (systemFontScale != 0f && resources.getConfiguration().fontScale != systemFontScale) {
            updateFontScale(resources, systemFontScale);
        }
        return resources;
    }

    private void updateFontScale(Resources resources, float fontScale) {
        // Works on a copy, and updateConfiguration then applies the change to the Resources.
        Configuration config = new Configuration(resources.getConfiguration());
        config.fontScale = fontScale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
