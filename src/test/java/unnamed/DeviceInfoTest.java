package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    /** The internal status bar dimension can't be looked up here (its hidden class name is blank): the spacer is not stretched to its parent. */
    @Test
    public void statusBarSpacerIsNotStretchedWhenTheLookupFails() {
        Context context = ApplicationProvider.getApplicationContext();
        View spacer = new View(context);
        spacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        DeviceInfo.applyStatusBarHeight(context, spacer);
        assertEquals(0, spacer.getLayoutParams().height);
    }
}
