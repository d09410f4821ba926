/*
 * Runs one favourite-on then favourite-off cycle on the detail page, waiting through await after
 * each click because the dialogs, the Room write and the button's selected state all change after
 * the click returns. The first half must run before the second, since the ask dialog is expected
 * only once the record is stored and marked.
 */
package com.quavafen.wallpaper.realpage.details.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog;
import com.quavafen.wallpaper.view.dialog.AdAskDialog;
import com.tools.base.db.Db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.Md5Util;

/**
 * The detail page's favourite button goes through WallpaperAdController: with no ad to show (the ad load fails),
 * a wallpaper not yet kept gets the alert dialog and is stored; a kept one gets the ask dialog, and confirming it
 * takes the favourite mark off.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAdControllerTest {

    /**
     * Up to 100 rounds of idling the main looper and a 50 ms sleep, about five seconds in all; on
     * timeout it returns and the next assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void favouriteGoesThroughTheAdDialogs() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setId(9);
        record.setType(1);
        record.setTitle("sea");
        // No file lies behind this path; the test needs it only as the source the stored row's key
        // is derived from.
        record.setSourceUrl("/nowhere/sea.png");
        LazyWallpaperActivity.start(app, record, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        LazyWallpaperActivity activity = Robolectric.buildActivity(LazyWallpaperActivity.class, intent).setup().get();
        View favourite = activity.findViewById(R.id.iv_favorite);
        // genId is the md5 of the source path, so a row found under it belongs to this record.
        String genId = Md5Util.md5(record.getSourceUrl());

        favourite.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AdAlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> Db.Companion.sync2(dao -> dao.findByGenId(genId)) != null);
        assertNotNull(Db.Companion.sync2(dao -> dao.findByGenId(genId)));
        await(favourite::isSelected);
        assertTrue(favourite.isSelected());

        favourite.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AdAskDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AdAskDialog);
        // Confirming must both clear the selected mark and close the ask dialog, which the last
        // two assertions check.
        ask.findViewById(R.id.tv_confirm).performClick();
        await(() -> !favourite.isSelected());
        assertFalse(favourite.isSelected());
        assertFalse(ask.isShowing());
    }
}
