/*
 * Shows bottom-sheet dialogs for choosing where a wallpaper applies and for choosing a voice mode,
 * and does nothing when the context is null or is a finishing Activity. Both methods pick one of
 * two decoded titles by source and report the user's choice through the given OffsetCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.wallpaper.view.dialog.BottomSettingModeDialog;
import com.quavafen.wallpaper.view.dialog.BottomVoiceModeDialog;

public class WallpaperDialogs {

    public static void showSettingModeDialog(Context activity, WallpaperView wallpaperView, int defaultMode,int source, OffsetCallback callback){
        // A non-Activity Context passes this check, and the dialog is still built with it.
        if (activity == null || ((activity instanceof Activity) && ((Activity)activity).isFinishing()) ){
            return;
        }

        String title = StringDecoder.decode("");
        // Source 2 selects the alternate title; any other value keeps the first.
        if (source == 2){

            title = StringDecoder.decode("");
        }
        BottomSettingModeDialog dialog = new BottomSettingModeDialog(activity,title, wallpaperView);
        dialog.setListener(new BottomSettingModeDialog.ModeDialogListener() {
            @Override
            public void onSetAll() {
                // The choices map to state codes 3 (all), 2 (lock screen) and 1 (desktop), each
                // sent with true.
                callback.onStateChanged(3,true);
            }

            @Override
            public void onLockscreen() {
                callback.onStateChanged(2,true);
            }

            @Override
            public void onDesktop() {
                callback.onStateChanged(1,true);
            }
        });
        dialog.show();
    }




    private void requestPermission(PermissionUtils.SimpleCallback callback){

        if (!PermissionUtils.isGranted(StringDecoder.decode(""))){

            PermissionUtils.permission(StringDecoder.decode("")).callback(callback).request();
        }else{
            callback.onGranted();
        }
    }


    public static void showVoiceModeDialog(Context activity, WallpaperView wallpaperView, int curMode,int source, OffsetCallback callback){
        if (activity == null || ((activity instanceof Activity) && ((Activity)activity).isFinishing()) ){
            return;
        }

        String title = StringDecoder.decode("");
        if (source == 2){
            title = StringDecoder.decode("");
        }

        BottomVoiceModeDialog dialog = new BottomVoiceModeDialog(activity, title, wallpaperView);
        // The callback is handed to the dialog directly, and curMode preselects its option before
        // the dialog shows.
        dialog.setListener(callback);
        dialog.setMode(curMode);
        dialog.show();
    }
}
