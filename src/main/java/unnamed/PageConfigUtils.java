/*
 * Looks up one weather page module by its config key in a list. It never returns null, so callers
 * always get an object whose fields they check one by one.
 */
package unnamed;

import com.obraren.weather.model.bean.PageConfigBean;

import java.util.List;

/** 页面配置：按模块 key 取出对应的天气模块 */
public class PageConfigUtils {

    /** 模块 key：4、5 号模块 */
    public static final String configKeyFour = "4";
    public static final String configKeyFive = "5";

    /** 取 key 对应的模块；没有时给空模块（调用方逐项判空） */
    public static PageConfigBean.WeatherPageDTO findWeatherPage(List<PageConfigBean.WeatherPageDTO> pages, String configKey) {
        // configKey must be non-null because equals is called on it. Null entries in the list are
        // skipped, and the first matching entry wins.
        if (pages != null) {
            for (PageConfigBean.WeatherPageDTO page : pages) {
                if (page != null && configKey.equals(page.configKey)) {
                    return page;
                }
            }
        }
        // A new empty module is made on each call that finds no match, including when the list is
        // null.
        return new PageConfigBean.WeatherPageDTO();
    }
}
