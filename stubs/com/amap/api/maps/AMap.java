/* Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served): only the members the app calls. */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map controller: camera, overlays, listeners. Nothing is drawn; the own position comes from the
 * platform's last known location.
 */
public class AMap {
    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private LatLng cameraTarget;
    private OnMapClickListener mapClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;

    AMap(Context context) {
        this.context = context;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        // The position is read once, from the platform's passive last known location, and only
        // when this method or the listener setter runs. The real SDK keeps reporting positions
        // from its own location engine.
        deliverMyLocation();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        deliverMyLocation();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Both camera callbacks fire synchronously before moveCamera returns, carrying only the
     * target. The real SDK reports camera changes as the map moves.
     */
    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (cameraChangeListener != null) {
            CameraPosition position = new CameraPosition(cameraTarget);
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinish(position);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(overlays, options);
        overlays.add(marker);
        return marker;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(overlays, options);
        overlays.add(overlay);
        return overlay;
    }

    /** A tap on the map: the point under the tap is the camera's centre here. */
    void click() {
        if (mapClickListener != null && cameraTarget != null) {
            mapClickListener.onMapClick(cameraTarget);
        }
    }

    private void deliverMyLocation() {
        if (!myLocationEnabled || myLocationChangeListener == null) {
            return;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (location != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        } catch (SecurityException ignored) {
            // no location permission: no own position
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
