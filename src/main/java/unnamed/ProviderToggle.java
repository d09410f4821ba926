/*
 * Two switches that each act only when both flags are true; otherwise they do nothing.
 */
package unnamed;

import android.content.Context;

import com.obraren.tools.utils.ProcessPhoenix;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 按 AdGate 的两个标记重启应用进程、打开神策统计
 */
public class ProviderToggle {

    public static void restartAppProcess(Context context, boolean primary, boolean secondary) {
        if (primary && secondary) {
            // ProcessPhoenix restarts the app process, so code after this call may never run.
            ProcessPhoenix.restart(context);
        }
    }

    public static void setSensorsEnabled(Context context, boolean primary, boolean secondary) {
        if (primary && secondary) {
            SensorsDataAPI.enableSDK();
        }
    }
}
