/*
 * Callback activity for the social-sharing library that, on Android 8.0 (API 26) only, changes its
 * own requested orientation before the platform's onCreate runs. isStyleFlagSet reads a boolean
 * from the current theme through reflection, and only when it is true does unlockOrientation set
 * the activity's ActivityInfo orientation to unspecified.
 */
package com.obraren.listenweather.wxapi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class WXEntryActivity extends WXCallbackActivity {

    /**
     * 通过反射读取当前主题的样式标志
     */
    private boolean isStyleFlagSet() {
        // Any reflection failure is printed and leaves the result false, so onCreate skips the
        // unlock.
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName(StringDecoder.decode("")).getField(StringDecoder.decode("")).get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(StringDecoder.decode(""), TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true when the orientation was changed and false on any exception; onCreate ignores
     * the value.
     */
    private boolean unlockOrientation() {
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            ActivityInfo ai = (ActivityInfo) field.get(this);
            ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isStyleFlagSet()) {
            //8.0 上满足样式条件时解除方向锁定
            unlockOrientation();
        }
        // The unlock comes before super.onCreate so that this call already sees the unspecified
        // orientation.
        super.onCreate(savedInstanceState);
    }
}
