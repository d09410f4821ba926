package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * 以Application和Activity进行初始化的回调
 */

public interface ActivityInitializer {
    /**
     * 初始化方法
     *
     * @param application 该app的application
     * @param activity    当前的activity
     */
    void init(Application application, Activity activity);
}
