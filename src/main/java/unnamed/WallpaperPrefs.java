/*
 * Persists wallpaper-browsing state and video-wallpaper settings in two stores. Sort, paging and
 * count values and JSON-serialized poster and record beans go to MMVK.instance under keys decoded
 * once when the class loads. Video paths and playback flags go to the private SharedPreferences
 * file "video_wallpaper", written with apply, so memory updates at once and the disk write happens
 * in the background. Each getter supplies its own default when nothing is stored, and the defaults
 * differ from getter to getter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavafen.wallpaper.bean.HomePosterBean;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.MMVK;

import java.util.ArrayList;
import java.util.List;

public class WallpaperPrefs {

    /**
     * Keys are decoded once in static initializers, so every accessor reuses the same strings.
     */
    private static final String sortIndexKey = StringDecoder.decode("");
    private static final String currentPageKey = StringDecoder.decode("");
    private static final String lastPageKey = StringDecoder.decode("");
    private static final String countKey = StringDecoder.decode("");
    private static final String recordKey = StringDecoder.decode("");
    private static final String recordsKey = StringDecoder.decode("");
    private static final String posterListKey = StringDecoder.decode("");

    /**
     * Returns null, not an empty list, when nothing is stored; otherwise fastjson parses the
     * stored array into HomePosterBean objects.
     */
    public static List<HomePosterBean> getPosterList() {
        String posterList = MMVK.instance.getString(posterListKey);
        if (TextUtils.isEmpty(posterList)) return null;
        return JSON.parseArray(posterList, HomePosterBean.class);
    }

    /**
     * Overwrites any stored list with the new JSON text; unlike setRecords, it has no null guard.
     */
    public static void setPosterList(List<HomePosterBean> mlist) {
        String posterList = JSON.toJSONString(mlist);
        MMVK.instance.putString(posterListKey, posterList);
    }

    public static void setSortIndex(int sortIndex) {
        MMVK.instance.putInt(sortIndexKey, sortIndex);
    }

    public static Integer getSortIndex() {
        // Defaults to 1 when unset, while both page getters default to 0.
        return MMVK.instance.getInt(sortIndexKey, 1);
    }

    public static void setCurrentPage(int currentPage) {
        MMVK.instance.putInt(currentPageKey, currentPage);
    }

    public static Integer getCurrentPage() {
        return MMVK.instance.getInt(currentPageKey, 0);
    }

    public static void setLastPage(int lastPage) {
        MMVK.instance.putInt(lastPageKey, lastPage);
    }

    public static Integer getLastPage() {
        return MMVK.instance.getInt(lastPageKey, 0);
    }

    public static void setCount(int count) {
        MMVK.instance.putInt(countKey, count);
    }

    public static Integer getCount() {
        // A default of -1 lets callers tell an unset count from a stored 0, as long as -1 itself
        // is never stored.
        return MMVK.instance.getInt(countKey, -1);
    }

    public static void setRecord(WallPaperSourceBean.RecordsBean record) {
        String strRecord = JSON.toJSONString(record);
        MMVK.instance.putString(recordKey, strRecord);
    }

    /**
     * Missing or empty text yields null; otherwise the single stored record is parsed back with
     * fastjson.
     */
    public static WallPaperSourceBean.RecordsBean getRecord() {
        String record = MMVK.instance.getString(recordKey);
        if (TextUtils.isEmpty(record)) {
            return null;
        }
        return JSON.parseObject(record, WallPaperSourceBean.RecordsBean.class);
    }

    public static void setRecords(List<WallPaperSourceBean.RecordsBean> mlist) {
        // A null list is ignored and leaves the previously stored records in place.
        if (mlist == null) return;
        String records = JSON.toJSONString(mlist);
        MMVK.instance.putString(recordsKey, records);
    }

    public static List<WallPaperSourceBean.RecordsBean> getRecords() {
        String records = MMVK.instance.getString(recordsKey);
        // Unlike getPosterList, a missing value yields a fresh empty list, so callers need no null
        // check.
        if (TextUtils.isEmpty(records)) return new ArrayList<>();
        return JSON.parseArray(records, WallPaperSourceBean.RecordsBean.class);
    }

    // 视频壁纸设置
    private static SharedPreferences videoPrefs(Context context) {
        // Each call asks the Context for the same named private file; Android keeps one
        // preferences instance per name in a process.
        return context.getSharedPreferences("video_wallpaper", Context.MODE_PRIVATE);
    }

    public static void setVideoPath(String path, Context context) {
        videoPrefs(context).edit().putString("video_path", path).apply();
    }

    /**
     * Reads the key written by setVideoPath and returns null when none was saved.
     */
    public static String getCurrentWallpaperPath(Context context) {
        return videoPrefs(context).getString("video_path", null);
    }

    public static void setActivityVideoPath(String path, Context context) {
        videoPrefs(context).edit().putString("activity_video_path", path).apply();
    }

    /**
     * Reads the key written by setActivityVideoPath, not the one written by setVideoPath.
     */
    public static String getCurrentSource(Context context) {
        return videoPrefs(context).getString("activity_video_path", null);
    }

    public static void setLoopEnabled(boolean enabled, Context context) {
        videoPrefs(context).edit().putBoolean("loop", enabled).apply();
    }

    public static boolean isLoopEnabled(Context context) {
        return videoPrefs(context).getBoolean("loop", false);
    }

    public static boolean isAutoPlayEnabled(Context context) {
        // This class has no setter for auto_play, so this reads true unless the key is written
        // elsewhere.
        return videoPrefs(context).getBoolean("auto_play", true);
    }

    public static void setSoundEnabled(boolean enabled, Context context) {
        videoPrefs(context).edit().putBoolean("sound", enabled).apply();
    }

    public static void setScaleEnabled(boolean enabled, Context context) {
        videoPrefs(context).edit().putBoolean("scale", enabled).apply();
    }

    public static void setWallpaperState(boolean set, Context context) {
        videoPrefs(context).edit().putBoolean("video_set", set).apply();
    }

    public static boolean isVideoWallpaperSet(Context context) {
        return videoPrefs(context).getBoolean("video_set", false);
    }

    public static boolean isPlaylistActive(Context context) {
        // No method here writes playlist_active, so the default false applies unless another
        // writer sets it.
        return videoPrefs(context).getBoolean("playlist_active", false);
    }

    public static void setPlaylistIndex(int index, Context context) {
        videoPrefs(context).edit().putInt("playlist_index", index).apply();
    }

    public static int getPlaylistIndex(Context context) {
        return videoPrefs(context).getInt("playlist_index", 0);
    }

    public static long getLastSwitchTime(Context context) {
        // This class only reads last_switch_time; the result is 0 when nothing has stored it.
        return videoPrefs(context).getLong("last_switch_time", 0L);
    }

    public static void setWallpaperTime(long time, Context context) {
        // Stored under wallpaper_time, a different key from the last_switch_time read above.
        videoPrefs(context).edit().putLong("wallpaper_time", time).apply();
    }

    public static long getWallpaperTime(Context context) {
        return videoPrefs(context).getLong("wallpaper_time", 0L);
    }
}
