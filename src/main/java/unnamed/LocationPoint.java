/*
 * Holds a latitude and a longitude as final fields, fixed when the point is constructed.
 */
package unnamed;

/**
 * The last fix's coordinates.
 */
public class LocationPoint {
    private final double latitude;
    private final double longitude;

    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
