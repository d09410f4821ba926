/*
 * Wraps one private SharedPreferences file, opened by name in the constructor. The typed getters
 * fall back to false, 0, 0L or null when a key is absent. Each put writes a single key and saves
 * it asynchronously with apply.
 */
package com.obraren.sceneadsdk.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/** 一个命名 SharedPreferences 文件的读写 */
public class SharePrefenceUtils {

    private final SharedPreferences sp;

    public SharePrefenceUtils(Context context, String name) {
        // Instances built with the same name share one underlying file.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        // A key stored under a different type makes the underlying getter throw
        // ClassCastException; no conversion is attempted.
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and disk in the background, so a read right after sees the
        // new value, but the write can be lost if the process dies meanwhile.
        sp.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        // A null value removes the key, as SharedPreferences.Editor.putString defines.
        sp.edit().putString(key, value).apply();
    }
}
