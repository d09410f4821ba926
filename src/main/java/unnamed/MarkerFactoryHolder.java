/*
 * Static holder that binds an slf4j marker factory once, when the class loads, and routes every
 * marker lookup to that factory.
 */
package unnamed;

import org.slf4j.IMarkerFactory;

import org.slf4j.Marker;
import org.slf4j.helpers.BasicMarkerFactory;

public class MarkerFactoryHolder {

    public static IMarkerFactory markerFactory;

    static {
        try {
            // If the binding class is missing, BasicMarkerFactory is used; any other exception is
            // only logged and leaves the field null.
            markerFactory = bindFactory();
        } catch (NoClassDefFoundError e) {
            // no binder present: fall back to the basic factory
            markerFactory = new BasicMarkerFactory();
        } catch (Exception e) {
            InternalLogger.error("Unexpected failure while binding MarkerFactory", e);
        }
    }

    private MarkerFactoryHolder() {
    }

    public static Marker getMarker(String name) {
        return markerFactory.getMarker(name);
    }

    public static Marker getDetachedMarker(String name) {
        return markerFactory.getDetachedMarker(name);
    }

    private static IMarkerFactory bindFactory() throws NoClassDefFoundError {
        try {
            return ServiceHolder.getInstance().getService();
        } catch (NoSuchMethodError e) {
            // If the getInstance method is absent at run time, the static instance field is read
            // directly instead.
            return ServiceHolder.instance.getService();
        }
    }

    public static IMarkerFactory getMarkerFactory() {
        return markerFactory;
    }
}
