/*
 * Starts the countdown and runs the main looper once to catch its first tick.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerHelperTest {

    /** The five-second countdown hands its first tick the seconds left. */
    @Test
    public void tickGetsTheSecondsLeft() {
        List<Integer> ticks = new ArrayList<>();
        CountdownTimerHelper.start(ticks::add);
        // idleMainLooper runs only tasks already due, without moving the clock, so later ticks
        // stay queued and the list holds just 5.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(5), ticks);
    }
}
