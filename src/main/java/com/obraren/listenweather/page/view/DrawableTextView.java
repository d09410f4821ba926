/*
 * TextView that shows one compound drawable on a chosen side, optionally rescaled to a fixed pixel
 * size. The XML constructor and the setters store a drawable, a side and a size in shared fields,
 * and each ends by calling applyDrawable. applyDrawable rebuilds bitmap drawables at the stored
 * size and installs the result on the side named by one of the DRAWABLE_ constants. Setters that
 * take no width or height keep whatever size was stored before.
 */
package com.obraren.listenweather.page.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvaria.notification.R;

@SuppressLint("AppCompatCustomView")
public class DrawableTextView extends TextView {


    /***
     * 指定 drawable 位置
     */
    public static final int DRAWABLE_LEFT = 1;
    public static final int DRAWABLE_TOP = 2;
    public static final int DRAWABLE_RIGHT = 3;
    public static final int DRAWABLE_BOTTOM = 4;

    private Drawable drawable;

    private int drawableWidth;
    private int drawableHeight;
    private int drawablePosition;

    public DrawableTextView(Context context) {
        // Null attrs makes the attribute lookup fall back to defaults: size 0, no drawable and
        // DRAWABLE_LEFT.
        this(context, null);
    }

    public void setDrawable(int drawableRes,int position, int width, int height) {
        drawable = getResources().getDrawable(drawableRes, null);
        this.drawablePosition = position;
        drawableWidth = width;
        drawableHeight = height;

        applyDrawable();
    }




    /**
     * Scales each axis on its own. For example, a 48x24 bitmap with newWidth 24 and newHeight 24
     * gets scales of 0.5 and 1.0 and comes out 24x24.
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

		return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
	}

    public void applyDrawable() {

        if(drawable!=null) {
            // Drawables that are not bitmaps skip resizing and are shown at their intrinsic
            // bounds.
            if(drawable instanceof BitmapDrawable){
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                // A zero width or height means no fixed size, so the bitmap keeps its own
                // dimensions.
                if(drawableWidth==0 || drawableHeight==0) {
                    drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true));
                }else {
                    bmp = scaleBitmap(bmp, drawableWidth, drawableHeight);
                    drawable = new BitmapDrawable(getResources(),bmp);
                }
            }

            // A position outside 1 to 4 leaves the current compound drawables as they were.
            switch (drawablePosition){
                case DRAWABLE_LEFT:
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case DRAWABLE_TOP:
                    setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    break;
                case DRAWABLE_RIGHT:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case DRAWABLE_BOTTOM:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                    break;
            }
        }

    }

    public void setDrawable(int drawableRes, int position) {
        drawable = getResources().getDrawable(drawableRes, null);
        drawablePosition = position;
        applyDrawable();
    }

    public void setImageResource(int drawableRes) {
        // Keeps the previously stored position and size.
        drawable = getResources().getDrawable(drawableRes, null);
        applyDrawable();
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        // Attributes are read by raw index into R.styleable.DrawableTextView, so any change to
        // that attribute set's order changes which value lands in which field.
        drawableWidth = a.getDimensionPixelSize(3, 0);
        drawableHeight = a.getDimensionPixelSize(0, 0);
        drawable = a.getDrawable(2);
        drawablePosition = a.getInt(1, DRAWABLE_LEFT);
        // The drawable has already been pulled out, so the TypedArray can be returned before
        // applyDrawable runs.
        a.recycle();


        applyDrawable();
    }
}
