package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.service.IToolWebFunctionService;
import com.obraren.weather.LocalWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


/** Tool services joined through ARouter, and the push host setting */
@RunWith(RobolectricTestRunner.class)
public class LibraryJoinsTest {

    @Test
    public void webViewServiceRouteOpensTheWebScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        IToolWebFunctionService service = (IToolWebFunctionService)
                ARouter.getInstance().build("/toolwebview/provider/webviewService").navigation();
        service.launchWebView(app);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LocalWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
