/*
 * Singleton that drives setting this app's live wallpaper. requestSetWallpaper does nothing when
 * the app's wallpaper is already active; otherwise it prepares preview thumbnails, saves the
 * current wallpaper to a private file and starts the picker for LiveWallpaperService, raising a
 * pending flag. onActivityResumed consumes that flag once and brings the app's task to the front.
 * updateScreenSize refreshes the dimensions that both thumbnails are scaled to.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.view.WindowManager;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvaria.notification.R;
import com.quavafen.template.module.wallpaper.LiveWallpaperService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class WallpaperHelper {
    /**
     * Starting size from ScreenUtils; updateScreenSize replaces it with the display's real size.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();
    private int screenHeight = ScreenUtils.getScreenHeight();
    private Bitmap defaultThumb;
    /**
     * Set by saveWallpaperThumb and null until that has run.
     */
    private Bitmap wallpaperThumb;
    /**
     * Set when the picker is launched and cleared on the next onActivityResumed, so the task is
     * brought forward once per request.
     */
    private boolean pendingApply;

    /**
     * Moves this app's task back to the foreground.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(StringDecoder.decode(""));
        // Scans up to 200 running tasks for the first one whose base activity belongs to this
        // package.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo next : runningTasks) {
            ComponentName topActivity = next.baseActivity;
            String topActivityPackageName = topActivity.getPackageName();
            if (topActivityPackageName.equals(context.getPackageName())) {
                // moveTaskToFront is issued four times in a row for that task, with no flags, and
                // the scan then stops.
                for (int i = 0; i < 4; i++) {
                    activityManager.moveTaskToFront(next.id, 0);
                }
                break;
            }
        }
    }

    private WallpaperHelper() {
    }

    /**
     * Picks a thumbnail in order: the current bitmap wallpaper scaled to screen size, then the
     * previously saved file, then the bundled preview image. It then writes the result back to the
     * file as JPEG at quality 70.
     */
    private void saveWallpaperThumb(Context context) {
        FileOutputStream outStream = null;
        File thumbFile = context.getFileStreamPath(StringDecoder.decode(""));
        WallpaperManager wallpaperManager = (WallpaperManager)
                context.getSystemService(StringDecoder.decode(""));
        if (wallpaperManager != null) {
            try {
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                if (wallpaperDrawable instanceof BitmapDrawable) {
                    // Only a BitmapDrawable wallpaper gives a thumbnail; another drawable type or
                    // any exception falls through to the fallbacks below.
                    wallpaperThumb = ThumbnailUtils.extractThumbnail(
                            ((BitmapDrawable) wallpaperDrawable).getBitmap(),
                            screenWidth, screenHeight);
                }
            } catch (Exception e) {
                // ignore
            }
        }
        // Since wallpaperThumb is a field, a thumbnail left by an earlier call is kept and both
        // fallbacks are skipped.
        if (wallpaperThumb == null && thumbFile.exists()) {
            wallpaperThumb = BitmapFactory.decodeFile(thumbFile.getAbsolutePath());
        }
        if (wallpaperThumb == null) {
            wallpaperThumb = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.bg_wall_preview_1);
        }
        try {
            outStream = new FileOutputStream(thumbFile);
            // Overwrites the same file on each call, so a later call can fall back to it.
            wallpaperThumb.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static WallpaperHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    private void loadDefaultThumb(Context context) {
        // Decodes the bundled preview, then scales and crops it to the current screen size with
        // extractThumbnail.
        defaultThumb = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.bg_wall_preview_1);
        defaultThumb = ThumbnailUtils.extractThumbnail(defaultThumb, screenWidth, screenHeight);
    }

    public Bitmap getWallpaperThumb() {
        return wallpaperThumb;
    }

    public void requestSetWallpaper(Activity activity, int requestCode) {
        // if live wallpaper service is running, no need set again.
        if (isLiveWallpaperActive(activity)) {
            return;
        }
        // else start activity to let user choose
        if (defaultThumb == null) {
            // Loaded only once here; updateScreenSize reloads it at the new size.
            loadDefaultThumb(activity);
        }
        try {
            // Set before the launch so that the resume after the picker returns triggers
            // bringAppToFront.
            pendingApply = true;
            saveWallpaperThumb(activity);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setAction(StringDecoder.decode(""));
            // The extra carries the component of this package's LiveWallpaperService.
            intent.putExtra(StringDecoder.decode(""),
                    new ComponentName(activity.getPackageName(),
                            LiveWallpaperService.class.getName()));
            List<ResolveInfo> activities = activity.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            // On OPPO ROMs with more than one matching activity, the intent is pinned to the
            // second match instead of being left to resolution.
            if (RomUtils.isOppo() && activities.size() > 1) {
                ResolveInfo resolveInfo = activities.get(1);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                intent.setClassName(activityInfo.packageName, activityInfo.name);
            }
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // If the picker cannot start, the calling activity's result is set to RESULT_OK,
                // and pendingApply stays set.
                activity.setResult(Activity.RESULT_OK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateScreenSize(Context context) {
        Point outPoint = new Point();
        WindowManager systemService =
                (WindowManager) context.getSystemService(StringDecoder.decode(""));
        // getRealSize gives the full display size, including areas used by system bars; both
        // thumbnails are then rebuilt at that size.
        systemService.getDefaultDisplay().getRealSize(outPoint);
        screenWidth = outPoint.x;
        screenHeight = outPoint.y;
        loadDefaultThumb(context);
        saveWallpaperThumb(context);
    }

    public Bitmap getDefaultThumb() {
        return defaultThumb;
    }

    public boolean isLiveWallpaperActive(Context context) {
        WallpaperManager systemService =
                (WallpaperManager) context.getSystemService(StringDecoder.decode(""));
        if (systemService != null) {
            WallpaperInfo wallpaperInfo = systemService.getWallpaperInfo();
            // True only when a live wallpaper from this package is current; a static wallpaper
            // gives null WallpaperInfo.
            if (wallpaperInfo != null
                    && context.getPackageName().equals(wallpaperInfo.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public void onActivityResumed(Context context) {
        if (pendingApply) {
            pendingApply = false;
            bringAppToFront(context);
        }
    }

    /**
     * The holder's static field is created when this class initializes, on the first getInstance
     * call, giving one shared helper.
     */
    public static class InstanceHolder {

        private final static WallpaperHelper instance = new WallpaperHelper();

        private InstanceHolder() {
        }

        public static WallpaperHelper getInstance() {
            return instance;
        }
    }
}
