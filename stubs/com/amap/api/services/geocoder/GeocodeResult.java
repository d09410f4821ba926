/* Stand-in for the AMap search SDK (com.amap.api.services, not served): only the members the app calls. */
package com.amap.api.services.geocoder;

/** Result of a forward geocode (address to point); the app asks none. */
public class GeocodeResult {
}
