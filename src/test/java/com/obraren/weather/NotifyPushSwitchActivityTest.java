package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The notification-permission prompt: "open" sends the user to the system notification settings, and the
 * prompt closes itself once notifications are on.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyPushSwitchActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private void setNotificationsEnabled(boolean enabled) {
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
    }

    @Test
    public void openButtonStartsTheSystemNotificationSettings() {
        setNotificationsEnabled(false);
        NotifyPushSwitchActivity activity = Robolectric.buildActivity(NotifyPushSwitchActivity.class).setup().get();

        activity.findViewById(R.id.tv_open).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(context.getApplicationInfo().uid, started.getIntExtra("", -1));
    }

    @Test
    public void promptStaysWhileNotificationsAreOffAndClosesOnceOn() {
        setNotificationsEnabled(false);
        NotifyPushSwitchActivity activity = Robolectric.buildActivity(NotifyPushSwitchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());

        setNotificationsEnabled(true);
        activity = Robolectric.buildActivity(NotifyPushSwitchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
