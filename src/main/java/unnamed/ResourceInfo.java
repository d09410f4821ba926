/*
 * Keeps a task id and the property map a ResourceStore returns for it, exposing its length, MD5
 * and absolute-path entries. tryLoad fills the map and registers a shared Resource for the loaded
 * path.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ResourceInfo {
    private String taskId;
    private Map<String, String> properties;

    public ResourceInfo(String taskId) {
        this.taskId = taskId;
        this.properties = new HashMap<>();
    }

    public String getLength() {
        return CollectionUtils.getString(properties, com.baidu.tts.f.g.LENGTH.b());
    }

    /**
     * The store prepares the items before the load, and tryLoad's result is discarded.
     */
    public void prepare(ItemList items, ResourceStore store) {
        store.prepareItems(items);
        tryLoad(store);
    }

    public String getMd5() {
        return CollectionUtils.getString(properties, com.baidu.tts.f.g.MD5.b());
    }

    public String getAbsPath() {
        return CollectionUtils.getString(properties, com.baidu.tts.f.g.ABS_PATH.b());
    }

    /**
     * Replaces the map with the store's result; an empty result gives false, and a result lacking
     * an absolute path also drops the store's entry for this task before returning false.
     */
    public boolean tryLoad(ResourceStore store) {
        properties = store.loadInfo(taskId);
        if (CollectionUtils.isEmpty(properties)) {
            return false;
        }

        String absPath = properties.get(com.baidu.tts.f.g.ABS_PATH.b());
        if (StringUtils2.isEmpty(absPath)) {
            store.invalidate(taskId);
            return false;
        }

        ResourceRegistry registry = ResourceRegistry.getInstance();
        Resource resource = registry.createResource(absPath);
        resource.bindTask(taskId);
        return true;
    }
}
