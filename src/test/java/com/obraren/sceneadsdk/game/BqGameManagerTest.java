package com.obraren.sceneadsdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BqGameActivity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BqGameManager;
import unnamed.CompletionCallback;

/** 宝趣游戏中心：不指定游戏时打开游戏中心页；应用的广告参数里没有宝趣的主机和 appId 时准备失败 */
@RunWith(RobolectricTestRunner.class)
public class BqGameManagerTest {

    @Test
    public void launchWithoutGameOpensTheGameCentrePage() {
        Application app = RuntimeEnvironment.getApplication();
        BqGameManager.launch(app, null, new SceneAdPath("entrance", "source"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(BqGameActivity.class.getName(), started.getComponent().getClassName());
        BqGameActivity page = Robolectric.buildActivity(BqGameActivity.class, started).setup().get();
        assertNotNull(page.findViewById(android.R.id.content));
        assertEquals(ListView.class, ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).getClass());
        // no game id: the game itself is not started
        assertNull(BqGameManager.getGamePath());
    }

    @Test
    public void prepareFailsWithoutTheGameHostInTheAdParams() {
        List<String> events = new ArrayList<>();
        BqGameManager.prepare(RuntimeEnvironment.getApplication(), new CompletionCallback() {
            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onFail(String errorMsg) {
                events.add("fail");
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("fail"), events);
    }
}
