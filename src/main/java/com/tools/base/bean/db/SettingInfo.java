package com.tools.base.bean.db;

import androidx.room.Entity;

/** 表 setting_info：设为壁纸的记录 */
@Entity(tableName = "setting_info")
public class SettingInfo extends WallpaperRecordInfo {
}
