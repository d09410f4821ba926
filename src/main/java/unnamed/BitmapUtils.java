/*
 * Turns drawables, drawable resources and app icons into bitmaps, and app icons into PNG bytes.
 * loadPngBytes chains PackageUtils.getAppIcon, drawableToBitmap and PNG compression, then frees
 * the bitmap once its bytes are copied out. Failures along that path yield null rather than an
 * exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * 从资源文件中获取一个bitmap
     */
    public static Bitmap getBitmapFromResource(@DrawableRes int resourceId){
       // Decodes with the application context held by AppContextHolder, so callers need no context
       // of their own; null options mean default decoding.
       return BitmapFactory.decodeResource(AppContextHolder.getInstance().getContext().getResources(),resourceId,null);
    }


    private static Bitmap createEmptyBitmap(Drawable drawable) {
        return Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if(drawable == null) return null;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            // Opaque drawables get RGB_565 at two bytes per pixel, and the rest get ARGB_8888 at
            // four bytes to keep alpha, so a 100×100 opaque icon takes 20,000 bytes instead of
            // 40,000. Only an OutOfMemoryError is caught here, and then null is returned.
            bitmap = Bitmap.createBitmap(width,
                    height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            //Out Of Memory
            return bitmap;
        }
        // Bounds are set to the intrinsic size so the drawable fills the whole bitmap; an
        // exception while drawing is ignored and the bitmap is still returned.
        try {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        } catch (Exception ex) {
        }
        return bitmap;
    }

    public static byte[] loadPngBytes(Context context, String packageName) {
        if (context == null || packageName == null) {
            return null;
        }
        byte[] result = null;
        Bitmap bitmap = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            bitmap = drawableToBitmap(PackageUtils.getAppIcon(context, packageName));
            byteArrayOutputStream = new ByteArrayOutputStream();
            // A missing icon makes drawableToBitmap return null, so this call throws and the catch
            // below leaves result null. PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            result = byteArrayOutputStream.toByteArray();
            // Recycling comes only after toByteArray has copied the compressed bytes out.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
