/*
 * Checks the rewarded-video helper when no ad can load. The test loads a request on a bare
 * Robolectric activity, runs the main looper so that posted callbacks fire, then asks the helper
 * to show the ad. It expects exactly LOADING followed by LOAD_FAILED, and expects the helper's
 * loaded flag for that request to stay false.
 */
package com.obraren.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Looper;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** 激励视频助手：加载先报 LOADING，没有广告时随后报 LOAD_FAILED，未加载成功的不展示 */
@RunWith(RobolectricTestRunner.class)
public class AutoHandleVideoAdTest {

    @Test
    public void loadWithoutAdEndsInLoadFailedAndShowsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoHandleVideoAd videoAd = new AutoHandleVideoAd(activity);
        // The request id "7" and the path built from "entrance" and "source" determine the flag
        // key the last assertion reads.
        SceneAdRequest request = new SceneAdRequest("7", new SceneAdPath("entrance", "source"));
        List<Integer> states = new ArrayList<>();

        videoAd.loadAd(request, states::add);
        // Idling here delivers the failure callback before showAd runs, so showing is attempted on
        // an ad that never loaded.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        videoAd.showAd(activity, request);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(AutoHandleVideoAd.State.LOADING, AutoHandleVideoAd.State.LOAD_FAILED), states);
        // The flag is read under the key "sourcesource7", exactly as written; a false value means
        // the failed load never marked this request loaded.
        assertFalse(videoAd.loadedFlags.get("sourcesource7"));
    }
}
