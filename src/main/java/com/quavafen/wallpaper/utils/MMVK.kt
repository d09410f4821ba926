package com.quavafen.wallpaper.utils

import com.tencent.mmkv.MMKV

/** The wallpaper module's key-value store over MMKV's default instance. */
class MMVK private constructor() {
    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun getString(key: String): String = kv.decodeString(key, "") ?: ""

    fun putString(key: String, value: String?) {
        kv.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int = kv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    /** True the first time a flag is checked; the check marks it. */
    fun checkFlag(key: String): Boolean {
        if (kv.decodeBool(key, false)) return false
        kv.encode(key, true)
        return true
    }

    companion object {
        @JvmField
        val INSTANCE = MMVK()

        @JvmField
        val instance = INSTANCE

        fun putBoolean(key: String, value: Boolean) {
            INSTANCE.kv.encode(key, value)
        }
    }
}
