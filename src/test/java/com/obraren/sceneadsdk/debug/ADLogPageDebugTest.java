/*
 * Opens the ad log debug page on a Robolectric activity, finds the PUSH switch in the dialog's
 * view tree and clicks it. The test checks that LogManagement moves PUSH from disabled to enabled
 * and that at least one enabled config is then saved.
 */
package com.obraren.sceneadsdk.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.obraren.sceneadsdk.base.log.LogManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ad log debug page lists a switch per log kind; turning one on saves it and enables that log. */
@RunWith(RobolectricTestRunner.class)
public class ADLogPageDebugTest {

    /**
     * Searches the view tree depth-first and returns the first match in child order, or null. A
     * switch matches only when its text starts with the title plus a newline, so "PUSH" matches
     * "PUSH\n..." but not a "PUSHX" line.
     */
    private static Switch find(View view, String title) {
        if (view instanceof Switch && ((Switch) view).getText().toString().startsWith(title + "\n")) {
            return (Switch) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Switch found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pushSwitchEnablesPushLog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ADLogPageDebug(activity).showLogDebugPage();
        // Idling runs the work posted by showLogDebugPage, so the dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Switch push = find(dialog.getWindow().getDecorView(), "PUSH");
        assertNotNull(push);
        // The switch starts off and PUSH starts disabled, so the assertions after the click show
        // the change came from performClick.
        assertFalse(push.isChecked());
        assertTrue(LogManagement.getInstance().isDisEnable("PUSH"));

        push.performClick();

        assertFalse(LogManagement.getInstance().isDisEnable("PUSH"));
        assertTrue(ADLogPageDebug.getEnabledLogConfigs().length > 0);
    }
}
