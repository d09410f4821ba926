/*
 * Decides which log tags are muted. A fixed default set of LogConfigE values starts out disabled,
 * and initEnableLog can switch chosen ones back on. One shared instance is reached through
 * getInstance, and isDisEnable tests a tag string against the current disabled set by substring
 * match.
 */
package com.obraren.sceneadsdk.base.log;

import java.util.HashSet;
import java.util.Set;

public class LogManagement {

    private static final Set<LogConfigE> DIS_ENABLE_LOG_TAG;
    private final Set<LogConfigE> currentDisEnableLogTag = new HashSet<>();

    static {
        DIS_ENABLE_LOG_TAG = new HashSet<>();
        DIS_ENABLE_LOG_TAG.add(LogConfigE.USER_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOAD);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.HIGH_ECPM);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_SOURCE);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STATIST_LOG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.NET_REQUEST);

        DIS_ENABLE_LOG_TAG.add(LogConfigE.INNER_SENSORS_DATA);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.WIND_CONTROL);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.INSIDE_GUIDE);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.LOCK_SCREEN);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.BEHAVIOR);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.PLUGIN);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.PUSH);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOADER_INTERCEPT);
    }

    /**
     * Holder idiom: the JVM initializes this class, and so creates the single instance, only when
     * getInstance first touches it.
     */
    public static class InnerLogManagement {
        private final static LogManagement LOG_MANAGEMENT = new LogManagement();

        private InnerLogManagement() {
        }
    }

    public static LogManagement getInstance() {
        return InnerLogManagement.LOG_MANAGEMENT;
    }

    /**
     * Resets to the default disabled set, then removes each value passed in, so every call
     * replaces the previous choice rather than adding to it; a null array leaves all defaults
     * disabled.
     */
    public void initEnableLog(LogConfigE[] logConfigES) {
        currentDisEnableLogTag.clear();
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
        if (logConfigES != null) {
            for (LogConfigE logConfigE : logConfigES) {
                currentDisEnableLogTag.remove(logConfigE);
            }
        }
    }

    /**
     * Returns true as soon as the tag contains any disabled value's string, so a tag that embeds
     * that value inside a longer name is muted too; a null tag is never muted.
     */
    public boolean isDisEnable(String logTag) {
        if (logTag == null) {
            return false;
        }
        for (LogConfigE logConfigE : currentDisEnableLogTag) {
            if (logTag.contains(logConfigE.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts with every default disabled, the same state initEnableLog(null) produces.
     */
    private LogManagement() {
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
    }

}
