package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics module's provider, reached by its route through ServiceRouter */
@RunWith(RobolectricTestRunner.class)
public class StatisticsProviderTest {

    private IStatisticsService provider() {
        return ServiceRouter.getInstance().getProvider("/toolstatistics/statistics");
    }

    @Test
    public void providerReportsTheStoredDeviceId() {
        Context app = ApplicationProvider.getApplicationContext();
        AppPrefs.setDeviceId(app, "8f2e6a10c4");
        assertEquals("8f2e6a10c4", provider().o00oo());
        assertEquals(AppStateManager.getInstance().getPrdId(), provider().oOO000());
    }

    @Test
    public void zeroDeviceIdIsReplacedByAStableId() {
        Context app = ApplicationProvider.getApplicationContext();
        AppPrefs.setDeviceId(app, "000000000000000");
        String id = provider().o00oo();
        assertFalse(id.isEmpty() || id.startsWith("0000"));
        assertEquals(id, provider().o00oo());
    }
}
