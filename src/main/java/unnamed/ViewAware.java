package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.utils.L;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Wrapper for Android {@link View View}. Keeps weak reference of View to prevent memory leaks.
 */
public abstract class ViewAware implements ImageAware {

    public static final String MSG_BITMAP_WRONG_THREAD = "Can't set a bitmap into view. You should call ImageLoader on UI thread for it.";
    public static final String MSG_DRAWABLE_WRONG_THREAD = "Can't set a drawable into view. You should call ImageLoader on UI thread for it.";

    public Reference<View> viewRef;
    public boolean checkActualViewSize;

    /**
     * Constructor<br />
     * <b>Note:</b> only a weak reference to the View is held, so it can still be collected by GC.
     *
     * @param view View to work with
     */
    public ViewAware(View view) {
        this(view, true);
    }

    /**
     * Constructor<br />
     * <b>Note:</b> only a weak reference to the View is held, so it can still be collected by GC.
     *
     * @param view                View to work with
     * @param checkActualViewSize <b>true</b> - then {@link #getWidth()} and {@link #getHeight()} will check actual
     *                            View size (unless the layout size is WRAP_CONTENT).
     *                            <p/>
     *                            <b>false</b> - then {@link #getWidth()} and {@link #getHeight()} will only
     *                            return the layout parameters of the View.
     */
    public ViewAware(View view, boolean checkActualViewSize) {
        if (view == null) throw new IllegalArgumentException("view must not be null");

        this.viewRef = new WeakReference<View>(view);
        this.checkActualViewSize = checkActualViewSize;
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public int getWidth() {
        View view = viewRef.get();
        if (view != null) {
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            int width = 0;
            if (checkActualViewSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = view.getWidth(); // Get actual image width
            }
            if (width <= 0 && params != null) width = params.width; // Get layout width parameter
            return width;
        } else {
            return 0;
        }
    }

    @Override
    public int getHeight() {
        View view = viewRef.get();

        if (view != null) {
            final ViewGroup.LayoutParams params = view.getLayoutParams();

            int height = 0;
            if (checkActualViewSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = view.getHeight(); // Get actual image height
            }
            if (height <= 0 && params != null) height = params.height; // Get layout height parameter

            return height;
        } else {
            return 0;
        }
    }

    @Override
    public ViewScaleType getScaleType() {
        return ViewScaleType.CROP;
    }

    @Override
    public View getWrappedView() {
        return viewRef.get();
    }

    @Override
    public boolean isCollected() {
        return viewRef.get() == null;
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                setDrawableInto(drawable, view);
                return true;
            }
        } else {
            L.w(MSG_DRAWABLE_WRONG_THREAD);
        }
        return false;
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                setBitmapInto(bitmap, view);
                return true;
            }
        } else {
            L.w(MSG_BITMAP_WRONG_THREAD);
        }
        return false;
    }

    public abstract void setDrawableInto(Drawable drawable, View view);
    public abstract void setBitmapInto(Bitmap bitmap, View view);
}
