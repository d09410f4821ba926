package com.tools.base.bean.db;

import androidx.room.Entity;

/** 表 watch_video_info：看完激励视频的记录 */
@Entity(tableName = "watch_video_info")
public class WatchVideoInfo extends WallpaperRecordInfo {
}
