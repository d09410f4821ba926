package com.tools.base.bean.db;

import androidx.room.Entity;

/** 表 download_info：下载记录 */
@Entity(tableName = "download_info")
public class DownloadInfo extends WallpaperRecordInfo {
}
