package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;
import com.obraren.weather.receiver.WeatherRegularReceiver;

import java.util.HashMap;
import java.util.Map;

/** 主进程：路由初始化 */
public class MainProcessDelegate extends ProcessDelegate {

    /** arouter-compiler 为本模块生成的路由根 */
    private static final String ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";

    public MainProcessDelegate(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        ARouter.init(application);
        registerRouteGroups();
        WeatherRegularReceiver.register(application);
        NewWeatherRegularReceiver.registerReceiver(application);
    }

    /** ARouter 扫描 dex 找路由表；找不到时（如测试环境）直接登记生成的路由组 */
    private static void registerRouteGroups() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            ((IRouteRoot) Class.forName(ROUTE_ROOT).getConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            DebugLog2.logErrorWithTag(ROUTE_ROOT, e.toString());
        }
    }
}
