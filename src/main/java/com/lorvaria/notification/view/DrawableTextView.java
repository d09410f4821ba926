/*
 * A TextView that shows one compound drawable on a chosen side, optionally rescaled to a fixed
 * pixel size. The drawable, its side and its size come from XML attributes in the constructor or
 * from the setters. Every path ends in applyDrawable, which rebuilds bitmap drawables at the
 * stored size and installs the result with intrinsic bounds so the new size takes effect.
 */
package com.lorvaria.notification.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvaria.notification.R;

public class DrawableTextView extends TextView {
    /**
     * Side codes match the branches in applyDrawable; any other value leaves the existing compound
     * drawables unchanged.
     */
    public static final int LOCATION_BOTTOM = 4;
    public static final int LOCATION_LEFT = 1;
    public static final int LOCATION_RIGHT = 3;
    public static final int LOCATION_TOP = 2;
    private Drawable drawable;
    /**
     * Target size in pixels; zero in either dimension means the bitmap keeps its own size.
     */
    private int drawableHeight;
    private int drawableWidth;
    private int location;

    /**
     * Delegates with no attributes, so width and height default to 0 and the side to left.
     */
    public DrawableTextView(Context context) {
        this(context, null);
    }

    public void setDrawableWithSize(int resId, int location, int width, int height) {
        this.drawable = getResources().getDrawable(resId, null);
        this.location = location;
        this.drawableWidth = width;
        this.drawableHeight = height;
        applyDrawable();
    }

    /**
     * Scales each axis by its own factor, so aspect ratio is not kept: a 100x50 bitmap with a
     * 40x40 target gets factors 0.4 and 0.8, with filtering on.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) targetWidth / width, (float) targetHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public void applyDrawable() {
        Drawable drawable = this.drawable;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable2 = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable2.getBitmap();
                // When either size is zero, the bitmap is copied at its own size rather than
                // scaled; drawables that are not BitmapDrawable skip resizing and are used as
                // loaded.
                if (this.drawableWidth == 0 || this.drawableHeight == 0) {
                    drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true));
                } else {
                    drawable = new BitmapDrawable(getResources(), scaleBitmap(bitmap, this.drawableWidth, this.drawableHeight));
                }
            }
            int location = this.location;
            if (location == 1) {
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else if (location == 2) {
                setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if (location == 3) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else if (location == 4) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    public void setDrawableWithLocation(int resId, int location) {
        this.drawable = getResources().getDrawable(resId, null);
        this.location = location;
        applyDrawable();
    }

    /**
     * Keeps the current side and size, so only the image changes.
     */
    public void setImageResource(int resId) {
        this.drawable = getResources().getDrawable(resId, null);
        applyDrawable();
    }

    public DrawableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.DrawableTextView);
        this.drawableWidth = obtainStyledAttributes.getDimensionPixelSize(R.styleable.DrawableTextView_drawable_width, 0);
        this.drawableHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.DrawableTextView_drawable_height, 0);
        this.drawable = obtainStyledAttributes.getDrawable(R.styleable.DrawableTextView_drawable_src);
        // Without a location attribute the drawable goes on the left (1).
        this.location = obtainStyledAttributes.getInt(R.styleable.DrawableTextView_drawable_location, 1);
        obtainStyledAttributes.recycle();
        // Applied here so drawables set in XML show without any setter call.
        applyDrawable();
    }
}
