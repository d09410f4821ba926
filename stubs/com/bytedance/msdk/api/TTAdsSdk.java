package com.bytedance.msdk.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the GroMore (CSJ mediation, com.bytedance.msdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers with its failure callback later on the main thread. */
public class TTAdsSdk {
    private static final List<TTSettingConfigCallback> CALLBACKS = new ArrayList<>();

    /** The stand-in has no remote mediation config to wait for: its (empty) config counts as loaded. */
    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        CALLBACKS.add(callback);
        callback.configLoad();
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        CALLBACKS.remove(callback);
    }
}
