/*
 * Shows the GDT open-or-install app dialog and turns its return code and the user's button choice
 * into GdtApkListener callbacks plus statistics events. showAppDialog stores the dialog's return
 * code in the static state, and the confirm and cancel handlers later read that state to choose
 * INSTALL (state 1) or OPEN (any other value). Every event reports an apk type and a click
 * position: -100 when the dialog is shown, 0 for confirm and 1 for cancel.
 */
package unnamed;

import com.qq.e.comm.managers.GDTAdSdk;
import com.obraren.sceneadsdk.gdtcore.apk.GdtApkType;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtInstallHelper {
    /**
     * Starts at -100 until a dialog has been shown. It is shared by all callers, so the latest
     * showAppDialog result decides what a later click reports.
     */
    private static int state = -100;

    /**
     * Sends one statistics event with both values as properties. A JSONException is printed and
     * otherwise swallowed, and no event is sent in that case.
     */
    private static void reportStatistics(int apkType, int clickPosition) {
        try {
            JSONObject eventProperty = new JSONObject();
            eventProperty.put(StringDecoder.decode(""), apkType);
            eventProperty.put(StringDecoder.decode(""), clickPosition);
            StatisticsManager.getIns(SceneAdSdk.getSafeApplication()).doStatistics(StringDecoder.decode(""), eventProperty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showAppDialog(final GdtApkListener callback) {
        //调用开屏类型弹窗下安装类型对话框接口
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog((i) -> {
            // 1 is the confirm button; any other value takes the cancel path.
            if (i == 1) {
                handleInstallClick(callback);
            } else {
                //取消按钮
                reportOpenOrInstall(callback);
            }
        });
        // Stored before the switch, so a click handled after this point sees this dialog's result.
        state = result;
        switch (result) {
            // 0 rejects the listener with NO_APP at once. 1 and 2 only report that the dialog was
            // shown and leave the callback to the button handler. Other codes do nothing.
            case 0:
                callback.onTypeRejected(GdtApkType.Type.NO_APP);
                reportStatistics(0, -100);
                break;
            case 1:
                reportStatistics(1, -100);
                break;
            case 2:
                reportStatistics(2, -100);
                break;
        }
    }

    /**
     * 安装对话框取消点击
     */
    public static void reportOpenOrInstall(GdtApkListener callback) {
        dispatchOpenOrInstallClick(callback);
    }

    private static void dispatchOpenOrInstallClick(GdtApkListener callback) {
        //安装的情况下点击取消按钮
        if (state == 1) {
            callback.onTypeRejected(GdtApkType.Type.INSTALL);
            reportStatistics(1, 1);
        } else {
            //打开的情况下点击取消按钮
            callback.onTypeRejected(GdtApkType.Type.OPEN);
            reportStatistics(2, 1);
        }
    }

    /**
     * 安装对话框确认点击
     */
    public static void handleInstallClick(GdtApkListener callback) {
        dispatchOpenOrInstall(callback);
    }

    private static void dispatchOpenOrInstall(GdtApkListener callback) {
        //安装的情况下点击确认按钮
        if (state == 1) {
            callback.onTypeSelected(GdtApkType.Type.INSTALL);
            reportStatistics(1, 0);
        } else {
            //打开的情况下点击确认按钮
            callback.onTypeSelected(GdtApkType.Type.OPEN);
            reportStatistics(2, 0);
        }
    }
}
