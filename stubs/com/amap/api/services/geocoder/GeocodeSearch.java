/* Stand-in for the AMap search SDK (com.amap.api.services, not served): only the members the app calls. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding (point to address) through the platform's Geocoder, on a worker thread; the answer
 * comes back on the main thread with the SDK's codes (1000 success, else an error code).
 */
public class GeocodeSearch {
    private static final int CODE_OK = 1000;
    private static final int CODE_NOT_FOUND = 1901;
    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeAddress address = null;
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    address = new RegeocodeAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                            a.getThoroughfare(), a.getAddressLine(0));
                }
            } catch (Exception ignored) {
                // no geocoder service: not found
            }
            RegeocodeAddress result = address;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null && result != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(result), CODE_OK);
                } else if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(null, null, null, null, null)), CODE_NOT_FOUND);
                }
            });
        }).start();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
