/* Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): only the members the app calls. */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
