/*
 * Extends Error, so catch (Exception) blocks do not stop it.
 */
package com.obraren.sceneadsdk.debug.check;

/** 打进包的广告 SDK 低于最低版本时抛出（AdVersionChecker.throwVersionError） */
public class VersionAccessError extends Error {
    public VersionAccessError(String message) {
        super(message);
    }
}
