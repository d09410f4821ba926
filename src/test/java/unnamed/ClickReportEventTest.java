/*
 * Builds a click event with one extra, runs buildParams, and reads paramsJson back to find that
 * extra as the first item of its "extras" array.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** A click event's parameters: what the view gave for the click goes into its JSON. */
@RunWith(RobolectricTestRunner.class)
public class ClickReportEventTest {

    @Test
    public void extrasGoIntoTheParams() throws Exception {
        // The last of the three one-item lists holds the extra "k=v"; the other two are not
        // checked.
        ClickReportEvent event = new ClickReportEvent("main", "/a/b", 100, 40, 5, 6,
                new ArrayList<>(Arrays.asList("OK")), new ArrayList<>(Arrays.asList("0")), new ArrayList<>(Arrays.asList("k=v")));

        event.buildParams();

        JSONObject params = new JSONObject(event.paramsJson);
        assertEquals("k=v", params.getJSONArray("extras").getString(0));
    }
}
