/*
 * Room entity holding one buffered statistics row.
 */
package com.obraren.sceneadsdk.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** 缓存待上报的一条统计 */
@Entity
public class Stat {

    /**
     * When left at 0, Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String sessionId;

    public String eventName;

    public String content;

    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;

    @Override
    public String toString() {
        return eventName + ":" + sessionId + ":" + content;
    }
}
