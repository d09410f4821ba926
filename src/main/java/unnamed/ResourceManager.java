/*
 * A lazily created singleton that forwards each lookup and operation to the ResourceRegistry
 * singleton, passing the caller's string through as the registry key. It also holds a
 * ResourceStore that the other methods here do not use.
 */
package unnamed;

public class ResourceManager {

    private static volatile ResourceManager sInstance;
    private ResourceRegistry registry;

    private ResourceStore listener;

    private ResourceManager() {
        registry = ResourceRegistry.getInstance();
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static ResourceManager getInstance() {
        if (sInstance == null) {
            synchronized (ResourceManager.class) {
                if (sInstance == null) {
                    sInstance = new ResourceManager();
                }
            }
        }
        return sInstance;
    }

    public void setListener(ResourceStore listener) {
        this.listener = listener;
    }

    public long getResourceSize(String taskId) {
        return registry.getResourceSize(taskId);
    }

    public int getResourceStatus(String taskId) {
        return registry.getResourceStatus(taskId);
    }

    public void releaseAll() {
        registry.releaseAll();
    }

    public ResourceStore getListener() {
        return listener;
    }

    public ResourceHandle getHandle(String taskId) {
        return registry.getHandle(taskId);
    }

    public ResourceInfo getResourceInfo(String taskId) {
        return registry.getResourceInfo(taskId);
    }

    /**
     * Goes through the registry's get-or-create, so repeated calls with one path return the same
     * Resource.
     */
    public Resource getResource(String absPath) {
        return registry.createResource(absPath);
    }

    public void setResourceField(String taskId, String field) {
        registry.setResourceField(taskId, field);
    }

    public void dispatch(DownloadHandler handler) {
        registry.dispatch(handler);
    }
}
