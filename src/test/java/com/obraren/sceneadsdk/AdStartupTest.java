package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AdGate;
import unnamed.AdReporter;
import unnamed.ComponentServiceHelper;

/** 广告层的启动：YourApplication.onCreate → SceneAdsBootstrap → SceneAdAppInit 的各步骤（排在 onCreate 之后） */
@RunWith(RobolectricTestRunner.class)
public class AdStartupTest {

    @Before
    public void setUp() {
        ComponentServiceHelper.pendingTasks.clear();
    }

    @After
    public void tearDown() {
        AdGate.setRestrictedMode(false);
    }

    @Test
    public void appStartRunsTheInitSteps() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.quavafen.template.application.YourApplication", app.getClass().getName());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // SceneAdAppInit.initDefault queued the outside-scene component switches
        assertFalse(ComponentServiceHelper.pendingTasks.isEmpty());
        // SceneAdAppInit.initReporter put up the reporter's ongoing notification
        assertTrue(AdReporter.isShown(app));
    }

    @Test
    public void visitorStartsNothingButTheAdSdkAndUmeng() {
        Application app = RuntimeEnvironment.getApplication();
        AdGate.setRestrictedMode(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ComponentServiceHelper.pendingTasks.isEmpty());
        assertFalse(AdReporter.isShown(app));
    }
}
