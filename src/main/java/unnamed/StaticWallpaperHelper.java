/*
 * Wallpaper helpers built on WallpaperManager: set a wallpaper straight from an image file, read
 * the current one, clear it, or hand an image to a system or vendor wallpaper screen.
 * setWallpaperFromFile reports its outcome both as its return value and by calling setEnabled on
 * the WallpaperTarget. The intent paths first insert the file through MediaStoreHelper to get a
 * content Uri, then start an activity for result with the caller's request code.
 * setWallpaperViaIntent picks an intent by DeviceInfo ROM variant and falls back to
 * cropAndSetWallpaper when no variant matches or the launch fails. API 24 (N) splits each path
 * into per-screen and whole-device calls.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresPermission;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class StaticWallpaperHelper {
    public static boolean setWallpaperFromFile(String filePath, int where, @NotNull WallpaperTarget activity) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getContext());
        // ROM variant A rejects a lock-screen-only request before any decoding, and leaves the
        // target's enabled state unchanged.
        if (DeviceInfo.isRomVariantA() && where == WallpaperManager.FLAG_LOCK) return false;
        if (wallpaperManager != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            // A missing or undecodable file yields a null bitmap, which disables the target and
            // fails.
            if (bitmap == null) {

                if (activity != null) {
                    activity.setEnabled(false);
                }
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // The bitmap is prepared for the screen, and a desired size is suggested
                    // before it is set.
                    bitmap = WallpaperUtils.prepareBitmap(activity.getContext(), bitmap);
                    // Hint at the desired size at draw time
                    wallpaperManager.suggestDesiredDimensions(WallpaperUtils.getDesiredWidth(activity.getContext()), WallpaperUtils.getDesiredHeight(activity.getContext()));
                    int r = 0;
                    // FLAG_LOCK or FLAG_SYSTEM alone sets just that screen. Any other value, e.g.
                    // both flags combined, sets home and then lock in two calls.
                    if (where == WallpaperManager.FLAG_LOCK || where == WallpaperManager.FLAG_SYSTEM) {
                        r = wallpaperManager.setBitmap(bitmap, null, true, where);

                    } else {
                        // Only the home call's return id goes into r; the lock call's result is
                        // not kept.
                        r = wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    }

                    if (activity != null) {

                        // On ROM variant D, a returned id of 0 (setBitmap's failure value)
                        // disables the target and returns false. On other ROMs r is not checked.
                        if (DeviceInfo.isRomVariantD() && r == 0) {
                            activity.setEnabled(false);
                            return false;
                        } else {
                            activity.setEnabled(true);
                        }
                        return true;
                    }
                    return true;
                } catch (IOException e) {
                    // An IOException falls through to the shared failure path at the end, which
                    // disables the target.
                    e.printStackTrace();
                }
            } else {
                try {
                    bitmap = WallpaperUtils.prepareBitmap(activity.getContext(), bitmap);
                    // Hint at the desired size at draw time
                    wallpaperManager.suggestDesiredDimensions(WallpaperUtils.getDesiredWidth(activity.getContext()), WallpaperUtils.getDesiredHeight(activity.getContext()));
                    // Before N, the single-argument setBitmap replaces the wallpaper whatever
                    // where holds.
                    wallpaperManager.setBitmap(bitmap);


                    if (activity != null) {
                        activity.setEnabled(true);
                        return true;
                    }
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // Reached when the manager is null or either branch hit an IOException.
        if (activity != null) {
            activity.setEnabled(false);
        }

        return false;
    }

    /**
     * Returns a Bitmap on one path and a Drawable on the other, hence the Object type; callers
     * must check which they got.
     */
    @RequiresPermission("android.permission.READ_EXTERNAL_STORAGE")
    public static Object getCurrentWallpaper(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From N, the lock-screen file is tried first, with the home file as fallback when
                // that gives null.
                ParcelFileDescriptor parcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
                if (parcelFileDescriptor == null) {
                    parcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
                }
                if (parcelFileDescriptor != null) {
                    // A null decode result is returned as null; it does not fall back to the
                    // drawable. The descriptor is closed after decoding, and a failed close is
                    // only logged.
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                    try {
                        parcelFileDescriptor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                }

            }

            // Used before N, or when neither wallpaper file is available.
            return wallpaperManager.getDrawable();

        }

        return null;
    }

    public static boolean cropAndSetWallpaper(String filePath, Activity activity, int requestCode) {
        // Inserts the file into the media store to get the content Uri that the crop intent takes.
        Uri uri = MediaStoreHelper.insertImage(activity, filePath);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        if (wallpaperManager != null && uri != null) {
            try {
                // Any exception while building or starting the crop intent is logged and reported
                // as false.
                Intent intent = wallpaperManager.getCropAndSetWallpaperIntent(uri);

                if (intent != null) {
                    activity.startActivityForResult(intent, requestCode);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;

    }

    public static boolean clearWallpaper(int which, Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            // From N, which selects the screens to clear. Before N, clear() resets the wallpaper
            // and which is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    wallpaperManager.clear(which);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                try {
                    wallpaperManager.clear();
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }

            }
        } else {
            return false;
        }
    }


    public static boolean setWallpaperViaIntent(String filePath, Activity activity, int requestCode) {
        Uri uri = MediaStoreHelper.insertImage(activity, filePath);
        // A failed media-store insert skips the vendor intents and goes straight to
        // cropAndSetWallpaper. That method inserts again and returns false if that insert also
        // fails.
        if (uri != null) {
            Intent intent1 = new Intent();
            // Variants are checked in the order A, B, C, D. C only counts from N, and B only sets
            // a package from KitKat.
            if (DeviceInfo.isRomVariantA()) {
                intent1.setAction(StringDecoder.decode(""));
                ComponentName name = new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""));
                intent1.setComponent(name);
            } else if (DeviceInfo.isRomVariantB()) {
                intent1.setAction(StringDecoder.decode(""));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent1.setPackage(StringDecoder.decode(""));
                }
            } else if (DeviceInfo.isRomVariantC() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent1.setAction(StringDecoder.decode(""));
                intent1.setPackage(StringDecoder.decode(""));

            } else if (DeviceInfo.isRomVariantD()) {

                intent1.setAction(StringDecoder.decode(""));
                intent1.setPackage(StringDecoder.decode(""));
            } else {
                // No matching variant: the standard crop-and-set flow is used, with its result
                // returned directly.
                boolean r = cropAndSetWallpaper(filePath, activity, requestCode);
                return r;
            }

            // Each matched variant gets the same extra and the same data type on the Uri, and is
            // then wrapped in a chooser.
            intent1.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent1.setDataAndType(uri, StringDecoder.decode(""));
            try {
                // Any launch exception is logged and falls to the crop fallback below.
                activity.startActivityForResult(Intent.createChooser(intent1, StringDecoder.decode("")), requestCode);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return cropAndSetWallpaper(filePath, activity, requestCode);
    }
}
