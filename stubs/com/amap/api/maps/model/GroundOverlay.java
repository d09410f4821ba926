/* Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): only the members the app calls. */
package com.amap.api.maps.model;

import java.util.List;

public class GroundOverlay {
    private final List<Object> overlays;
    private final GroundOverlayOptions options;

    public GroundOverlay(List<Object> overlays, GroundOverlayOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public void setImage(BitmapDescriptor image) {
        options.image = image;
    }

    public BitmapDescriptor getImage() {
        return options.image;
    }

    public void destroy() {
        overlays.remove(this);
    }
}
