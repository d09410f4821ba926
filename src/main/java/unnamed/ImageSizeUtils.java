/*
 * Computes decode sample sizes and scale factors that fit a source image into a target view size.
 * A static initializer sets the bitmap size limit to the larger of the GL maximum texture size and
 * 2048. computeSampleSize picks a FIT_INSIDE or CROP subsample, then adjustSampleSize raises it
 * until both sides fit that limit.
 */
package unnamed;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Provides calculations with {@linkplain ImageSize image sizes}, scales.
 */
public final class ImageSizeUtils {

	/**
	 * {@value} pixels
	 */
	private static final int DEFAULT_MAX_SIZE = 2048;

	private static ImageSize maxBitmapSize;
	static {
		int[] maxTextureSize = new int[1];
		// Queried once when the class loads. If the query writes nothing, the element stays 0 and
		// the Math.max below gives 2048.
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
		int maxSize = Math.max(maxTextureSize[0], DEFAULT_MAX_SIZE);
		maxBitmapSize = new ImageSize(maxSize, maxSize);
	}

	private ImageSizeUtils() {
	}

	private static int adjustSampleSize(int width, int height, int sampleSize, boolean powerOf2Scale) {
		int maxWidth = maxBitmapSize.getWidth();
		int maxHeight = maxBitmapSize.getHeight();

		int origWidth = width;
		int origHeight = height;
		int targetWidth = origWidth / sampleSize;
		int targetHeight = origHeight / sampleSize;
		// Grows the sample until both decoded sides fit the limit. For example, width 5000 with
		// limit 2048 and power-of-2 steps goes 1, 2 (2500), 4 (1250), so the result is 4. Stepping
		// by one instead stops at 3 (1666).
		while (targetWidth > maxWidth || targetHeight > maxHeight) {
			if (powerOf2Scale) {
				sampleSize *= 2;
			} else {
				sampleSize++;
			}
			targetWidth = origWidth / sampleSize;
			targetHeight = origHeight / sampleSize;
		}

		return sampleSize;
	}

	public static float computeScaleFactor(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
		int width = srcSize.getWidth();
		int height = srcSize.getHeight();
		int targetWidth = targetSize.getWidth();
		int targetHeight = targetSize.getHeight();

		float scale = 1;
		float widthScale = ((float) width) / targetWidth;
		float heightScale = ((float) height) / targetHeight;
		// FIT_INSIDE with the wider ratio, or CROP with the taller ratio, keeps the target width
		// and derives the height; otherwise the height is kept. For example, 800x400 into 200x200
		// with FIT_INSIDE gives widthScale 4 and targetHeight 100.
		if (viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale
				|| viewScaleType == ViewScaleType.CROP && widthScale < heightScale) {
			targetHeight = (int) (height / widthScale);
		} else {
			targetWidth = (int) (width / heightScale);
		}
		// Without power-of-2 scaling, the scale changes only when both sides shrink. The 800x400
		// example gives 200/800 = 0.25. With power-of-2 scaling, any change to both sides sets it,
		// which can also give a scale above 1.
		if (!powerOf2Scale && (targetWidth < width && targetHeight < height) || (powerOf2Scale && (targetWidth != width && targetHeight != height))) {
			scale = ((float) targetWidth) / width;
		}
		return scale;
	}

	public static ImageSize getTargetSize(ImageAware imageAware, ImageSize defaultSize) {
		int width = imageAware.getWidth();
		// A width or height of zero or less from the view is replaced by the matching side of
		// defaultSize.
		if (width <= 0) width = defaultSize.getWidth();

		int height = imageAware.getHeight();
		if (height <= 0) height = defaultSize.getHeight();

		return new ImageSize(width, height);
	}

	public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		int scale = 1;
		switch (viewScaleType) {
			case FIT_INSIDE:
				if (powerOf2Scale) {
					final int halfWidth = srcWidth / 2;
					final int halfHeight = srcHeight / 2;
					// The loop tests halves of the source, so the decoded size stays at least the
					// target. For example, 1000 wide with target 200 gives 500>200 so 2, 250>200
					// so 4, then 125 stops, and the result is 4 (decoded 250).
					while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) { // ||
						scale *= 2;
					}
				} else {
					// Integer division, for example 1000/300 gives 3. Taking the larger value
					// makes both sides fit inside the target.
					scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight); // max
				}
				break;
			case CROP:
				if (powerOf2Scale) {
					final int halfWidth = srcWidth / 2;
					final int halfHeight = srcHeight / 2;
					// CROP doubles only while both halves exceed the target, so the image still
					// covers the target on both sides.
					while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) { // &&
						scale *= 2;
					}
				} else {
					scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight); // min
				}
				break;
		}

		// A target larger than the source makes the integer divisions 0, so the sample is raised
		// to at least 1.
		if (scale < 1) {
			scale = 1;
		}
		scale = adjustSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);

		return scale;
	}

	public static int computeMinSampleSize(ImageSize imageSize) {
		int height = imageSize.getHeight();
		int width = imageSize.getWidth();
		int maxWidth = maxBitmapSize.getWidth();
		int maxHeight = maxBitmapSize.getHeight();

		// Smallest sample that fits the limit, for example width 5000 with limit 2048 gives
		// ceil(2.44) = 3.
		return Math.max((int) Math.ceil((float) width / maxWidth), (int) Math.ceil((float) height / maxHeight));
	}
}
