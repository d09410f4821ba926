/*
 * Stand-in for com.alpha.io.util.SoMMKVUtils, the key-value helper of an outside SDK
 * that is not served from Maven Central. Own code, written from this app's caller
 * (unnamed.ComponentServiceHelper): only the members it calls. Values are kept in one
 * MMKV store of their own (com.tencent.mmkv.MMKV), opened by init().
 */
package com.alpha.io.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class SoMMKVUtils {

    private static final String STORE_ID = "so_mmkv";
    private static final SoMMKVUtils INSTANCE = new SoMMKVUtils();

    private volatile MMKV kv;

    private SoMMKVUtils() {
    }

    public static SoMMKVUtils get() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (kv != null) return;
        MMKV.initialize(context);
        kv = MMKV.mmkvWithID(STORE_ID);
    }

    public void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }

    public void putInt(String key, int value) {
        store().encode(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return store().decodeInt(key, defaultValue);
    }

    private MMKV store() {
        if (kv == null) {
            throw new IllegalStateException("SoMMKVUtils.init() has not been called");
        }
        return kv;
    }
}
