/*
 * Debug page with one on/off switch for each listed LogConfigE category. Turning a switch adds or
 * removes that enum name in a string set saved through SPUtils. LogManagement is then
 * re-initialised from getEnabledLogConfigs. On first use, getEnabledLogConfigs seeds the stored
 * set with USER_TAG, AD_LOAD and AD_SOURCE, and it turns the stored names back into enum values.
 */
package com.obraren.sceneadsdk.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.debugtools.model.DebugModel;
import com.obraren.debugtools.model.subitem.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.obraren.sceneadsdk.base.log.LogConfigE;
import com.obraren.sceneadsdk.base.log.LogManagement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.DebugBuilder;

public class ADLogPageDebug {

    /**
     * Preferences file and key that getEnabledLogConfigs reads and seeds.
     */
    private static final String SP_FILE_NAME = StringDecoder.decode("");
    private static final String LOG_SWITCH_KEY = StringDecoder.decode("");

    /**
     * The argument is ignored. The page is built on the application context in showLogDebugPage.
     */
    public ADLogPageDebug(Activity context) {
    }

    /**
     * Builds a switch for one category. Its title, initial state and toggle handler are all bound
     * to logConfigE.
     */
    private DebugModelItem createLogSwitchItem(LogConfigE logConfigE) {
        DebugModelItemSwitchFac debugModelItemSwitchFac = new DebugModelItemSwitchFac();
        return debugModelItemSwitchFac
                // 日志开关
                .createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        // The initial state comes from LogManagement's current setting, not from
                        // the stored set.
                        return !LogManagement.getInstance().isDisEnable(logConfigE.getValue());
                    }

                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        Set<String> logConfig = SPUtils.getInstance(StringDecoder.decode("")).getStringSet(StringDecoder.decode(""), null);
                        if (logConfig == null) {
                            logConfig = new HashSet<>();
                        }
                        // Edits a copy, because a set read from SharedPreferences, which SPUtils
                        // wraps, must not be changed in place.
                        Set<String> set = new HashSet<>(logConfig);
                        if (value) {
                            set.add(logConfigE.name());
                        } else {
                            set.remove(logConfigE.name());
                        }
                        // The true argument commits synchronously, so the reload on the next line
                        // reads the updated set.
                        SPUtils.getInstance(StringDecoder.decode("")).put(StringDecoder.decode(""), set, true);
                        LogManagement.getInstance().initEnableLog(getEnabledLogConfigs());
                    }

                    @Override
                    public String showTitle() {
                        // The title puts the enum name on the first line and its description on
                        // the second.
                        return logConfigE.name() + "\n" + logConfigE.getDesc();
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });
    }

    /**
     * Example: with nothing stored, the set {USER_TAG, AD_LOAD, AD_SOURCE} is written and those
     * three are returned. They come back in HashSet iteration order, which is not fixed.
     */
    public static LogConfigE[] getEnabledLogConfigs() {
        Set<String> logConfig = SPUtils.getInstance(SP_FILE_NAME).getStringSet(LOG_SWITCH_KEY, null);
        if (logConfig == null) {
            logConfig = new HashSet<>();
            logConfig.add(LogConfigE.USER_TAG.name());
            logConfig.add(LogConfigE.AD_LOAD.name());
            logConfig.add(LogConfigE.AD_SOURCE.name());
            SPUtils.getInstance(SP_FILE_NAME).put(LOG_SWITCH_KEY, logConfig, true);
        }
        List<LogConfigE> logConfigList = new ArrayList<>();
        for (String configName : logConfig) {
            LogConfigE logConfigE = null;
            try {
                // valueOf throws for any name that is not a current constant, so such an entry
                // leaves logConfigE null.
                logConfigE = LogConfigE.valueOf(configName);
            } catch (IllegalArgumentException e) {
                // names that are no longer known are skipped
            }
            if (logConfigE != null) {
                logConfigList.add(logConfigE);
            }
        }

        // An empty set gives an empty array. Passing a zero-length array yields a LogConfigE[] of
        // the right type.
        return logConfigList.toArray(new LogConfigE[0]);
    }

    /**
     * Appends 16 switches in a fixed order, each built by createLogSwitchItem, and shows the page
     * on the application context.
     */
    public void showLogDebugPage() {
        DebugBuilder.create(Utils.getApp())
                .attach(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(""))
                        .appendItem(createLogSwitchItem(LogConfigE.USER_TAG))
                        .appendItem(createLogSwitchItem(LogConfigE.AD_LOAD))
                        .appendItem(createLogSwitchItem(LogConfigE.HIGH_ECPM))
                        .appendItem(createLogSwitchItem(LogConfigE.AD_SOURCE))
                        .appendItem(createLogSwitchItem(LogConfigE.NET_REQUEST))
                        .appendItem(createLogSwitchItem(LogConfigE.AD_STATIST_LOG))
                        .appendItem(createLogSwitchItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                        .appendItem(createLogSwitchItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                        .appendItem(createLogSwitchItem(LogConfigE.INNER_SENSORS_DATA))
                        .appendItem(createLogSwitchItem(LogConfigE.INSIDE_GUIDE))
                        .appendItem(createLogSwitchItem(LogConfigE.LOCK_SCREEN))
                        .appendItem(createLogSwitchItem(LogConfigE.WIND_CONTROL))
                        .appendItem(createLogSwitchItem(LogConfigE.PUSH))
                        .appendItem(createLogSwitchItem(LogConfigE.BEHAVIOR))
                        .appendItem(createLogSwitchItem(LogConfigE.PLUGIN))
                        .appendItem(createLogSwitchItem(LogConfigE.AD_LOADER_INTERCEPT))
                )
                .show();
    }
}
