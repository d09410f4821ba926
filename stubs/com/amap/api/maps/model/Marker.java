/* Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): only the members the app calls. */
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Object> overlays;
    private final LatLng position;

    public Marker(List<Object> overlays, MarkerOptions options) {
        this.overlays = overlays;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        overlays.remove(this);
    }
}
