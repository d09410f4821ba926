/*
 * Builds a version 3 db_wallpaper file by hand, then lets FavoriteRepository open it through Room
 * so the migration runs, saves one bean twice and reads favourites back by type. Order matters: Db
 * is closed first so the handmade file is what Room opens, and the rows read back mix the row from
 * the old file with the one just saved.
 */
package com.tools.base.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.FavoriteRepository;

/** A wallpaper saved as favourite is stored in Room's db_wallpaper (upgraded from v3 by its migration) and read back by type. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDbTest {

    @Test
    public void favouriteIsStoredOnceAndQueriedByType() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        // a page test before this one may have left Db open on its own files: close it now
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Db.Companion.closeAsync();
        RxJavaPlugins.reset();
        // a version 3 database, before categoryName, holding one favourite
        SQLiteDatabase v3 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("db_wallpaper"), null);
        for (String table : new String[]{"favorite_info", "download_info", "setting_info", "watch_video_info"}) {
            v3.execSQL("CREATE TABLE " + table + " (genId TEXT NOT NULL PRIMARY KEY, id INTEGER NOT NULL, type INTEGER NOT NULL,"
                    + " title TEXT, wpEntry TEXT, sourceUrl TEXT, sourceUrlSmall TEXT, adType INTEGER NOT NULL)");
        }
        v3.execSQL("INSERT INTO favorite_info VALUES ('old', 1, 2, 'old', NULL, 'http://127.0.0.1/old.jpg', NULL, 0)");
        // The user version tells the opener the file is at version 3, the starting point for the
        // migration.
        v3.setVersion(3);
        v3.close();
        WallPaperSourceBean.RecordsBean bean = new WallPaperSourceBean.RecordsBean();
        bean.setId(7);
        bean.setType(2);
        bean.setTitle("sea");
        bean.setSourceUrl("http://127.0.0.1/sea.jpg");
        // Capacity for both answers; poll waits up to 20 seconds and returns null if none came,
        // which fails the comparison.
        BlockingQueue<Boolean> results = new ArrayBlockingQueue<>(2);

        FavoriteRepository.getInstance().saveFavorite(bean, false, results::add);
        assertEquals(Boolean.TRUE, results.poll(20, TimeUnit.SECONDS));
        FavoriteRepository.getInstance().saveFavorite(bean, false, results::add);
        // Saving the same bean again reports false, so it is stored once.
        assertEquals(Boolean.FALSE, results.poll(20, TimeUnit.SECONDS));

        List<WallPaperSourceBean.RecordsBean> favourites = FavoriteRepository.getInstance().queryFavorites(2);
        // Type 2 holds the old row first and the new one second; type 1 holds none.
        assertEquals(2, favourites.size());
        assertEquals("http://127.0.0.1/old.jpg", favourites.get(0).getSourceUrl());
        assertEquals("", favourites.get(0).getCategoryName());
        assertEquals("http://127.0.0.1/sea.jpg", favourites.get(1).getSourceUrl());
        assertEquals(0, FavoriteRepository.getInstance().queryFavorites(1).size());
    }
}
