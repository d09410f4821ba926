/*
 * Process-wide singleton that holds an in-memory list of downloaded packages awaiting install,
 * filled only through the synchronized scan.
 */
package com.obraren.sceneadsdk.adcore.installReminder;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 记下广告下载完成、待安装的安装包，供之后提醒安装 */
public class InstallReminderManager {

    private static final InstallReminderManager INSTANCE = new InstallReminderManager();

    private final List<InstallAppData> pending = new ArrayList<>();

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    /** 安装包文件存在时记为待安装 */
    public synchronized void scan(InstallAppData data) {
        // An entry needs a non-empty path to a file that exists. contains relies on
        // InstallAppData's inherited identity equality, so only the very same object counts as a
        // duplicate.
        if (data != null && !TextUtils.isEmpty(data.getFilePath()) && new File(data.getFilePath()).exists()
                && !pending.contains(data)) {
            pending.add(data);
        }
    }
}
