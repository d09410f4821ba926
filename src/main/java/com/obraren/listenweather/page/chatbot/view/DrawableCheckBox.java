/*
 * A check box whose compound drawables are drawn at fixed widths and heights from the
 * DrawableTextView styleable instead of their intrinsic sizes. The constructor reads four
 * drawables and their sizes. Every onDraw passes the stored drawables through the overridden
 * setCompoundDrawablesWithIntrinsicBounds, which sets each non-null one's bounds to its configured
 * size before installing it. The four setters only store a field and request no redraw, so a new
 * drawable appears the next time onDraw runs.
 */
package com.obraren.listenweather.page.chatbot.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.quavafen.template.R;

public class DrawableCheckBox extends AppCompatCheckBox {

    private int leftWidth;
    private int leftHeight;
    private int topWidth;
    private int topHeight;
    private int rightWidth;
    private int rightHeight;
    private int bottomWidth;
    private int bottomHeight;

    private Drawable leftDrawable;
    private Drawable topDrawable;
    private Drawable rightDrawable;
    private Drawable bottomDrawable;

    public DrawableCheckBox(Context context) {
        this(context, null);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position in R.styleable.DrawableTextView; a missing size defaults
        // to 0, giving that drawable 0 by 0 bounds, and the int cast truncates fractional pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        topWidth = (int) typedArray.getDimension(15, 0);
        topHeight = (int) typedArray.getDimension(14, 0);
        leftWidth = (int) typedArray.getDimension(9, 0);
        leftHeight = (int) typedArray.getDimension(8, 0);
        rightWidth = (int) typedArray.getDimension(12, 0);
        rightHeight = (int) typedArray.getDimension(11, 0);
        bottomWidth = (int) typedArray.getDimension(6, 0);
        bottomHeight = (int) typedArray.getDimension(5, 0);

        topDrawable = typedArray.getDrawable(13);
        leftDrawable = typedArray.getDrawable(7);
        rightDrawable = typedArray.getDrawable(10);
        bottomDrawable = typedArray.getDrawable(4);

        typedArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the text and button are drawn and resets all four sides on each draw,
        // including sides whose stored drawable is null.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Intrinsic sizes are ignored: bounds start at the origin with the configured width and
        // height, and a null side is passed through so that side shows no drawable.
        if (left != null) {
            left.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, topWidth, topHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottomWidth, bottomHeight);
        }
        setCompoundDrawables(left, top, right, bottom);
    }

    public void setBottomDrawable(Drawable bottomDrawable) {
        this.bottomDrawable = bottomDrawable;
    }

    public void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
    }

    public void setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
    }
}
