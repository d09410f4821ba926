/*
 * Runs the main-process start-up. It registers the generated ARouter route tables by reflection,
 * then initialises ARouter with the application, then registers the two weather receivers.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;
import com.obraren.weather.receiver.WeatherRegularReceiver;

import java.lang.reflect.Method;

/** 主进程：路由初始化 */
public class MainProcessDelegate extends ProcessDelegate {

    /** arouter-compiler 为本模块生成的路由根 */
    private static final String ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";
    /** 生成的全部路由表：本模块的路由根与服务表，arouter-api 自带的（自动注入、拦截器服务） */
    private static final String[] ROUTE_TABLES = {ROUTE_ROOT,
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    public MainProcessDelegate(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        registerRouteGroups();
        ARouter.init(application);
        WeatherRegularReceiver.register(application);
        NewWeatherRegularReceiver.registerReceiver(application);
    }

    /** ARouter 扫描 dex 找路由表；找不到时（如测试环境）在 init 前登记生成的路由表，同 arouter-register 插件 */
    private static void registerRouteGroups() {
        try {
            // register is looked up with getDeclaredMethod and made accessible, because it is not
            // reached through ARouter's public API. It is invoked with a null receiver, which
            // works only for a static method.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Each table name in ROUTE_TABLES is registered in array order, starting with this
            // module's route root.
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing method, denied access or register itself
            // throwing, is logged under the route-root name, and onCreate goes on to ARouter.init.
            DebugLog2.logErrorWithTag(ROUTE_ROOT, e.toString());
        }
    }
}
