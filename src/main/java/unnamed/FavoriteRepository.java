/*
 * Saves wallpaper records as favorites in a database and reads them back by type. saveFavorite
 * rejects a record with no source URL, showing a warning toast. Otherwise it submits work to Db
 * that keys the record by the MD5 of its source URL: a new key is inserted and reported to the
 * callback as true, and an existing key is updated and reported as false. queryFavorites reads
 * synchronously and converts the rows back into records. getInstance creates one shared instance
 * lazily, using double-checked locking.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.db.Db;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FavoriteRepository {

    public static FavoriteRepository INSTANCE;

    public static FavoriteRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (FavoriteRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FavoriteRepository();
                }
            }
        }
        return INSTANCE;
    }

    public void saveFavorite(WallPaperSourceBean.RecordsBean info, boolean showTip, @NotNull FavoriteCallback callback) {
        if (info == null || TextUtils.isEmpty(info.getSourceUrl())) {
            ToastUtil.showWarningToast(StringDecoder.decode(""));
            return;
        }
        Db.Companion.submit(dao -> {
            FavoriteInfo dbInfo;
            // The same source URL always hashes to the same genId, so saving one wallpaper twice
            // finds the first row instead of adding a second.
            String genId = Md5Util.md5(info.getSourceUrl());
            dbInfo = dao.findByGenId(genId);
            if (null == dbInfo) {
                // The row is built by a JSON round trip, so only properties whose names match
                // between RecordsBean and FavoriteInfo are carried over.
                dbInfo = JSON.parseObject(JSON.toJSONString(info), FavoriteInfo.class);
                dbInfo.setGenId(genId);
                dao.insert(dbInfo);
                callback.onResult(true);
                if (showTip) {
                    ToastUtil.showSuccessToast(StringDecoder.decode(""));
                }
            } else {
                // The row passed to update is the one read from the dao; no fields of info are
                // copied into it.
                dao.update(dbInfo);
                callback.onResult(false);
                if (showTip) {
                    ToastUtil.showSuccessToast(StringDecoder.decode(""));
                }
            }
            return dbInfo;
        });
    }

    public List<WallPaperSourceBean.RecordsBean> queryFavorites(int type) {
        List<FavoriteInfo> favoriteInfos = Db.Companion.sync2(dao -> dao.queryByType(type));
        // A null or empty result becomes a new empty list, so callers never get null back.
        if (null == favoriteInfos || favoriteInfos.size() == 0) {
            return new ArrayList<>();
        }
        return JsonConverter.convertList(favoriteInfos, WallPaperSourceBean.RecordsBean.class);
    }

}
