/*
 * Static helpers that store video wallpaper settings through WallpaperPrefs and apply them either
 * to the app's own live wallpaper service or to an activity that implements WallpaperTarget. When
 * the service is already the active live wallpaper, changes are pushed to it with refresh;
 * otherwise a system chooser intent naming that service is launched for a result. A process-wide
 * playlist, set by setPlaylist and stepped by applyPlaylistItem, feeds video paths into the same
 * preferences.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.obraren.wallpapersdk.service.VideoWallpaperService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频壁纸工具类
 */
public class WallpaperUtils {

    /**
     * Fixed request code that applyFromFragment uses for the preview screen, whatever requestCode
     * it is given.
     */
    public static final int REQUEST_CODE_PREVIEW = 2048;
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;

    public interface Callback2 {
        /**
         * 设置成功
         */
        void onSuccess(Activity activityRef);

        /**
         * 设置失败
         */
        void onError(String errorMsg);
    }

    /**
     * Static, so it lives for the whole process and is shared by every caller; it is never
     * reassigned, only cleared and refilled.
     */
    private static List<String> playlist = new ArrayList<>();

    public static void clearWallpaper(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            try {
                wallpaperManager.clear();
            } catch (IOException e) {
                // A failure to clear is only logged, and callers get no signal.
                e.printStackTrace();
            }
        }
    }

    public static void setLoopEnabled(boolean enabled, Context context) {
        WallpaperPrefs.setLoopEnabled(enabled, context);
        // The setting is always stored, but the running service is told only when it is the active
        // wallpaper.
        if (isVideoWallpaperActive(context)) {
            VideoWallpaperService.applyLoopSetting(context);
        }
    }

    public static boolean isLoopEnabled(Context context) {
        return WallpaperPrefs.isLoopEnabled(context);
    }

    public static boolean isAutoPlayEnabled(Context context) {
        return WallpaperPrefs.isAutoPlayEnabled(context);
    }

    public static void applyWallpaperByMode(String videoPath, boolean loopEnabled, Activity context, int requestCode, Callback2 callback, int mode) {
        // Precondition: the activity must implement WallpaperTarget, because the apply paths cast
        // it to that type.
        if(!(context instanceof WallpaperTarget)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Mode 2 applies the video to the activity and enables it. Mode 3 and any unknown mode
        // store the video for the activity without enabling it and also run the system wallpaper
        // path. Mode 1 runs only the system path.
        switch (mode) {
            case MODE_TWO:
                applyVideoForActivity(videoPath, loopEnabled, context, true);
                break;
            case MODE_THREE:
            default:
                applyVideoForActivity(videoPath, loopEnabled, context, false);
                applyVideoWithResult(videoPath, loopEnabled, context,  requestCode, callback);
                break;
            case MODE_ONE:
                applyVideoWithResult(videoPath, loopEnabled, context,  requestCode, callback);
                break;
        }
    }

    public static String getCurrentSource(Context context) {
        return WallpaperPrefs.getCurrentSource(context);
    }

    public static boolean canShowPlaylist(Context context) {
        // True only when looping is on, the playlist has items and the stored interval has passed;
        // with the last switch 10,000 ms ago and an interval of 30,000 ms, it is false.
        return WallpaperPrefs.isLoopEnabled(context)
                && !playlist.isEmpty()
                && (System.currentTimeMillis() - WallpaperPrefs.getLastSwitchTime(context)) >= WallpaperPrefs.getWallpaperTime(context);
    }

    public static void applyFromFragment(String videoPath, boolean loopEnabled, Fragment fragment, int requestCode, Callback2 callback) {
        // Works like applyVideoWithResult for a fragment, except that an already active wallpaper
        // opens the preview screen instead of being refreshed, and a failed launch calls no
        // callback.
        WallpaperPrefs.setVideoPath(videoPath, fragment.getActivity());
        WallpaperPrefs.setLoopEnabled(loopEnabled, fragment.getActivity());
        if (isVideoWallpaperActive(fragment.getActivity())) {
            DynamicWallpaperPreviewActivity.startForResult(fragment, REQUEST_CODE_PREVIEW, callback);
        } else {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), new ComponentName(fragment.getActivity(), VideoWallpaperService.class));
            try {
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // On launch failure the host activity's result is still set to OK.
                fragment.getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    public static void setSoundEnabled(boolean enabled, Context context) {
        WallpaperPrefs.setSoundEnabled(enabled, context);
    }

    public static void setScaleEnabled(boolean enabled, Context context) {
        WallpaperPrefs.setScaleEnabled(enabled, context);
    }

    private static void applyVideoWithResult(String videoPath, boolean loopEnabled, Activity context, int requestCode, Callback2 callback) {
        // Both branches depend on the path and loop flag already being stored, so these writes
        // come first.
        WallpaperPrefs.setVideoPath(videoPath, context);
        WallpaperPrefs.setLoopEnabled(loopEnabled, context);
        if (isVideoWallpaperActive(context)) {
            try {
                VideoWallpaperService.refresh(context);
                ((WallpaperTarget) context).setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), new ComponentName(context, VideoWallpaperService.class));
            try {
                context.startActivityForResult(intent, requestCode);
            }catch (Exception e) {
                e.printStackTrace();
                // A failed launch marks the result OK but still reports onError to the callback,
                // if one is given.
                context.setResult(Activity.RESULT_OK);
                if(callback != null) {
                    callback.onError(StringDecoder.decode(""));
                }
            }
        }
    }

    public static List<String> getPlaylist() {
        // Returns the shared list itself, so changes made by the caller alter the playlist.
        return playlist == null ? new ArrayList<>() : playlist;
    }

    public static boolean isVideoWallpaperSet(Context context) {
        return WallpaperPrefs.isVideoWallpaperSet(context);
    }

    public static int getPlaylistIndex(Context context) {
        return WallpaperPrefs.getPlaylistIndex(context);
    }

    public static void applyPlaylistItem(int index, Context context) {
        if (playlist != null && !playlist.isEmpty()) {
            // Wraps the index onto the list: index 5 with 3 items selects item 2, which is then
            // stored as the video path and the playlist index.
            index = index % playlist.size();
            WallpaperPrefs.setVideoPath(playlist.get(index), context);
            WallpaperPrefs.setPlaylistIndex(index, context);
        }
    }

    public static String getCurrentWallpaperPath(Context context) {
        return WallpaperPrefs.getCurrentWallpaperPath(context);
    }

    public static void setPlaylist(List<String> list, Context context) {
        // A null or empty list leaves the current playlist untouched; otherwise the playlist is
        // replaced and its first item applied.
        if (list != null && !list.isEmpty()) {
            playlist.clear();
            playlist.addAll(list);
            applyPlaylistItem(0, context);
        }
    }

    public static void applyVideo(String videoPath, Context context) {
        // Does nothing unless the service is already the active wallpaper, so it never stores a
        // path while the service is inactive.
        if (context != null && !TextUtils.isEmpty(videoPath) && isVideoWallpaperActive(context)) {
            WallpaperPrefs.setVideoPath(videoPath, context);
            VideoWallpaperService.refresh(context);
        }
    }

    public static long getWallpaperTime(Context context) {
        return WallpaperPrefs.getWallpaperTime(context);
    }

    public static void refreshVideoWallpaper(Context context) {
        if(context != null && isVideoWallpaperActive(context)) {
            VideoWallpaperService.refresh(context);
        }
    }

    public static void resetWallpaperState(Context context) {
        WallpaperPrefs.setWallpaperState(false, context);
    }

    public static boolean isPlaylistActive(Context context) {
        return WallpaperPrefs.isPlaylistActive(context);
    }

    public static boolean isVideoWallpaperActive(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            // getWallpaperInfo is null when the current wallpaper is not a live wallpaper; a match
            // needs both the service class and this app's package, compared ignoring case.
            if (wallpaperInfo != null && context != null) {
                if (VideoWallpaperService.class.getName().equalsIgnoreCase(wallpaperInfo.getServiceName())
                        && context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void applyVideoForActivity(String videoPath, boolean loopEnabled, Activity activity, boolean api_motion) {
        WallpaperPrefs.setActivityVideoPath(videoPath,  activity);
        WallpaperPrefs.setSoundEnabled(loopEnabled, activity);
	    // Only mode 2 enables the target; any error from it is logged and swallowed.
	    if(api_motion) {
            try {
                ((WallpaperTarget) activity).setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int getDesiredWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDesiredHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 按屏幕比例居中裁剪并缩放到屏幕大小 */
    public static Bitmap prepareBitmap(Context context, Bitmap bitmap) {
        // Width and height come from the current display metrics, so the result follows the
        // current orientation.
        return ThumbnailUtils.extractThumbnail(bitmap, getDesiredWidth(context), getDesiredHeight(context));
    }

    public static void setWallpaperTime(long time, Context context) {
        WallpaperPrefs.setWallpaperTime(time, context);
    }
}
