// Stand-in for Xiaomi MiPush's manifest checker `k` (MiPush SDK, not served): throws when the app's manifest
// lacks what MiPush needs.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;

public class k {
    public static void oOo00O00(Context context) {
        if (context.getPackageName() == null) throw new IllegalStateException("no package name");
    }

    public static void ooO0OO0(Context context, PackageInfo info) {
        if (info.services != null) {
            for (ServiceInfo s : info.services) {
                if ("com.xiaomi.push.service.XMPushService".equals(s.name)) return;
            }
        }
        throw new IllegalStateException("XMPushService is not declared in the manifest");
    }

    public static void o00oo(Context context, PackageInfo info) {
        if (info.requestedPermissions != null) {
            for (String p : info.requestedPermissions) {
                if ("android.permission.INTERNET".equals(p)) return;
            }
        }
        throw new IllegalStateException("android.permission.INTERNET is not requested");
    }
}
