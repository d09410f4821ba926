/*
 * Holds the columns shared by the record tables whose Room entities extend this class, so a field
 * change here changes each of those tables. Rows are keyed by genId. categoryName is kept non-null
 * both in Java and in the column.
 */
package com.tools.base.bean.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/**
 * 壁纸记录的公共字段（收藏、下载、设置、看视频记录共用），由壁纸数据按 JSON 复制而来，genId 为地址的 MD5
 */
public class WallpaperRecordInfo {
    @PrimaryKey
    @NonNull
    private String genId = "";
    private long id;
    private int type;
    private String title;
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String categoryName = "";
    private String wpEntry;
    private String sourceUrl;
    private String sourceUrlSmall;
    private boolean adType;

    @NonNull
    public String getGenId() { return genId; }
    public void setGenId(@NonNull String genId) { this.genId = genId; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    @NonNull
    public String getCategoryName() { return categoryName; }
    /**
     * Null is mapped to an empty string, so the non-null rule holds even when copied data has no
     * category.
     */
    public void setCategoryName(String categoryName) { this.categoryName = categoryName == null ? "" : categoryName; }
    public String getWpEntry() { return wpEntry; }
    public void setWpEntry(String wpEntry) { this.wpEntry = wpEntry; }
    public String getSourceUrl() { return sourceUrl; }
    public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }
    public String getSourceUrlSmall() { return sourceUrlSmall; }
    public void setSourceUrlSmall(String sourceUrlSmall) { this.sourceUrlSmall = sourceUrlSmall; }
    public boolean isAdType() { return adType; }
    public void setAdType(boolean adType) { this.adType = adType; }
}
