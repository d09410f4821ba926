package com.obraren.sceneadsdk.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.quavafen.template.module.launch.widgets.StartupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

/** 一次广告加载：开屏的加载没有广告源时以失败结束，开屏页随之结束；销毁后不再回调 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    @Test
    public void splashLoadFailsAndStartupViewFinishesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StartupView view = new StartupView(activity);
        AtomicInteger closed = new AtomicInteger();
        view.setFinishCallback(closed::incrementAndGet);
        view.start();
        assertEquals(0, closed.get());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed.get());
    }

    @Test
    public void destroyedWorkerCallsNoListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger failed = new AtomicInteger();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("1"), new AdWorkerParams(), new SimpleAdListener() {
            @Override
            public void onAdFailed(String message) {
                failed.incrementAndGet();
            }
        });
        worker.load();
        worker.destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, failed.get());
        assertFalse(worker.isReady());
    }
}
