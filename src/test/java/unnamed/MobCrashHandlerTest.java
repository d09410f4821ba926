/*
 * Installs the crash handler twice over a recording handler and checks that one crash reaches the
 * recorder exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The logging layer's crash handler: a crash is logged, then handed on to the handler that was there before it. */
@RunWith(RobolectricTestRunner.class)
public class MobCrashHandlerTest {

    @Test
    public void installedTwiceACrashStillReachesTheEarlierHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> seen = new ArrayList<>();
        // The recorder stands as the earlier handler; the finally block restores the real one so
        // later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> seen.add(crash));
        try {
            MobCrashHandler.install();
            MobCrashHandler.install();
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // List.of(crash) fails both when the crash is lost and when the second install passes
            // it on twice.
            assertEquals(List.of(crash), seen);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
