package com.tools.base.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.FavoriteRepository;

/** Job 2: a wallpaper saved as favourite is stored in Room's db_wallpaper and read back by type. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDbTest {

    @Test
    public void favouriteIsStoredOnceAndQueriedByType() throws Exception {
        Utils.init(ApplicationProvider.<Application>getApplicationContext());
        WallPaperSourceBean.RecordsBean bean = new WallPaperSourceBean.RecordsBean();
        bean.setId(7);
        bean.setType(2);
        bean.setTitle("sea");
        bean.setSourceUrl("http://127.0.0.1/sea.jpg");
        BlockingQueue<Boolean> results = new ArrayBlockingQueue<>(2);

        FavoriteRepository.getInstance().saveFavorite(bean, false, results::add);
        assertEquals(Boolean.TRUE, results.poll(20, TimeUnit.SECONDS));
        FavoriteRepository.getInstance().saveFavorite(bean, false, results::add);
        assertEquals(Boolean.FALSE, results.poll(20, TimeUnit.SECONDS));

        List<WallPaperSourceBean.RecordsBean> favourites = FavoriteRepository.getInstance().queryFavorites(2);
        assertEquals(1, favourites.size());
        assertEquals("http://127.0.0.1/sea.jpg", favourites.get(0).getSourceUrl());
        assertEquals(0, FavoriteRepository.getInstance().queryFavorites(1).size());
    }
}
