package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** A "content" launch scheme opens the content page with its content id and shows its title; other schemes pass on. */
@RunWith(RobolectricTestRunner.class)
public class ContentSchemeHandlerTest {

    @Test
    public void contentSchemeOpensTheContentPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentSchemeHandler handler = new ContentSchemeHandler();

        assertFalse(handler.doLaunch(activity, "{\"type\":\"web\",\"param\":{}}"));
        assertTrue(handler.doLaunch(activity,
                "{\"type\":\"content\",\"param\":{\"title\":\"News\",\"contentId\":\"c-7\",\"backToApp\":true}}"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c-7", started.getStringExtra("intent_extra_content_id"));
        assertTrue(started.getBooleanExtra("intent_extra_back", false));

        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, started).setup().get();
        TextView title = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("News", title.getText().toString());
    }
}
