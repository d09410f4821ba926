package unnamed;

import org.slf4j.IMarkerFactory;
import org.slf4j.helpers.BasicMarkerFactory;

/** The marker binder: hands out the marker factory. No logging backend is bound, so it is the basic one. */
public class ServiceHolder {
    public static final ServiceHolder instance = new ServiceHolder();

    private final IMarkerFactory service = new BasicMarkerFactory();

    public static ServiceHolder getInstance() {
        return instance;
    }

    public IMarkerFactory getService() {
        return service;
    }
}
