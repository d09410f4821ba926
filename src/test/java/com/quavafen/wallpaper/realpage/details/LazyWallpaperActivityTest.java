/*
 * Drives the detail page in one test: a real PNG is written to the cache directory and its path
 * given as the record's source, the page is started from the intent the app itself builds, and
 * each later step waits through await for work the page finishes after the click returns. The
 * steps depend on their order, since the favourite is looked up by the genId derived from that
 * same path and the set-as choice is read from the latest dialog shown.
 */
package com.quavafen.wallpaper.realpage.details;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.tools.base.db.Db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import unnamed.Md5Util;

/**
 * The wallpaper detail page as the home grid opens it: it shows the wallpaper, the favourite button stores it in
 * Room, and "set as" → desktop in the bottom dialog applies it through WallpaperManager.
 */
@RunWith(RobolectricTestRunner.class)
public class LazyWallpaperActivityTest {

    /**
     * Polls up to 100 times, idling the main looper and then sleeping 50 ms, so it gives up after
     * about five seconds; it returns quietly on timeout, leaving the assertion after it to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void showsFavouritesAndSetsDesktopWallpaper() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        // Granted up front so applying the wallpaper is not refused for lack of the permission.
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER);
        File file = new File(app.getCacheDir(), "wp.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setId(7);
        record.setType(1);
        record.setTitle("blue");
        record.setSourceUrl(file.getAbsolutePath());

        // start is given the application context, so the shadow records the intent rather than
        // opening the page; building from that intent hands the page the record the way the app
        // does.
        LazyWallpaperActivity.start(app, record, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        LazyWallpaperActivity activity = Robolectric.buildActivity(LazyWallpaperActivity.class, intent).setup().get();

        ImageView image = activity.findViewById(R.id.iv_wallpaper);
        await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        activity.findViewById(R.id.iv_favorite).performClick();
        // The md5 of the source path, the key the stored favourite is expected under.
        String genId = Md5Util.md5(file.getAbsolutePath());
        await(() -> Db.Companion.sync2(dao -> dao.findByGenId(genId)) != null);
        assertNotNull(Db.Companion.sync2(dao -> dao.findByGenId(genId)));

        activity.findViewById(R.id.tv_set_wallpaper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_desktop).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(app);
        await(activity::isFinishing);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(activity.isFinishing());
    }
}
