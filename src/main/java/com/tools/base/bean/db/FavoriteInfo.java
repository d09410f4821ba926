package com.tools.base.bean.db;

import androidx.room.Entity;

/** 表 favorite_info：收藏记录 */
@Entity(tableName = "favorite_info")
public class FavoriteInfo extends WallpaperRecordInfo {
}
