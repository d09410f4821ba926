// Stand-in for Huawei HMS's HuaweiApiClient (HMS Core SDK, not served): connects when the HMS Core app is installed.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiClient {
    static final String HMS_PACKAGE = "com.huawei.hwid";

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Ignores the API, which the real builder registers with the client.
         */
        public Builder addApi(Object api) {
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(context);
        }
    }

    private final Context context;
    private ConnectionCallbacks callbacks;
    private OnConnectionFailedListener failedListener;
    private boolean connected;

    HuaweiApiClient(Context context) {
        this.context = context;
    }

    public void setConnectionCallbacks(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setConnectionFailedListener(OnConnectionFailedListener listener) {
        this.failedListener = listener;
    }

    /**
     * Synchronous here, only checking that HMS Core is installed; the real client connects
     * asynchronously through the HMS Core service.
     */
    public void connect() {
        try {
            context.getPackageManager().getPackageInfo(HMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (failedListener != null) failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
            return;
        }
        connected = true;
        if (callbacks != null) callbacks.onConnected();
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
