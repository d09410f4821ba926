package com.obraren.content.integral;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obraren.content.module.IJuXiangWanSceneModule;
import com.obraren.content.module.Module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ContentApiImpl;

/**
 * The game wall as the content layer opens it: the module registered at the app's start is asked to open the wall
 * on the activity on top. The app starts the content modules with no keys (no game-wall token is named anywhere),
 * so the module reports an error to the scene (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class JuXiangWanModuleTest {

    @Test
    public void launchGoesThroughTheModuleRegisteredAtStart() {
        ShadowLooper.idleMainLooper();
        assertTrue(Module.get(IJuXiangWanSceneModule.class) instanceof JuXiangWanModule);
        Robolectric.buildActivity(Activity.class).setup();

        new ContentApiImpl().launchJuXiangWan("place-1");

        assertTrue(ShadowLog.getLogsForTag("game wall").stream().anyMatch(log -> log.msg.startsWith("not opened: place-1")));
    }
}
