/*
 * ARouter service registered under the route path on the class. launchWebView delegates to
 * WebViewLauncher, and init needs no setup.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IToolWebFunctionService;

@Route(path = "/toolwebview/provider/webviewService")
public class WebViewServiceProvider implements IToolWebFunctionService {
    @Override
    public void launchWebView(Context context) {
        WebViewLauncher.launch(context);
    }

    @Override
    public void init(Context context) {

    }
}
