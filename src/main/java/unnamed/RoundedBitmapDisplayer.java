/*
 * Shows bitmaps loaded by Universal Image Loader with rounded corners: display wraps each bitmap
 * in a RoundedDrawable and sets it on the image view. The drawable paints through a clamped
 * BitmapShader. On each bounds change it recomputes the inset target rectangle and a matrix
 * mapping the margin-inset bitmap area onto it, and draw paints one rounded rectangle through that
 * shader.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/**
 * 展示圆角图片
 *
 */
public class RoundedBitmapDisplayer implements BitmapDisplayer {

    /**
     * Corner radius and inset margin in pixels, passed unchanged to every drawable this displayer
     * creates.
     */
    public final int cornerRadius;
    public final int margin;

    /**
     * Creates displayer for rounded corners
     *
     * @param cornerRadius The radius of the corners in pixels
     */
    public RoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, 0);
    }

    /**
     * Creates displayer for rounded corners
     *
     * @param cornerRadius The radius of the corners in pixels
     * @param margin       The margin around the image in pixels
     */
    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewAware is accepted; any other ImageAware throws instead of being drawn.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
    }

    /**
     * Rounded {@link Drawable}
     *
     *
     * @see RoundedBitmapDisplayer
     */
    public static class RoundedDrawable extends Drawable {

        public final float radius;
        public final int margin;

        public final RectF imageRect;

        public final BitmapShader shader;
        public final Paint paint;
        public final RectF srcRect;

        /**
         * 获取圆角图片资源
         *
         * @param bitmap 原始图片对象
         * @param cornerRadius 圆角对象
         * @param margin 边界
         */
        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.imageRect = new RectF();
            this.radius = cornerRadius;
            this.margin = margin;

            // CLAMP repeats edge pixels, so any area mapped beyond the bitmap shows its edge
            // colour instead of a tiled copy.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The source area is the bitmap minus the margin on every side: a 200x100 bitmap with
            // margin 10 gives (10, 10, 190, 90).
            srcRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            // Until onBoundsChange runs, imageRect is empty and nothing visible is drawn.
            canvas.drawRoundRect(imageRect, radius, radius, paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Uses only width and height, so the rectangle sits in local coordinates from 0,0:
            // bounds of 400x200 with margin 10 give (10, 10, 390, 190).
            imageRect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);

            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis on its own, so the aspect ratio can change: in the example x
            // scales by 380/180, about 2.11, and y by 180/80, 2.25.
            shaderMatrix.setRectToRect(srcRect, imageRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Rounded corners leave transparent pixels, so the drawable reports itself
            // translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
