/*
 * Flattens a preload config into entries, one per item that has both a launch and a launch param,
 * skipping items missing either. Fields come from three levels: id, sort and ad source from the
 * item, type id from the launch, and package, download URL and app name from the param. Lombok
 * @Data generates the setters and getters used here.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.predownload.PreloadConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;

/**
 * 预加载实体
 *
 * @see PreloadConfig
 */
@Data
public class PreloadEntry {

    private int id;

    private String downloadUrl;

    private String packageName;

    private String appName;

    private String adSourceId;

    private int typeId;

    private int sort;

    /**
     * 将预加载配置信息列表转换为实体列表
     * @param preloadConfig 预加载配置信息
     * @return 预加载实体列表
     */
    public static List<PreloadEntry> fromPreloadConfig(PreloadConfig preloadConfig) {
        // A null config or null list yields this empty mutable list, never null.
        List<PreloadEntry> results = new ArrayList<>();
        // 无预加载配置无需处理
        if (preloadConfig == null || preloadConfig.getList() == null) {
            return results;
        }

        List<PreloadConfig.PreloadItem> list = preloadConfig.getList();
        for (int i = 0; i < list.size(); i++) {
            PreloadConfig.PreloadItem preloadItem = list.get(i);
            PreloadConfig.Launch launch = preloadItem.getLaunch();
            if (launch == null) {
                continue;
            }

            PreloadConfig.LaunchParam param = launch.getParam();
            if (param == null) {
                continue;
            }

            PreloadEntry entry = new PreloadEntry();
            entry.setPackageName(param.getPackageName());
            entry.setDownloadUrl(param.getDownloadUrl());
            entry.setAppName(param.getAppName());
            entry.setSort(preloadItem.getSort());
            entry.setAdSourceId(preloadItem.getAdSourceId());
            entry.setTypeId(launch.getTypeId());
            entry.setId(preloadItem.getId());
            results.add(entry);
        }

        // Ascending by sort, so sorts 3, 1, 2 come out as 1, 2, 3; Collections.sort is stable, so
        // equal sorts keep config order.
        Collections.sort(results, (src, dest) -> src.getSort() - dest.getSort());
        return results;
    }
}
