/*
 * Holds one page of wallpaper records as parsed from JSON and passed between the home grid, its
 * view model and the detail page. records starts as an empty list, so a response without records
 * still gives getRecords() a non-null list unless setRecords(null) is called.
 */
package com.quavafen.wallpaper.bean;

import java.util.ArrayList;

/** One page of wallpapers from the wallpaper source request. */
public class WallPaperSourceBean {

    /**
     * Callers such as the view model hand this list on unchanged, so it is shared rather than
     * copied.
     */
    private ArrayList<RecordsBean> records = new ArrayList<>();

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /** One wallpaper; an ad slot in the list when adType is set. */
    public static class RecordsBean {
        private long id;
        private int type;
        private String title;
        private String categoryName;
        private String wpEntry;
        /**
         * Either a remote URL or a local file path; LazyWallpaperActivity tests it as a File to
         * decide whether a download is needed first.
         */
        private String sourceUrl;
        private String sourceUrlSmall;
        /**
         * Entries with this flag are list slots rather than wallpapers, so code that opens records
         * may need to tell them apart.
         */
        private boolean adType;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getCategoryName() { return categoryName; }
        public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
        public String getWpEntry() { return wpEntry; }
        public void setWpEntry(String wpEntry) { this.wpEntry = wpEntry; }
        public String getSourceUrl() { return sourceUrl; }
        public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }
        public String getSourceUrlSmall() { return sourceUrlSmall; }
        public void setSourceUrlSmall(String sourceUrlSmall) { this.sourceUrlSmall = sourceUrlSmall; }
        public boolean isAdType() { return adType; }
        public void setAdType(boolean adType) { this.adType = adType; }
    }
}
