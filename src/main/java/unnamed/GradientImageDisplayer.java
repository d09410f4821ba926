/*
 * Shows loaded bitmaps as rounded-corner drawables with a radial gradient drawn over the bitmap
 * shader. display accepts only ImageViewAware targets; each bounds change rebuilds the gradient
 * from the new image rect.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class GradientImageDisplayer extends RoundedBitmapDisplayer {
  public GradientImageDisplayer(int cornerRadius, int margin) {
    super(cornerRadius, margin);
  }

  @Override
  public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
    // Any other ImageAware throws rather than falling back.
    if (!(imageAware instanceof ImageViewAware)) {
      throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
    } else {
      imageAware.setImageDrawable(new GradientBitmapDisplay(bitmap, this.cornerRadius, this.margin));
    }
  }

  public static class GradientBitmapDisplay extends RoundedBitmapDisplayer.RoundedDrawable {

    public GradientBitmapDisplay(Bitmap bitmap, int cornerRadius, int margin) {
      super(bitmap, cornerRadius, margin);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
      // The parent runs first, since imageRect and shader are read right after it.
      super.onBoundsChange(bounds);
      float[] positions = {0.0F, 0.7F, 1.0F};
      // The centre y is divided by 0.7 and the matrix below scales y by 0.7, so the centre lands
      // back at centerY: a centerY of 70 becomes 100, then 70.
      float drawableHeight = imageRect.centerY() * 1.0F / 0.7F;
      // The radius is 1.3 times the centre x, so a centre x of 100 gives a radius of 130. Because
      // y is scaled by 0.7, the gradient is squashed vertically.
      float skHeight = 1.3F * imageRect.centerX();

      // Colours are transparent up to stop 0.7, then blend to the last colour constant at the
      // edge; CLAMP holds that colour beyond the radius.
      RadialGradient radialGradient = new RadialGradient(imageRect.centerX(), drawableHeight, skHeight, new int[]{0, 0, 2130706432}, positions, Shader.TileMode.CLAMP);
      Matrix matrix = new Matrix();

      matrix.setScale(1.0F, 0.7F);
      radialGradient.setLocalMatrix(matrix);
      // SRC_OVER paints the gradient over the rounded bitmap shader.
      paint.setShader(new ComposeShader(shader, radialGradient, PorterDuff.Mode.SRC_OVER));
    }
  }
}
