/*
 * A lazily created singleton with three concurrent maps of handles, resource infos and resources,
 * each keyed by a string. Every lookup is get-or-create through putIfAbsent, so concurrent callers
 * with one key share one instance. findResource chains two maps, getting or creating the info for
 * a key and then the resource for that info's absolute path; the resource status, size and field
 * methods go through it.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceRegistry {

    private static volatile ResourceRegistry sInstance;
    private ConcurrentHashMap<String, ResourceHandle> handles;
    private ConcurrentHashMap<String, ResourceInfo> resourceInfos;
    private ConcurrentHashMap<String, Resource> resources;

    private ResourceRegistry() {
        handles = new ConcurrentHashMap<>();
        resourceInfos = new ConcurrentHashMap<>();
        resources = new ConcurrentHashMap<>();
    }

    public static ResourceRegistry getInstance() {
        if (sInstance == null) {
            synchronized (ResourceRegistry.class) {
                if (sInstance == null) {
                    sInstance = new ResourceRegistry();
                }
            }
        }
        return sInstance;
    }

    public void setResourceField(String absPath, String field) {
        Resource resource = findResource(absPath);
        if (resource != null) {
            resource.setValue(field);
        }
    }

    public int getResourceStatus(String absPath) {
        Resource resource = findResource(absPath);
        return resource.getStatus();
    }

    public long getResourceSize(String absPath) {
        Resource resource = findResource(absPath);
        return resource != null ? resource.getSize() : 0L;
    }

    /**
     * A new Resource is built on every call and dropped if one already exists; a null path makes
     * ConcurrentHashMap throw, which is caught and turned into null.
     */
    public Resource createResource(String absPath) {
        try {
            Resource res = new Resource(absPath);
            Resource existing = resources.putIfAbsent(absPath, res);
            return existing == null ? res : existing;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Releases each handle but leaves it in the map, so a later getHandle for that key returns the
     * released handle.
     */
    public void releaseAll() {
        Iterator<ResourceHandle> it = handles.values().iterator();
        while (it.hasNext()) {
            it.next().release();
        }
    }

    /**
     * Since getResourceInfo creates an info when none exists, the result is null only if that
     * creation throws.
     */
    public Resource findResource(String absPath) {
        ResourceInfo info = getResourceInfo(absPath);
        if (info != null) {
            return createResource(info.getAbsPath());
        }
        return null;
    }

    public ResourceInfo getResourceInfo(String absPath) {
        try {
            ResourceInfo newInfo = new ResourceInfo(absPath);
            ResourceInfo existing = resourceInfos.putIfAbsent(absPath, newInfo);
            return existing == null ? newInfo : existing;
        } catch (Exception ex) {
            return null;
        }
    }

    public ResourceHandle getHandle(String absPath) {
        try {
            ResourceHandle newHandle = new ResourceHandle(absPath);
            ResourceHandle existing = handles.putIfAbsent(absPath, newHandle);
            return existing == null ? newHandle : existing;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Creates a handle for the session id when none exists, then attaches the handler to it.
     */
    public void dispatch(DownloadHandler handler) {
        String sessionId = handler.getSessionId();
        ResourceHandle resHandle = getHandle(sessionId);
        resHandle.attach(handler);
    }
}
