package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Cached page data (the home page's last page config as JSON), kept in shared preferences.
 */
public class CacheUtils {

    public static String getString(String key) {
        return SPUtils.getInstance("page_cache").getString(key, null);
    }
}
