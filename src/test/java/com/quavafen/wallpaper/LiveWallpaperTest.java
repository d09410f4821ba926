/*
 * Checks the live wallpaper wiring from two sides: the package manager is asked which of the app's
 * own services answer the wallpaper service action, and the helper that asks for a wallpaper
 * change is driven against a bare activity whose started intent is then read. The two tests share
 * no state, but the second relies on the helper being one instance, since the thumbs are read back
 * through a later getInstance call.
 */
package com.quavafen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.weather.service.ResetWallpaperService;
import com.quavafen.template.module.wallpaper.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.WallpaperHelper;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    @Test
    public void systemFindsBothWallpaperServicesBehindBindWallpaper() {
        Context context = ApplicationProvider.getApplicationContext();
        // Limiting the query to this package keeps wallpaper services of other packages out of the
        // list.
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : found) {
            // Every match, not only the two named below, must be guarded by BIND_WALLPAPER, so any
            // further wallpaper service without it fails here.
            assertEquals(Manifest.permission.BIND_WALLPAPER, info.serviceInfo.permission);
            names.add(info.serviceInfo.name);
        }
        assertTrue(names.contains(LiveWallpaperService.class.getName()));
        assertTrue(names.contains(ResetWallpaperService.class.getName()));
    }

    @Test
    public void requestSetWallpaperLoadsThumbAndAsksForThisLiveWallpaper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperHelper.getInstance().requestSetWallpaper(activity, 7);

        assertNotNull(WallpaperHelper.getInstance().getDefaultThumb());
        assertNotNull(WallpaperHelper.getInstance().getWallpaperThumb());
        // The helper must launch for a result carrying the request code it was given, 7.
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        ComponentName wallpaper = started.intent.getParcelableExtra("");
        assertEquals(new ComponentName(activity.getPackageName(), LiveWallpaperService.class.getName()), wallpaper);
        // setupService creates the service and runs onCreate before the engine is asked for.
        assertTrue(Robolectric.setupService(LiveWallpaperService.class).onCreateEngine()
                instanceof LiveWallpaperService.LiveWallpaperEngine);
    }
}
