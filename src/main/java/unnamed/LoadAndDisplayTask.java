/*
 * Runnable that puts an already loaded bitmap into its display target, with the uri, target, cache
 * key, displayer and listener taken from the loading info at construction. run cancels through a
 * listener callback when the target was garbage collected or the engine now maps it to a different
 * cache key. Otherwise it displays the bitmap, removes the target's task from the engine and
 * reports completion.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Displays a loaded bitmap in its target unless the task has been cancelled.
 */
public final class LoadAndDisplayTask implements Runnable {

	private static final String MSG_DISPLAYING = "Display image in ImageAware (loaded from %1$s) [%2$s]";
	private static final String MSG_GC_CANCELLED = "ImageAware was collected by GC. Task is cancelled. [%s]";
	private static final String MSG_REUSED_CANCELLED = "ImageAware is reused for another image. Task is cancelled. [%s]";

	private final LoaderEngine engine;
	private final Bitmap bitmap;

	private final String uri;
	private final String memoryCacheKey;
	private final DisplayTarget imageAware;
	private final ImageListener listener;
	private final ImageDisplayer displayer;

	private final LoadedFrom loadedFrom;

	public LoadAndDisplayTask(Bitmap bitmap, LoadingInfo imageLoadingInfo, LoaderEngine engine, LoadedFrom loadedFrom) {
		this.bitmap = bitmap;
		uri = imageLoadingInfo.uri;
		imageAware = imageLoadingInfo.imageAware;
		memoryCacheKey = imageLoadingInfo.memoryCacheKey;
		displayer = imageLoadingInfo.options.getDisplayer();
		listener = imageLoadingInfo.listener;
		this.engine = engine;
		this.loadedFrom = loadedFrom;
	}	

	@Override
	public void run() {
		if (imageAware.isCollected()) {
			ImageLog.debug(MSG_GC_CANCELLED, memoryCacheKey);
			listener.onLoadingCancelled(uri, imageAware.getWrappedView());
			return;
		}

		if (isReused()) {
			ImageLog.debug(MSG_REUSED_CANCELLED, memoryCacheKey);
			listener.onLoadingCancelled(uri, imageAware.getWrappedView());
			return;
		}

		ImageLog.debug(MSG_DISPLAYING, loadedFrom, memoryCacheKey);
		displayer.display(bitmap, imageAware, loadedFrom);
		engine.cancelDisplayTask(imageAware);
		listener.onLoadingComplete(uri, imageAware.getWrappedView(), bitmap);
	}

	/** Checks whether the memory cache key for the current target is still actual */
	private boolean isReused() {
		// The target counts as reused when the engine's current key for it differs from the key
		// this task was built with, such as a view recycled for another image; a null current key
		// also counts as reused.
		String currentCacheKey = engine.getLoadingKey(imageAware);
		return !memoryCacheKey.equals(currentCacheKey);
	}
}
