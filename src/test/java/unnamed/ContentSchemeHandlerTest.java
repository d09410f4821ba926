/*
 * Opens a "content" link through AdWebLauncher and checks the intent it starts. It then builds
 * ContentActivity from that same intent to see the title it shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.content.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad layer's launch entry hands a launch to the launch chain; its "content" link opens the content page with its content id and title. */
@RunWith(RobolectricTestRunner.class)
public class ContentSchemeHandlerTest {

    @Test
    public void contentLaunchOpensTheContentPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdWebLauncher.openWebPage(activity,
                "{\"type\":\"content\",\"param\":{\"title\":\"News\",\"contentId\":\"c-7\",\"backToApp\":true}}");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        // contentId travels as intent_extra_content_id and backToApp as intent_extra_back. Because
        // getBooleanExtra defaults to false, a missing extra fails the check.
        assertEquals("c-7", started.getStringExtra("intent_extra_content_id"));
        assertTrue(started.getBooleanExtra("intent_extra_back", false));

        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, started).setup().get();
        // The first child of the page's content root is expected to be the TextView showing the
        // title from the link's param.
        TextView title = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("News", title.getText().toString());
    }
}
