/*
 * Exercises two debug-module screens under Robolectric. The first test checks that the confirm
 * button on TestDebugActivity reveals the demo and test views only for the accepted entry. The
 * second checks that a ProcessPhoenix restart goes through two hops: the application first starts
 * ProcessPhoenix, which then starts the launch activity reported by AppStateManager and finishes.
 */
package com.obraren.tools.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.tools.utils.ProcessPhoenix;
import com.tools.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppStateManager;

@RunWith(RobolectricTestRunner.class)
public class TestDebugActivityTest {

    @Test
    public void debugButtonsOpenOnlyForThePassword() {
        // setup() runs create, start and resume, so the layout is inflated and its click listeners
        // are attached before any view is looked up.
        TestDebugActivity activity = Robolectric.buildActivity(TestDebugActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.edt_password);

        password.setText("wrong");
        // A rejected entry must leave the demo button GONE; this runs before the accepted entry,
        // while the panel has not yet been opened.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_jump_demo).getVisibility());

        // The password is hidden text (blank), so the blank entry is the one that opens the panel.
        password.setText("");
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_jump_demo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_test).getVisibility());
    }

    @Test
    public void processPhoenixRestartsIntoTheLaunchActivity() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // restart() does not open the launch activity directly; the activity the application
        // starts next is ProcessPhoenix itself.
        ProcessPhoenix.restart(app);
        Intent phoenix = shadowOf(app).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), phoenix.getComponent().getClassName());

        // Creating ProcessPhoenix with that same intent drives the second hop; create() alone is
        // enough for it to start the next activity and call finish.
        ProcessPhoenix activity = Robolectric.buildActivity(ProcessPhoenix.class, phoenix).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The launch class must be non-null, or the getName call below would throw instead of
        // failing with a clear assertion.
        assertNotNull(AppStateManager.getInstance().getLaunchActivityClass());
        assertEquals(AppStateManager.getInstance().getLaunchActivityClass().getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
