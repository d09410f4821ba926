/*
 * Enum holding fixed per-module data with plain getters; nothing here performs a version check.
 */
package com.obraren.sceneadsdk.debug.check;

/**
 * AdVersionChecker 检查的广告 SDK 模块：名字、模块 BuildConfig 类名、最低版本号与版本名。
 * 打进包的模块清单不在第一次提交里，所以这里没有条目，检查不会因此失败。
 */
public enum CheckAdType {
    /**
     * The lone semicolon ends an empty constant list, so values() returns an empty array and the
     * constructor never runs.
     */
    ;

    private final String name;
    private final String fileName;
    private final int minVersionCode;
    private final String version;

    CheckAdType(String name, String fileName, int minVersionCode, String version) {
        this.name = name;
        this.fileName = fileName;
        this.minVersionCode = minVersionCode;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getVersion() {
        return version;
    }
}
