package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.listenweather.page.fragment.GreatCityWeatherFragment;
import com.obraren.stepaward.push.service.GTPushReceiverIntentService;
import com.obraren.stepaward.push.service.GTPushService;
import com.obraren.tool.router.service.IPushService;
import com.obraren.weather.citymanager.CitySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Parts joined to their host: ARouter's route tables, the push services, a page's scroll receiver. */
@RunWith(RobolectricTestRunner.class)
public class HostJoinsTest {

    @Test
    public void routeTablesRegisteredAtStartLetRoutesStartPagesWithTheirArgumentsAndFindProviders() {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        AppContextHolder.getInstance().setContext(app);
        // activity routes pass ARouter's interceptor service (arouter-api's own table)
        // (the app's context: ARouter keeps the context of the first start in this JVM)
        ARouter.getInstance().build("/weather/CitySearchActivity").withString("callbackKey", "caller").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CitySearchActivity.class.getName(), started.getComponent().getClassName());
        // BaseActivity's inject reaches the generated @Autowired injector (arouter-api's autowired service)
        CitySearchActivity page = Robolectric.buildActivity(CitySearchActivity.class, started).create().get();
        assertEquals("caller", page.callbackKey);
        // the app's provider table: a service found by its interface
        assertTrue(ARouter.getInstance().navigation(IPushService.class) instanceof PushServiceImpl);
    }

    @Test
    public void hostResolvesTheGetuiPushServicesTheAppStartsAndHandsOn() {
        Application app = ApplicationProvider.getApplicationContext();
        PushServiceImpl push = (PushServiceImpl) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        push.initGetuiPush();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GTPushService.class.getName(), started.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveService(started, 0));
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, GTPushReceiverIntentService.class), 0));
    }

    @Test
    public void newThemeCityPageRegistersItsScrollReceiver() {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        // the page's data requests go to the app's debug host, a closed local port
        app.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE).edit()
                .putString("host_url", "http://127.0.0.1:9/").commit();
        NetworkFlags.setEnabled(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try {
            // resumed, the page loads lazily: its view set-up registers the receiver
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, GreatCityWeatherFragment.newInstance(0)).commitNow();
        } finally {
            NetworkFlags.setEnabled(false);
        }
        boolean reached = false;
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent(""))) {
            reached |= receiver instanceof GreatCityWeatherFragment.ScrollReceiver;
        }
        assertTrue("scroll broadcast reaches no ScrollReceiver", reached);
    }
}
