/*
 * An eager singleton that hands out KeyValueStore services backed by EmptyKeyValueStore and
 * reports that class's name.
 */
package unnamed;

public class ServiceProvider {

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    private ServiceProvider() {
    }

    public static final ServiceProvider getInstance() {
        return INSTANCE;
    }

    public String getImplName() {
        return EmptyKeyValueStore.class.getName();
    }

    /**
     * Each call returns a new store; no instance is cached or shared.
     */
    public KeyValueStore createService() {
        return new EmptyKeyValueStore();
    }
}
