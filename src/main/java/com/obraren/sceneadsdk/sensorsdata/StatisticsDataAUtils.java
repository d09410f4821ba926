/*
 * Thin wrappers over Sensors Analytics utilities, plus two pure functions that give screen size in
 * natural orientation.
 */
package com.obraren.sceneadsdk.sensorsdata;

import android.view.Surface;

import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import org.json.JSONObject;

/** 神策埋点的小工具：厂商、按自然方向的屏幕宽高、合并属性 */
public class StatisticsDataAUtils {

    public static String getManufacturer() {
        return DeviceUtils.getManufacturer();
    }

    /** 横屏时宽高对调，得到自然方向的宽 */
    public static int getNaturalWidth(int rotation, int width, int height) {
        // Rotations 0 and 180 keep the given order, while 90 and 270 swap it. For example,
        // rotation 90 with 1920 by 1080 gives a width of 1080.
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180 ? width : height;
    }

    public static int getNaturalHeight(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180 ? height : width;
    }

    public static void mergeJSONObject(JSONObject source, JSONObject dest) {
        SensorsDataUtils.mergeJSONObject(source, dest);
    }
}
