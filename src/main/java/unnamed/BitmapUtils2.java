/*
 * Static helpers that draw bitmaps and drawables into a rectangle on a Canvas, decode image files
 * at reduced size with Exif-based rotation, resolve a content or document Uri to a file path
 * through ContentResolver queries, and build rounded, cropped or layered bitmaps. The canvas
 * drawing routines save the canvas, translate and scale it so the bitmap's own coordinates land on
 * the target rectangle, draw at the origin and restore, leaving the caller's canvas state as it
 * was. drawDrawableWithMode picks one of them from the MODE constants. loadScaledRotatedBitmap
 * chains getExifRotation, decodeSampledBitmap and rotateBitmap, while the Uri helpers funnel into
 * queryDataColumn.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils2
{
	/**
	 * Mode values read by drawDrawableWithMode; any other value draws nothing for a
	 * BitmapDrawable.
	 */
	public static final int MODE_STRETCH = 1;
	public static final int MODE_TILE = 0;
	public static final int MODE_CENTER = 2;

	/**
	 * Scales uniformly by the larger ratio so the bitmap covers the whole rectangle, centres it
	 * and clips the overflow. Example: a 100x50 bitmap into 100x100 gives 5000 < 10000, so ratio =
	 * 100/50 = 2, scaled size 200x100, x offset left + (100-200)/2 = left-50, and 50 px are
	 * clipped on each side.
	 */
	public static void drawBitmapFitCenter(Canvas canvas, Bitmap backBitmap, int left, int top, int right,
										   int bottom, Paint paint)
	{
		if (backBitmap == null) return;

		int bw = backBitmap.getWidth();
		int bh = backBitmap.getHeight();
		int w = right - left;
		int h = bottom - top;

		canvas.save();
		canvas.clipRect(left, top, right, bottom);

		// Cross-multiplying compares the two aspect ratios without division; true when the target
		// is relatively narrower than the bitmap, so the height ratio decides.
		if (w * bh < h * bw)
		{
			float ratio = (float) h / bh;
			// Translating before scaling keeps the offset in target pixels rather than scaled
			// bitmap pixels.
			canvas.translate(left + (w - (int) (bw * ratio)) / 2, top + (h - (int) (bh * ratio)) / 2);
			canvas.scale(ratio, ratio);
		}
		else
		{
			float ratio = (float) w / bw;
			canvas.translate(left + (w - (int) (bw * ratio)) / 2, top + (h - (int) (bh * ratio)) / 2);
			canvas.scale(ratio, ratio);
		}

		canvas.drawBitmap(backBitmap, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * Returns null if any step throws; with a zero angle the decoded bitmap is returned unchanged.
	 */
	public static Bitmap loadScaledRotatedBitmap(String path, int reqWidth, int reqHeight)
	{
		try
		{
			int orientation = getExifRotation(path);
			Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
			if (orientation == 0)
			{
				return bitmap;
			}
			return rotateBitmap(orientation, bitmap);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * From KitKat on, the work is handed entirely to getPathFromKitKatUri; below it the Uri's
	 * provider is queried for one column, read from the first row.
	 */
	public static String getPathFromUri(Context context, Uri uri)
	{
		boolean flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		if (flag)
		{
			return getPathFromKitKatUri(context, uri);
		}
		else
		{
			if (uri != null)
			{
				String uriStr = uri.toString();
				// Drops the first ten characters of the Uri text before the prefix test; a shorter
				// Uri string makes substring throw.
				String cut = uriStr.substring(10, uriStr.length());
				if (cut.startsWith(StringDecoder.decode("")))
				{
					return null;
				}
			}

			String res = null;
			String[] proj = {StringDecoder.decode("")};
			Cursor cursor = context.getContentResolver().query(uri,
					proj, // Which columns to return
					null, // WHERE clause; which rows to return (all rows)
					null, // WHERE clause selection arguments (none)
					null);
			if (cursor != null)
			{
				int column_index = cursor.getColumnIndex(proj[0]);
				cursor.moveToFirst();
				res = cursor.getString(column_index);
				cursor.close();
			}
			return res;
		}
	}

	/**
	 * Document Uris are resolved by authority: external-storage ids are split into a type and a
	 * relative path joined to the external storage directory, id documents become a content Uri
	 * with the numeric id appended, and media documents choose the Images, Video or Audio table
	 * and look up the row by the id part. Other Uris are resolved by scheme, either through a
	 * query or the last path segment, or by returning the raw path. Anything unmatched yields
	 * null.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getPathFromKitKatUri(final Context context, final Uri uri)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& DocumentsContract.isDocumentUri(context, uri))
		{
			if (isExternalStorageDocument(uri))
			{
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(""));
				// split[0] holds the type and split[1] the remainder; an id without the separator
				// makes split[1] throw ArrayIndexOutOfBoundsException.
				final String type = split[0];
				if (StringDecoder.decode("").equalsIgnoreCase(type))
				{
					return Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
				}
			}
			else if (isIdDocument(uri))
			{
				final String id = DocumentsContract.getDocumentId(uri);
				final Uri contentUri = ContentUris.withAppendedId(Uri.parse(
						StringDecoder.decode("")), Long.valueOf(id));
				return queryDataColumn(context, contentUri, null, null);
			}
			else if (isMediaDocument(uri))
			{
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(""));
				final String type = split[0];
				// When the type matches none of the three checks, contentUri stays null and is
				// passed to the query as it is.
				Uri contentUri = null;
				if (StringDecoder.decode("").equals(type))
				{
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				}
				else if (StringDecoder.decode("").equals(type))
				{
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				}
				else if (StringDecoder.decode("").equals(type))
				{
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				final String selection = StringDecoder.decode("");
				// The part of the document id after the separator is the only selection argument.
				final String[] selectionArgs = new String[]{split[1]};

				return queryDataColumn(context, contentUri, selection, selectionArgs);
			}
		}
		else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme()))
		{
			// Uris that isPathSegmentUri accepts return their last path segment without any query.
			if (isPathSegmentUri(uri))
				return uri.getLastPathSegment();
			return queryDataColumn(context, uri, null, null);
		}
		else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme()))
		{
			return uri.getPath();
		}

		return null;
	}

	/**
	 * Reads one column from the first matching row and returns null for a null or empty cursor.
	 * The finally block closes the cursor on every path, including the return inside try.
	 * getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
	 */
	public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
	{
		Cursor cursor = null;
		String column = StringDecoder.decode("");
		String[] projection = {StringDecoder.decode("")};

		try
		{
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst())
			{
				int column_index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(column_index);
			}
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	public static boolean isMediaDocument(Uri uri)
	{
		// Calling equals on the decoded string makes a null authority return false instead of
		// throwing; the three checks below work the same way.
		return StringDecoder.decode("").equals(uri.getAuthority());
	}

	public static boolean isExternalStorageDocument(Uri uri)
	{
		return StringDecoder.decode("").equals(uri.getAuthority());
	}

	public static boolean isIdDocument(Uri uri)
	{
		return StringDecoder.decode("").equals(uri.getAuthority());
	}

	public static boolean isPathSegmentUri(Uri uri)
	{
		return StringDecoder.decode("").equals(uri.getAuthority());
	}


	/**
	 * Filtering is on for smoother output; at 90 or 270 degrees the new bitmap has width and
	 * height swapped.
	 */
	public static Bitmap rotateBitmap(int rotateDegree, Bitmap originalBitmap)
	{
		Matrix matrix = new Matrix();
		matrix.postRotate(rotateDegree);
		Bitmap newBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
				originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
		return newBitmap;
	}

	/**
	 * Only ever shrinks: a bitmap that fits is drawn at natural size and centred, a larger one is
	 * scaled down uniformly to fit entirely inside, and nothing is clipped. Example: 200x100 into
	 * 100x100 gives 10000 > 20000 false, so ratio = 100/200 = 0.5, drawn 100x50 at top +
	 * (100-50)/2 = top+25.
	 */
	public static void drawBitmapCenterInside(Canvas canvas, Bitmap backBitmap, int left, int top, int right,
											  int bottom, Paint paint)
	{
		int bw = backBitmap.getWidth();
		int bh = backBitmap.getHeight();
		int w = right - left;
		int h = bottom - top;

		canvas.save();
		if (bw > w || bh > h)
		{
			// The comparison is reversed from drawBitmapFitCenter's, so the smaller ratio is
			// picked.
			if (w * bh > h * bw)
			{
				float ratio = (float) h / bh;
				canvas.translate(left + (w - (int) (bw * ratio)) / 2, top + (h - (int) (bh * ratio)) / 2);
				canvas.scale(ratio, ratio);
			}
			else
			{
				float ratio = (float) w / bw;
				canvas.translate(left + (w - (int) (bw * ratio)) / 2, top + (h - (int) (bh * ratio)) / 2);
				canvas.scale(ratio, ratio);
			}
		}
		else
		{
			canvas.translate(left + (w - bw) / 2, top + (h - bh) / 2);
		}

		canvas.drawBitmap(backBitmap, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * X and y scale independently, so the aspect ratio is not kept: 50x20 into 100x100 scales by 2
	 * and 5.
	 */
	public static void drawBitmapStretch(Canvas canvas, Bitmap backBitmap, int left, int top, int right,
										 int bottom, Paint paint)
	{
		float ratioX = (float) (right - left) / backBitmap.getWidth();
		float ratioY = (float) (bottom - top) / backBitmap.getHeight();
		canvas.save();
		canvas.translate(left, top);
		canvas.scale(ratioX, ratioY);
		canvas.drawBitmap(backBitmap, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * BitmapDrawables are dispatched by mode, with null or recycled bitmaps skipped;
	 * NinePatchDrawables ignore mode and stretch to the bounds; other drawable types draw nothing.
	 */
	public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode,
											int left, int top,
											int right, int bottom, Paint paint)
	{
		if (drawable instanceof BitmapDrawable)
		{
			Bitmap background = ((BitmapDrawable) drawable).getBitmap();
			if (background == null || background.isRecycled()) return;

			switch (mode)
			{
				case MODE_TILE:
				{
					drawBitmapTile(canvas, background, left, top, right, bottom, paint);
				}
				break;

				case MODE_STRETCH:
				{
					drawBitmapStretch(canvas, background, left, top, right, bottom, paint);
				}
				break;

				case MODE_CENTER:
				{
					drawBitmapCenterInside(canvas, background, left, top, right, bottom, paint);
				}
				break;
			}
		}
		else if (drawable instanceof NinePatchDrawable)
		{
			drawable.setBounds(left, top, right, bottom);
			drawable.draw(canvas);
		}
	}

	/**
	 * Repeats the bitmap from the rectangle's top-left through a REPEAT BitmapShader on the
	 * caller's paint, which must be non-null; a bitmap larger than the rectangle in either
	 * direction is stretched instead.
	 */
	public static void drawBitmapTile(Canvas canvas, Bitmap backBitmap, int left, int top, int right,
									  int bottom, Paint lastPaint)
	{
		int bw = backBitmap.getWidth();
		int bh = backBitmap.getHeight();
		int w = right - left;
		int h = bottom - top;

		if (bw > w || bh > h)
		{
			drawBitmapStretch(canvas, backBitmap, left, top, right, bottom, lastPaint);
			return;
		}

		// The rect is in local coordinates; the later translate moves both it and the shader
		// origin, so tiles start exactly at left, top.
		Rect bitmapRect = new Rect(0, 0, w, h);
		Shader.TileMode xMode = Shader.TileMode.REPEAT;
		Shader.TileMode yMode = Shader.TileMode.REPEAT;

		Shader shader = new BitmapShader(backBitmap, xMode, yMode);
		// The caller's shader is saved and put back after drawing, so the shared Paint comes back
		// unchanged.
		Shader oldShader = lastPaint.getShader();
		lastPaint.setShader(shader);

		canvas.save();
		canvas.translate(left, top);
		canvas.drawRect(bitmapRect, lastPaint);
		lastPaint.setShader(oldShader);
		canvas.restore();
	}

	/**
	 * Scales to cover, then centre-crops to exactly w x h, returning the same instance when sizes
	 * already match. Example: 200x100 to 50x50 gives ratio 0.5, scaled 100x50, dx = 50, dy = 0,
	 * crop origin (25, 0), 50x50.
	 */
	public static Bitmap scaleCropBitmap(Bitmap bitmap, int w, int h)
	{
		if (bitmap == null) return bitmap;

		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();

		if (bw == w && bh == h)
		{
			return bitmap;
		}
		Matrix matrix = new Matrix();
		float ratio1 = (float) h / bh;
		// Starts from the height-fit ratio and switches to width-fit if the width would fall
		// short, so both sides reach at least the target.
		if (bw * ratio1 < w)
		{
			ratio1 = (float) w / bw;
		}
		matrix.postScale(ratio1, ratio1);
		float dx, dy;
		dx = ratio1 * bw - w;
		dy = ratio1 * bh - h;
		if (dx > 0 || dy > 0)
		{
			Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
			int x = 0;
			int y = 0;
			if (dx > 0) x = (int) dx / 2;
			if (dy > 0) y = (int) dy / 2;
			return Bitmap.createBitmap(newBitmap, x, y, w, h);
		}
		else
		{
			// Both overflows are at most zero, so the scaled bitmap already has the target size
			// and needs no crop.
			return Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
		}
	}

	/**
	 * Paints an opaque rounded rectangle as a mask, then draws the bitmap with SRC_IN so only
	 * pixels inside the mask keep their colour; corners stay transparent and only the mask
	 * colour's alpha matters.
	 */
	public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels)
	{
		if (bitmap == null)
			return null;

		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		int color = 0xff424242;
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Clearing to transparent gives the corners zero alpha, which SRC_IN carries into the
		// result.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);

		canvas.drawRoundRect(rectF, pixels, pixels, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return result;
	}

	/**
	 * The same centre crop as scaleCropBitmap, computed as a source rectangle in original pixels
	 * and drawn scaled straight into a rounded w x h mask, with no intermediate scaled bitmap.
	 * Example: 200x100 to 50x50 gives rate 0.5, dfy = 100 - 50/0.5 = 0, dfx = 200 - 100 = 100,
	 * source rect (50, 0, 150, 100).
	 */
	public static Bitmap cropToRoundedBitmap(Bitmap bitmap, float pixels, int w, int h)
	{
		if (bitmap == null) return bitmap;

		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();

		Rect rect = new Rect(0, 0, bw, bh);

		if (bw != w || bh != h)
		{
			float rate = (float) h / bh;
			if (bw * rate < w)
			{
				rate = (float) w / bw;
			}
			float dx = bw * rate - w;
			float dy = bh * rate - h;
			if (dx > 0 || dy > 0)
			{
				int x = 0;
				int y = 0;
				float fw = bw;
				float fh = bh;
				float fw_ = w;
				float fh_ = h;
				// fh_ / rate is the target height in source pixels, and the excess is split evenly
				// between top and bottom.
				float dfy = fh - fh_ / rate;
				if (dfy > 0)
				{
					y = (int) dfy / 2;
				}
				float dfx = fw - fw_ / rate;
				if (dfx > 0)
				{
					x = (int) dfx / 2;
				}
				rect.set(x, y, bw - x, bh - y);
			}
		}

		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		final Paint paint = new Paint();
		final Rect rect2 = new Rect(0, 0, result.getWidth(), result.getHeight());
		final RectF rectF = new RectF(rect2);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		int color = 0xff424242;
		paint.setColor(color);

		canvas.drawRoundRect(rectF, pixels, pixels, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect2, paint);

		return result;
	}

	/**
	 * Decodes twice: a bounds-only pass to read the size, then a real decode with the sample size;
	 * a missing file returns null. Example: 4000x3000 with a 1000x700 request stops at rate 4,
	 * giving 1000x750.
	 */
	public static Bitmap decodeSampledBitmap(String imgPath, int reqWidth, int reqHeight)
	{
		try
		{
			File file = new File(imgPath);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			FileInputStream stream = new FileInputStream(file);
			BitmapFactory.decodeStream(stream, null, options);

			// largest power-of-two sample size that keeps both sides at or above the requested size
			int rate = 1;
			for (; options.outWidth / rate / 2 >= reqWidth && options.outHeight / rate / 2 >= reqHeight; rate *= 2)
			{
				;
			}

			// Fresh options clear inJustDecodeBounds, which would otherwise make the second decode
			// return no bitmap.
			options = new BitmapFactory.Options();
			options.inSampleSize = rate;

			// A new stream is opened because the bounds pass already consumed the first one.
			stream = new FileInputStream(file);
			return BitmapFactory.decodeStream(stream, null, options);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Maps the four plain Exif orientations to clockwise degrees; any other value, or a read
	 * failure, gives 0.
	 */
	public static int getExifRotation(String imgPath)
	{
		int degree = 0;
		try
		{
			ExifInterface exifInterface = new ExifInterface(imgPath);
			int orientation = exifInterface.getAttributeInt(StringDecoder.decode(""), ExifInterface.ORIENTATION_NORMAL);
			switch (orientation)
			{
				case ExifInterface.ORIENTATION_NORMAL:
					degree = 0;
					break;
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

		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// Logs the resulting angle at error level on every call.
		Log.e(StringDecoder.decode(""), StringDecoder.decode("") + degree);
		return degree;
	}

	/**
	 * The back drawable's intrinsic size sets the canvas size and must be positive, since
	 * createBitmap throws otherwise; the front is drawn over it at its own intrinsic size from the
	 * top-left corner.
	 */
	public static Drawable overlayDrawables(Context cxt, Drawable backDrawable, Drawable frontDrawable)
	{
		int height = backDrawable.getIntrinsicHeight();
		int width = backDrawable.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);   //Bitmap to fill
		Canvas canvas = new Canvas(bitmap);

		int height2 = frontDrawable.getIntrinsicHeight();
		int width2 = frontDrawable.getIntrinsicWidth();
		backDrawable.setBounds(0, 0, width, height);
		backDrawable.draw(canvas);
		frontDrawable.setBounds(0, 0, width2, height2);
		frontDrawable.draw(canvas);
		BitmapDrawable result = new BitmapDrawable(bitmap);
		// The target density makes the result scale for the current display rather than the
		// default density.
		result.setTargetDensity(cxt.getResources().getDisplayMetrics());
		return result;
	}

	/**
	 * Like overlayDrawables, but the front sits at the top-right corner, inset by dpToPx(5) from
	 * the top and right. Example: with a back width of 100, front width 20 and an inset of 10 px,
	 * x = 100-20-10 = 70 and y = 10.
	 */
	public static Drawable overlayBadgeDrawable(Context cxt, Drawable backDrawable, Drawable frontDrawable)
	{
		int height = backDrawable.getIntrinsicHeight();
		int width = backDrawable.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);   //Bitmap to fill
		Canvas canvas = new Canvas(bitmap);

		int height2 = frontDrawable.getIntrinsicHeight();
		int width2 = frontDrawable.getIntrinsicWidth();
		backDrawable.setBounds(0, 0, width, height);
		backDrawable.draw(canvas);

		canvas.save();
		canvas.translate(width - width2 - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
		frontDrawable.setBounds(0, 0, width2, height2);
		frontDrawable.draw(canvas);
		canvas.restore();

		BitmapDrawable result = new BitmapDrawable(bitmap);
		result.setTargetDensity(cxt.getResources().getDisplayMetrics());
		return result;
	}


	/**
	 * Maps a bw x bh bitmap onto (l, t, r, b): preScale applies before the translate, so bitmap
	 * points are scaled first and then moved. The 1.01 factor enlarges the result by one percent,
	 * for example bw 100 onto width 200 gives an x scale of 2.02.
	 */
	public static void setTransformMatrix(Matrix matrix, int bw, int bh, int l, int t, int r, int b)
	{
		matrix.setTranslate(l, t);
		matrix.preScale((float) ((r - l) * 1.01 / bw), (float) ((b - t) * 1.01 / bh));
	}
}
