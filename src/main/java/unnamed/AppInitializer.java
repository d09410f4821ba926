package unnamed;

import android.app.Application;

/**
 * 应用初始化器
 *
 */
public interface AppInitializer {

    /**
     * 初始化调用
     */
    void init(Application application);
}
