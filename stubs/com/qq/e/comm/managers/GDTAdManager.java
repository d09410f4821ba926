package com.qq.e.comm.managers;

import java.util.Map;

/** Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: only the members the project calls. A load never fills: it answers onNoAD/onError later on the main thread. */
public class GDTAdManager {
    /** Answer of the install dialog: 1 install, other values cancel. */
    public interface OpenOrInstallCallback {
        void onResult(int result);
    }

    /** The buyer id a server-side bid carries: the stand-in has no ad account, so none. */
    public String getBuyerId(Map<String, String> map) {
        return "";
    }

    /** 0: no downloaded app waits to be installed or opened, so no dialog shows. */
    public int showOpenOrInstallAppDialog(OpenOrInstallCallback callback) {
        return 0;
    }
}
