package com.obraren.sceneadsdk.base.utils.rom;

import android.os.Build;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public final class XiaoMiBootstrap {
    private static final String TAG = StringDecoder.decode("");

    private static Object sVmRuntime = null;
    private static Method setHiddenApiExemptions = null;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Method forName = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class);
                Method getDeclaredMethod = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class, Class[].class);

                Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, StringDecoder.decode(""));
                Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, StringDecoder.decode(""), null);
                setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, StringDecoder.decode(""), new Class[]{String[].class});

                sVmRuntime = getRuntime.invoke(null);
            } catch (Throwable e) {

            }
        }
    }

    public static boolean exempt(String signature) {
        return exempt(new String[]{signature});
    }

    public static boolean exemptAll() {
        return exempt(new String[]{StringDecoder.decode("")});
    }

    public static boolean exempt(String... signature) {
        if (sVmRuntime == null || setHiddenApiExemptions == null) return false;
        try {
            setHiddenApiExemptions.invoke(sVmRuntime, new Object[]{signature});
        } catch (Throwable e) {
            return false;
        }
        return true;
    }
}
