// Stand-in for Umeng share SDK's com.umeng.socialize.utils.ContextUtil (not served by Maven Central):
// gives the package name of the running application.
package com.umeng.socialize.utils;

import com.blankj.utilcode.util.Utils;

public class ContextUtil {
    public static String getPackageName() {
        return Utils.getApp().getPackageName();
    }
}
