/*
 * Detects an active VPN by scanning network interface names, without asking ConnectivityManager.
 */
package com.obraren.sceneadsdk.base.utils.net;

import java.net.NetworkInterface;
import java.util.Collections;

/** 网络状态 */
public class NetUtil {

    /** 有启用的 tun/ppp 网卡即视为开着 VPN */
    public static boolean isVPN() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
