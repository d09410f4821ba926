/*
 * Stand-in for the ad SDK's wrapper of the MSA (China Mobile Security Alliance) OAID SDK
 * (com.obraren.sceneadsdk.base.utils.MiitHelper over com.bun.miitmdid, not served). This build has no MSA SDK,
 * so asking for the device ids always ends in OnError with the SDK's "device not supported" code.
 */
package com.obraren.sceneadsdk.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public class MiitHelper {

    /** MSA's ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        listener.OnError(INIT_ERROR_DEVICE_NOSUPPORT);
    }

    public interface AppIdsUpdater {
        void OnError(int errCode);

        void OnOAIDAvalid(@NonNull String oaid);
    }
}
