package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The ad layer's device activation info as its callers wait for it. */
@RunWith(RobolectricTestRunner.class)
public class AttributionManagerTest {

    /** Two callers ask for the activation info before an answer comes: both get it (here, the refused login's). */
    @Test
    public void bothWaitingCallersGetTheActivationInfo() {
        AttributionManager attribution = AttributionManager.getInstance();
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        attribution.fetchActivateBean(0, bean -> first.add(bean.code));
        attribution.fetchActivateBean(0, bean -> second.add(bean.code));
        ShadowLooper.idleMainLooper();

        attribution.onLoginResult(false);

        assertEquals(List.of(-2), first);
        assertEquals(List.of(-2), second);
    }
}
