/*
 * Passes the launch JSON unchanged to PushMessageDispatcher.dispatch with the caller's context.
 */
package unnamed;

import android.content.Context;

/** 广告层的启动入口：把启动 JSON 交给启动链（PushMessageDispatcher 串起的各处理者），由认得它的一环打开页面 */
public class AdWebLauncher {

    public static void openWebPage(Context context, String launchJson) {
        PushMessageDispatcher.dispatch(context, launchJson);
    }
}
