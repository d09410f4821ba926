package unnamed;

/**
 * A source of the device's location (AmapLocationManager is the one the app uses).
 */
public interface LocationService {
    void requestLocation(AmapLocationManager.LocationCallback callback);

    void startLocation();

    void stopLocation();

    void destroy();
}
