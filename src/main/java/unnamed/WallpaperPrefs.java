package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavafen.wallpaper.bean.HomePosterBean;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.MMVK;

import java.util.ArrayList;
import java.util.List;

public class WallpaperPrefs {

    private static final String sortIndexKey = StringDecoder.decode("");
    private static final String currentPageKey = StringDecoder.decode("");
    private static final String lastPageKey = StringDecoder.decode("");
    private static final String countKey = StringDecoder.decode("");
    private static final String recordKey = StringDecoder.decode("");
    private static final String recordsKey = StringDecoder.decode("");
    private static final String posterListKey = StringDecoder.decode("");

    public static List<HomePosterBean> getPosterList() {
        String posterList = MMVK.instance.getString(posterListKey);
        if (TextUtils.isEmpty(posterList)) return null;
        return JSON.parseArray(posterList, HomePosterBean.class);
    }

    public static void setPosterList(List<HomePosterBean> mlist) {
        String posterList = JSON.toJSONString(mlist);
        MMVK.instance.putString(posterListKey, posterList);
    }

    public static void setSortIndex(int sortIndex) {
        MMVK.instance.putInt(sortIndexKey, sortIndex);
    }

    public static Integer getSortIndex() {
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
        return MMVK.instance.getInt(countKey, -1);
    }

    public static void setRecord(WallPaperSourceBean.RecordsBean record) {
        String strRecord = JSON.toJSONString(record);
        MMVK.instance.putString(recordKey, strRecord);
    }

    public static WallPaperSourceBean.RecordsBean getRecord() {
        String record = MMVK.instance.getString(recordKey);
        if (TextUtils.isEmpty(record)) {
            return null;
        }
        return JSON.parseObject(record, WallPaperSourceBean.RecordsBean.class);
    }

    public static void setRecords(List<WallPaperSourceBean.RecordsBean> mlist) {
        if (mlist == null) return;
        String records = JSON.toJSONString(mlist);
        MMVK.instance.putString(recordsKey, records);
    }

    public static List<WallPaperSourceBean.RecordsBean> getRecords() {
        String records = MMVK.instance.getString(recordsKey);
        if (TextUtils.isEmpty(records)) return new ArrayList<>();
        return JSON.parseArray(records, WallPaperSourceBean.RecordsBean.class);
    }
}
