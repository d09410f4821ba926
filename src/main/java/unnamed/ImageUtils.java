/*
 * Static bitmap and drawable helpers: scaling, center cropping, rotation, rounded corners, PNG
 * encoding, drawing a bitmap into a rectangle in several fit modes, and resolving a content Uri to
 * a file path. drawDrawableWithMode picks one of the drawBitmap helpers from the MODE constants.
 * decodeRotatedBitmap chains getExifRotation, decodeSampledBitmapFromFile and rotateBitmap.
 * getRealPathFromUri hands off to getRealPathFromUriKitKat, which chooses a provider by Uri
 * authority and queries it through getDataColumn. Each drawBitmap helper saves the canvas before
 * translating or scaling and restores it afterwards, so the caller's canvas transform is left as
 * it was.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {

    private static final String TAG = StringDecoder.decode("");

    /**
     * 将图片缩放到指定宽高
     *
     * @param bitmap    需要缩放的图片
     * @param newWidth  目标宽度
     * @param newHeight 目标高度
     * @return 返回缩放后的图片
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(""));
            return null;
        }

        // When the size already matches, the input instance itself is returned, so recycling the
        // result also recycles the caller's bitmap.
        if (newWidth == bitmap.getWidth() && newHeight == bitmap.getHeight()) {
            return bitmap;
        }

        // The result stays null when scaling throws, including OutOfMemoryError or the
        // IllegalArgumentException raised for a zero or negative target size.
        Bitmap result = null;
        try {
            result = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(""));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * 拉伸绘制图片
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Each axis is scaled separately, so the aspect ratio is not kept: a 100x50 bitmap drawn
        // into a 200x200 area gets xScale 2 and yScale 4.
        float xScale = (float) (right - left) / (float) bitmap.getWidth();
        float yScale = (float) (bottom - top) / (float) bitmap.getHeight();

        canvas.save();
        // Translating before scaling keeps left and top in unscaled canvas units, so the scaled
        // bitmap starts exactly at the corner of the area.
        canvas.translate(left, top);
        canvas.scale(xScale, yScale);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 平铺绘制图片，图片大于绘制区域时改为拉伸绘制
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Tiling is used only when the bitmap fits the area on both axes; if it is larger on
        // either axis it is stretched instead.
        if (bitmap.getWidth() <= right - left && bitmap.getHeight() <= bottom - top) {
            Rect tileRect = new Rect(0, 0, right - left, bottom - top);
            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The shader is set on the caller's paint for this one draw and the old shader is put
            // back, so the paint is left unchanged. Because the canvas is translated, the first
            // tile starts at left, top.
            Shader oldShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(tileRect, paint);
            paint.setShader(oldShader);
            canvas.restore();
        } else {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }
    }

    public static Bitmap decodeSampledBitmapFromFile(String imageFile, int requestWidth, int requestHeight) {
        try {
            File file = new File(imageFile);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight; no pixels are decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            int inSampleSize = 1;
            // The sample size doubles while halving once more still meets the request on both
            // axes. For a 4000x3000 file and a 1000x700 request, the loop moves from 1 to 2 to 4
            // and stops at 4 because 4000/4/2 = 500 is below 1000, giving about 1000x750.
            while ((options.outWidth / inSampleSize / 2) >= requestWidth && (options.outHeight / inSampleSize / 2) >= requestHeight) {
                inSampleSize *= 2;// 采样率取2的幂
            }

            // New options are used so that inJustDecodeBounds is false and the second pass decodes
            // real pixels.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;

            return BitmapFactory.decodeStream(new FileInputStream(file), null, options2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A missing file gives null; only FileNotFoundException is caught here.
        return null;
    }

    /**
     * 设置右上角角标
     *
     * @param context      context
     * @param drawable     要被加角标的图片
     * @param cornerDrawab 角标
     */
    public static Drawable addCornerBadge(Context context, Drawable drawable, Drawable cornerDrawab) {
        int bitmapHeight = drawable.getIntrinsicHeight();
        int bitmapWidth = drawable.getIntrinsicWidth();
        // The output takes the drawable's intrinsic size, and Bitmap.createBitmap throws if either
        // size is zero or negative, as with drawables that have no intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int markHeight = cornerDrawab.getIntrinsicHeight();
        int markWidht = cornerDrawab.getIntrinsicWidth();

        // 画背景图
        drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        drawable.draw(canvas);

        canvas.save();

        // Places the badge 5dp in from the right edge and 5dp down from the top. With a 100px
        // width, a 20px badge and 5dp equal to 10px, the badge starts at x = 70 and y = 10.
        canvas.translate(bitmapWidth - markWidht - PxUtils.dip2px(5.0F), PxUtils.dip2px(5.0F));
        cornerDrawab.setBounds(0, 0, markWidht, markHeight);
        cornerDrawab.draw(canvas);

        canvas.restore();

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * 图片缩放生成壁纸，超长的部分切掉
     *
     * @param srcBitmap 原图
     * @param width     目标宽度
     * @param height    目标高度
     */
    public static Bitmap centerCropBitmap(Bitmap srcBitmap, int width, int height) {
        if (srcBitmap == null) {
            return srcBitmap;
        }

        int imageWidth = srcBitmap.getWidth();
        int imageHeight = srcBitmap.getHeight();

        if (imageWidth == width && imageHeight == height) {
            return srcBitmap;
        }

        Matrix matrix = new Matrix();
        // The scale is chosen so the scaled image covers the target. For a 1000x500 image and a
        // 300x400 target, the height scale is 0.8 and gives a width of 800, which is at least 300,
        // so 0.8 is kept and the result is 800x400.
        float imageHeightScale = (float) height / (float) imageHeight;

        //按高度缩放后宽度不足时，改为按宽度缩放
        float scale;
        if (imageWidth * imageHeightScale < width) {
            float imageWidthScale = (float) width / (float) imageWidth;
            scale = imageWidthScale;
        } else {
            scale = imageHeightScale;
        }
        matrix.postScale(scale, scale);

        //缩放后超出的宽度
        float xWidthScale = imageWidth * scale - width;
        //缩放后超出的高度
        float xHeightScale = imageHeight * scale - height;


        //如果宽度和高度 缩放到指定大小后，图片还是大于指定的，则从中间做一个剪切
        if (xWidthScale > 0 || xHeightScale > 0) {

            // Scales first and then crops the centre. In the example above, the excess width is
            // 500, so the crop starts at x = 250, and the excess height of 0 keeps y at 0.
            Bitmap resizeBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, imageWidth, imageHeight, matrix, true);

            int cropOffsetWidth = 0;
            int cropOffsetHeight = 0;

            if (xWidthScale > 0) {
                // The cast applies before the division, so the offset is an integer halving of the
                // truncated excess.
                cropOffsetWidth = (int) xWidthScale / 2;
            }

            if (xHeightScale > 0) {
                cropOffsetHeight = (int) xHeightScale / 2;
            }
            return Bitmap.createBitmap(resizeBitmap, cropOffsetWidth, cropOffsetHeight, width, height);

        } else {
            // Reached when the scaled size equals the target on both axes, so scaling alone is
            // enough.
            return Bitmap.createBitmap(srcBitmap, 0, 0, imageWidth, imageHeight, matrix, true);
        }
    }

    /**
     * 旋转图片
     *
     * @param angle  旋转角度
     * @param bitmap Bitmap对象
     * @return Bitmap   旋转后的Bitmap图片
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // createBitmap sizes the result to the rotated bounds, so for 90 or 270 degrees the width
        // and height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 生成圆角图片
     *
     * @param bitmap 原图
     * @param pixels 圆角半径
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
        if (bitmap == null) {
            return null;
        }
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the canvas to transparent. The rounded rectangle drawn next acts as a mask; under
        // SRC_IN only its alpha counts, so the colour of the mask is never seen.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // With SRC_IN, source pixels are kept only where the mask was drawn, which cuts away the
        // corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return outBitmap;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        byte[] avatar = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100 for it. Any exception
            // leaves the returned array null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            avatar = baos.toByteArray();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (baos != null) {

                try {
                    baos.close();

                } catch (IOException ex) {

                    ex.printStackTrace();
                }

            }

        }

        return avatar;

    }

    /**
     * 获取旋转的角度
     *
     * @param imagePath 原图的路径
     * @return 旋转的角度
     */
    public static int getExifRotation(String imagePath) {
        int degree = 0;

        try {
            ExifInterface exif = new ExifInterface(imagePath);

            // The orientation tag is read, with ORIENTATION_NORMAL as the default. Only the three
            // pure rotations are mapped; flipped, transposed or missing values all give 0.
            int orientation = exif.getAttributeInt(StringDecoder.decode(""),
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + degree);
        return degree;
    }

    /**
     * 按比例缩放铺满区域并居中裁剪绘制图片
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom,
                                           Paint paint) {
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;

        canvas.save();
        // The clip keeps the part of the bitmap that overflows the area from being drawn outside
        // it.
        canvas.clipRect(left, top, right, bottom);

        // Compares aspect ratios by cross-multiplying instead of dividing. For an area of 100x200
        // and a bitmap of 400x400, 100*400 < 200*400, so the bitmap is scaled by height to 0.5,
        // giving a width of 200, and is shifted to left - 50 so the overflow is split evenly.
        if (width * bitmapHeight < height * bitmapWidth) {
            float bitmapScale = (float) height / (float) bitmapHeight;
            int imageWidth = (int) (bitmapScale * bitmapWidth);
            canvas.translate(left + (width - imageWidth) / 2, top + (height - (int) (bitmapScale * bitmapHeight)) / 2);
            canvas.scale(bitmapScale, bitmapScale);
            canvas.drawBitmap(bitmap, 0, 0, paint);

        } else {

            float bitmapScale = (float) width / (float) bitmapWidth;
            int imageHeight = (int) (bitmapScale * bitmapHeight);
            canvas.translate(left + (width - (int) (bitmapScale * bitmapWidth)) / 2, top + (height - imageHeight) / 2);
            canvas.scale(bitmapScale, bitmapScale);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
        canvas.restore();
    }

    /**
     * 居中绘制图片，图片大于绘制区域时按比例缩小
     */
    public static void drawBitmapCenterInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom,
                                              Paint paint) {

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        canvas.save();

        // A bitmap that fits is drawn centred at its own size and is never enlarged.
        if (bitmapWidth <= width && bitmapHeight <= height) {
            canvas.translate(left + (width - bitmapWidth) / 2, top + (height - bitmapHeight) / 2);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } else if (width * bitmapHeight > height * bitmapWidth) {
            // 按高度缩放
            float bitmapScale = (float) height / (float) bitmapHeight;
            int finalWidth = (int) (bitmapScale * bitmapWidth);
            canvas.translate(left + (width - finalWidth) / 2, top + (height - (int) (bitmapScale * bitmapHeight)) / 2);
            canvas.scale(bitmapScale, bitmapScale);
            canvas.drawBitmap(bitmap, 0, 0, paint);

        } else {
            // 按宽度缩放
            float bitmapScale = (float) width / (float) bitmapWidth;
            int finalHeight = (int) (bitmapScale * bitmapHeight);
            canvas.translate(left + (width - (int) (bitmapScale * bitmapWidth)) / 2, top + (height - finalHeight) / 2);
            canvas.scale(bitmapScale, bitmapScale);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
        canvas.restore();
    }

    /**
     * 指定图片拉伸倍数
     *
     * @param scale 图片拉伸倍数
     */
    public static Bitmap scaleBitmapByFactor(Bitmap srcBitmap, float scale) {
        // The sizes are truncated: 101x51 at 0.5 gives 50x25. A factor of 1 returns the same
        // instance, and a factor small enough to give a zero size makes scaleBitmap return null.
        int newWidth = (int) (srcBitmap.getWidth() * scale);
        int newHeight = (int) (srcBitmap.getHeight() * scale);
        return scaleBitmap(srcBitmap, newWidth, newHeight);
    }

    public static boolean isMediaDocument(Uri uri) {
        // Calling equals on the constant means a Uri with a null authority gives false rather than
        // an exception.
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * 是否是外部储存文档，即SD卡或其他
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * 根据uri查询真实路径，api 19 及以上交给getRealPathFromUriKitKat处理
     */
    public static String getRealPathFromUri(Context c, Uri uri) {
        // Check if the API supports KitKat
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {

            return getRealPathFromUriKitKat(c, uri);
        } else {
            String url = null;
            if (uri != null) {
                String getUri = uri.toString();
                // Drops the first ten characters of the Uri string; a string shorter than ten
                // characters makes substring throw.
                String uriHead = getUri.substring(10, getUri.length());

                if (uriHead.startsWith(StringDecoder.decode(""))) {
                    return null;
                }
            }

            String[] proj = {StringDecoder.decode("")};
            Cursor cursor = c.getContentResolver().query(uri, proj, null, null,
                    null);
            if (cursor != null) {
                // Reads the path from the first row of the one-column projection; a null cursor
                // leaves url null.
                cursor.moveToFirst();
                int column_index = cursor
                        .getColumnIndex(proj[0]);
                url = cursor.getString(column_index);
                cursor.close();
            }

            return url;
        }
    }

    /**
     * 根据uri获取实际路径，针对4.4之后的版本
     *
     * @param context context
     * @param uri     uri
     * @return string
     */
    @TargetApi(19)
    public static String getRealPathFromUriKitKat(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {

            String filePath;
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type and a remainder; the remainder is then used
                // as a path or as a query argument.
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];

                // Only the matching type is handled here; any other type falls through to the
                // final null.
                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                    return filePath;
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode("")), Long.valueOf(id));
                filePath = getDataColumn(context, contentUri, null, null);
                return filePath;
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                String[] split = id.split(StringDecoder.decode(""));

                String type = split[0];

                // A type that matches none of the three branches leaves contentUri null, and it is
                // still passed to getDataColumn.
                Uri contentUri = null;
                if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode("");
                String[] selectionArgs = {split[1]};

                filePath = getDataColumn(context, contentUri, selection, selectionArgs);

                return filePath;
            }
        }
        // MediaStore (and general)
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {

            // Return the remote address
            if (isGooglePhotosUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        // File
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // Any Uri that matches no branch, including document Uris of unknown authority, resolves
        // to null.
        return null;
    }

    /**
     * 图片裁剪居中并且圆角化
     */
    public static Bitmap cropAndRoundBitmap(Bitmap bitmap, float pixels, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }

        Bitmap imgBitmap = bitmap;
        int srcWidth = imgBitmap.getWidth();
        int srcHeight = imgBitmap.getHeight();
        Rect src = new Rect(0, 0, srcWidth, srcHeight);

        if (srcWidth != targetWidth || srcHeight != targetHeight) {
            //不是按照正常宽度比例显示的,按照比例把多余的去除
            //则取宽和高的缩放比大的
            float xWidthScale = (float) targetHeight / (float) srcHeight;
            float yHeightScale = (float) targetWidth / (float) srcWidth;
            float scale = xWidthScale;
            if (srcWidth * scale < targetWidth) {
                scale = yHeightScale;
            }

            if (srcWidth * scale - targetWidth > 0 || srcHeight * scale - targetHeight > 0) {
                //按照指定比例缩放后 长宽大于壁纸容器的 经行裁剪 取正中间的那块
                int left = 0;
                int top = 0;
                //处理宽度 长度
                float imgScaleW = srcWidth - (float) targetWidth / scale;
                if (imgScaleW > 0) {
                    left = (int) imgScaleW / 2;
                }

                float imgScaleH = srcHeight - (float) targetHeight / scale;
                if (imgScaleH > 0) {
                    top = (int) imgScaleH / 2;
                }
                // The source rect is trimmed equally on both sides; in the example it is 312..688
                // by 0..500, or 376x500, which is drawn into 300x400.
                src = new Rect(left, top, srcWidth - left, srcHeight - top);
            }

        }

        // The output is always exactly the target size, whether or not any cropping happened.
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);
        //使用抗锯齿
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The chosen source region is scaled into the whole output and kept only inside the
        // rounded mask because of SRC_IN.
        canvas.drawBitmap(bitmap, src, rect, paint);
        return output;
    }

    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = StringDecoder.decode("");
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // Only the first row is read; a null cursor or an empty result returns null.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
                // return the column, and the finally block still closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * 合并两个drawable
     */
    public static Drawable mergeDrawables(Context context, Drawable first, Drawable second) {

        int datHeight = first.getIntrinsicHeight();
        int datWidth = first.getIntrinsicWidth();

        // The merged bitmap takes the size of first; any part of second that goes past it is cut
        // off.
        Bitmap bitmap = Bitmap.createBitmap(datWidth, datHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int markHeight = second.getIntrinsicHeight();
        int markWidht = second.getIntrinsicWidth();

        // 背景
        first.setBounds(0, 0, datWidth, datHeight);
        first.draw(canvas);

        // second is drawn unscaled at the top-left corner, using its own intrinsic size.
        second.setBounds(0, 0, markWidht, markHeight);
        second.draw(canvas);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * 按拉伸方式绘制drawable
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int scaleMode, int left, int top, int right, int bottom, Paint paint) {
        // Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type draws
        // nothing.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // A recycled bitmap cannot be drawn, so it is skipped instead of letting the canvas
            // throw.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }

            switch (scaleMode) {
                case MODE_TILE:
                    drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_STRETCH:
                    drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_CENTER:
                    drawBitmapCenterInside(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                // An unknown mode value draws nothing.
                default:
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch is always stretched to the full rect, whatever the mode.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    public static Bitmap decodeRotatedBitmap(String imagePath, int requestWidth, int requestHeight) {
        try {
            // The rotation is read before decoding, and the requested size applies to the image as
            // stored, before rotation.
            int angle = getExifRotation(imagePath);
            Bitmap bitmap = decodeSampledBitmapFromFile(imagePath, requestWidth, requestHeight);
            // If decoding returned null and the angle is not zero, rotateBitmap throws, and the
            // catch below turns that into a null return.
            return angle == 0 ? bitmap : rotateBitmap(angle, bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置把原始尺寸映射到目标区域的矩阵，缩放比例略放大1%
     */
    public static void setScaleMatrix(Matrix matrix, int originalWidth, int originalHeight, int left, int top, int right, int bottom) {
        // setTranslate first replaces any existing contents of the matrix. preScale then acts on
        // points before the translation, so the scale is relative to the original origin.
        matrix.setTranslate(left, top);
        // For a 100x50 original mapped to (10,20,210,120), both factors are 2.02, so the point
        // (100,50) lands at (212,121), just past the right and bottom edges.
        matrix.preScale((float) ((right - left) * 1.01 / originalWidth), (float) ((bottom - top) * 1.01 / originalHeight));
    }

    /**
     * 拉伸方式
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;
}
