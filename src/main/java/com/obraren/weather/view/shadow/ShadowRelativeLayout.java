/*
 * Lays out children like a RelativeLayout and paints a blurred shadow rectangle, square or
 * rounded, behind them in onDraw. The attribute constructor reads the shadow settings from XML and
 * makes the radii positive. It caps the blur at maxBlurRadius and the offsets at plus or minus
 * maxOffset, then derives padding that leaves room for the blur and offset. drawShadow places the
 * shadow from the measured size and that padding. The builder from getShadowConfig only stores new
 * values; commit recomputes padding, requests layout and invalidates.
 */
package com.obraren.weather.view.shadow;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.ShadowBuilder;
import unnamed.StringDecoder;

/**
 * 阴影
 *
 */
public class ShadowRelativeLayout extends RelativeLayout {


    private static final String encodedLabel = StringDecoder.decode("");

    public final static float defaultCornerRadius = PxUtils.dip2px(5);
    private int shadowColor = Color.parseColor(StringDecoder.decode(""));
    /*********corner******************************************************************/
    private float shadowRadius = 0;
    /**
     * Upper bound for blurRadius, applied by the constructor and by the builder's blur setter.
     */
    public final static float maxBlurRadius = PxUtils.dip2px(20);
    public final static float defaultBlurRadius = PxUtils.dip2px(5);
    private float blurRadius = defaultBlurRadius;

    /**
     * Offsets beyond this magnitude are cut to it with their sign kept.
     */
    public final static float maxOffset = PxUtils.dip2px(20);
    private float xOffset = PxUtils.dip2px(10);
    private float yOffset = PxUtils.dip2px(10);

    private float viewWidth;
    private float viewHeight;
    private int bgColor = -1;
    private boolean hasEffect = false;

    /**
     * Public padding values recomputed by updatePadding; drawShadow also reads them to place the
     * shadow.
     */
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;

    private int height;
    private Paint maskPaint;

    private Paint shadowPaint;

    private boolean leftTopNoCorner;
    private boolean leftBottomNoCorner;
    private boolean rightTopNoCorner;
    private boolean rightBottomNoCorner;
    /**
     * One builder per layout, bound to this instance; getShadowConfig returns it every time.
     */
    private ShadowBuilder shadowConfig = new ShadowRelativeLayoutConfig(this);

    /**
     * Only creates the paints: no attributes are read, the layer type is left alone and
     * updatePadding is not called, so every setting keeps its field initializer.
     */
    public ShadowRelativeLayout(Context context) {
        super(context, null);
        maskPaint = new Paint();
        shadowPaint = new Paint();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint = new Paint();
        shadowPaint = new Paint();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowColor = typedArray.getColor(R.styleable.ShadowLayout_shadowColor, 0xFF0000FF);
        blurRadius = typedArray.getDimension(R.styleable.ShadowLayout_blurRadius, defaultBlurRadius);
        shadowRadius = typedArray.getDimension(R.styleable.ShadowLayout_shadowRadius, 0);
        hasEffect = typedArray.getBoolean(R.styleable.ShadowLayout_hasEffect, false);
        xOffset = typedArray.getDimension(R.styleable.ShadowLayout_xOffset, PxUtils.dip2px(10));
        yOffset = typedArray.getDimension(R.styleable.ShadowLayout_yOffset, PxUtils.dip2px(10));
        bgColor = typedArray.getColor(R.styleable.ShadowLayout_bgColor, -1);

        leftTopNoCorner = typedArray.getBoolean(R.styleable.ShadowLayout_leftTopNoCorner, false);
        leftBottomNoCorner = typedArray.getBoolean(R.styleable.ShadowLayout_leftBottomNoCorner, false);
        rightTopNoCorner = typedArray.getBoolean(R.styleable.ShadowLayout_rightTopNoCorner, false);
        rightBottomNoCorner = typedArray.getBoolean(R.styleable.ShadowLayout_rightBottomNoCorner, false);
        // Recycled after the last read, so the array must not be used past here.
        typedArray.recycle();


        // Negative radii from XML are flipped to positive.
        if (shadowRadius < 0) {
            shadowRadius = -shadowRadius;
        }
        if (blurRadius < 0) {
            blurRadius = -blurRadius;
        }
        blurRadius = Math.min(maxBlurRadius, blurRadius);
        // Cuts the offset to maxOffset while keeping its sign: with maxOffset 40 px, -55 becomes
        // 40 times -1, that is -40. A zero offset never reaches the division because its magnitude
        // is not above the limit.
        if (Math.abs(xOffset) > maxOffset) {
            xOffset = maxOffset * (xOffset / Math.abs(xOffset));
        }
        if (Math.abs(yOffset) > maxOffset) {
            yOffset = maxOffset * (yOffset / Math.abs(yOffset));
        }

        setBackgroundColor(bgColor);
        // Padding must follow the clamping above, since it is built from the final blur and
        // offsets.
        updatePadding();

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public ShadowBuilder getShadowConfig() {
        return shadowConfig;
    }

    /**
     * Draws only the shadow; children are painted afterwards by dispatchDraw, so they sit on top
     * of it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawShadow(canvas);
    }

    /**
     * Draws a rounded rectangle into a separate layer, then runs the given drawing with SRC_OUT
     * against it and restores to composite the layer back. The layer spans from the origin to the
     * rectangle's width and height, not to its right and bottom edges. The xfermode is cleared
     * before restore so later draws with the shared paint blend normally.
     */
    private void drawCutout(Canvas canvas, RectF contentRect, Paint paint, float cornerRadius, Runnable runnable) {
        canvas.saveLayer(0, 0, contentRect.width(), contentRect.height(), paint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        runnable.run();
        paint.setXfermode(null);

        canvas.restore();
    }


    /**
     * Reserves room on the side the shadow is pushed toward. A positive x offset pads the right, a
     * negative one the left, and zero pads both sides by the blur alone; y does the same for
     * bottom and top. With blur 10 and x offset 20 px, paddingRight is 30. A side not set in the
     * chosen branch keeps its earlier value, 0 at first, and the int casts drop fractions.
     */
    private void updatePadding() {
        setBackgroundColor(bgColor);
        if (xOffset > 0) {
            paddingRight = (int) (blurRadius + Math.abs(xOffset));
        } else if (xOffset == 0) {
            paddingLeft = (int) blurRadius;
            paddingRight = (int) blurRadius;
        } else {
            paddingLeft = (int) (blurRadius + Math.abs(xOffset));
        }
        if (yOffset > 0) {
            paddingBottom = (int) (blurRadius + Math.abs(yOffset));
        } else if (yOffset == 0) {
            paddingTop = (int) blurRadius;
            paddingBottom = (int) blurRadius;
        } else {
            paddingTop = (int) (blurRadius + Math.abs(yOffset));
        }



        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Places the shadow from the measured size, the blur and the current padding, and fills it
     * square when shadowRadius is 0 or rounded otherwise. With width 300, blur 10 and x offset 20
     * px, paddingRight is 30 and paddingLeft 0, so left is 40 and right is 300 minus 0 minus 10,
     * which is 290. With a zero x offset and blur 10, left is paddingRight, 10, and right is 290.
     */
    private void drawShadow(Canvas canvas) {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        float rectLeft;
        float rectTop;
        float rectRight;
        float rectBottom;
        if (xOffset == 0) {
            rectLeft = paddingRight;
            rectRight = viewWidth - blurRadius;
        } else {
            rectLeft = paddingRight + blurRadius ;
            rectRight = viewWidth - paddingLeft - blurRadius;
        }

        if (yOffset == 0) {
            rectTop = paddingBottom;
            rectBottom = viewHeight - blurRadius;
        } else {
            rectTop = paddingBottom + blurRadius;
            rectBottom = viewHeight - paddingTop - blurRadius;

        }
        // The blur filter is only created for a positive radius, and the paint is reused across
        // draws.
        if (blurRadius > 0) {
            shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
        shadowPaint.setColor(shadowColor);
        shadowPaint.setAntiAlias(true);
        
        RectF shadowRect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        RectF contentRect = new RectF(paddingLeft, paddingTop, viewWidth - paddingRight, viewHeight - paddingBottom);
        if (shadowRadius == 0) {
            canvas.drawRect(shadowRect, shadowPaint);
        } else {
            drawRoundShadow(canvas, shadowRect, shadowRadius, shadowPaint);
        }
    }
    
    /**
     * Draws the rounded shadow, then handles the top-left and bottom-left corners when their flags
     * are set. The top-left goes through drawCutout with a square of side shadowRadius at the
     * origin. The bottom-left draws such a square at the shadow's bottom edge with SRC_OUT
     * straight on the canvas. A final SRC_IN fill of the whole shadow rectangle follows, and
     * clearing the xfermode lets the next draw start in normal mode.
     */
    private void drawRoundShadow(Canvas canvas, RectF shadowRect, Float shadowRadius, Paint shadowPaint) {
        canvas.drawRoundRect(shadowRect, shadowRadius, shadowRadius, shadowPaint);
        if (leftTopNoCorner) {
            drawCutout(canvas, shadowRect, shadowPaint, shadowRadius, () -> canvas.drawRect(0, 0, shadowRadius, shadowRadius, shadowPaint));
        }
        if (leftBottomNoCorner) {
            shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            canvas.drawRect(0, shadowRect.bottom - shadowRadius, shadowRadius, shadowRect.bottom, shadowPaint);
            shadowPaint.setXfermode(null);
        }

        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(shadowRect, shadowPaint);

        shadowPaint.setXfermode(null);
    }

    /**
     * Setters store converted values on the layout through the static setters and return the
     * builder for chaining; nothing is redrawn until commit.
     */
    public class ShadowRelativeLayoutConfig implements ShadowBuilder {

        private ShadowRelativeLayout layout;

        private ShadowRelativeLayoutConfig(ShadowRelativeLayout layout) {
            this.layout = layout;
        }

        @Override
        public ShadowBuilder setRadius(float px) {
            ShadowRelativeLayout.setShadowRadius(layout, px);
            return this;
        }

        @Override
        public void commit() {
            // Padding is rebuilt first so the requested layout measures with it; postInvalidate
            // then redraws the shadow with the new values.
            ShadowRelativeLayout.refreshPadding(layout);
            layout.requestLayout();
            layout.postInvalidate();
        }

        @Override
        public ShadowBuilder setShadowColorResource(int id) {
            ShadowRelativeLayout.setShadowColor2(layout, layout.getResources().getColor(id));
            return this;
        }

        @Override
        public ShadowBuilder setStartColorWithAlpha(int unit, float start) {
            // Converts the value to pixels with this layout's display metrics, or the system's
            // when there is no context. It stores the magnitude, capped at maxBlurRadius, as
            // blurRadius; for example 4 dip at density 2 gives 8 px.
            ShadowRelativeLayout.setBlurRadius(layout, Math.min(maxBlurRadius,
                    Math.abs(TypedValue.applyDimension(unit, start, (getContext() == null ? Resources.getSystem() : getContext().getResources()).getDisplayMetrics()))));
            return this;
        }

        @Override
        public ShadowBuilder setCenterColorWithAlpha(int unit, float center) {
            // Stores the pixel magnitude as the corner radius; a result of 0 makes drawShadow use
            // a plain rectangle.
            ShadowRelativeLayout.setShadowRadius(layout, Math.abs(TypedValue.applyDimension(unit, center, (getContext() == null ? Resources.getSystem() : getContext().getResources()).getDisplayMetrics())));
            return this;
        }

        @Override
        public ShadowBuilder setEndColorWithAlpha(int unit, float end) {
            float yValue = TypedValue.applyDimension(unit, end, (getContext() == null ? Resources.getSystem() : getContext().getResources()).getDisplayMetrics());
            // Sets the y offset with the same sign-keeping cap as the constructor; padding follows
            // only on commit.
            if (Math.abs(yValue) > maxOffset) {
                yValue = maxOffset * (yValue / Math.abs(yValue));
            }
            ShadowRelativeLayout.setYOffset(layout, yValue);
            return this;
        }

        @Override
        public ShadowBuilder setColorWithAlpha(int unit, float alpha) {
            float xValue = TypedValue.applyDimension(unit, alpha, (getContext() == null ? Resources.getSystem() : getContext().getResources()).getDisplayMetrics());
            if (Math.abs(xValue) > maxOffset) {
                xValue = maxOffset * (xValue / Math.abs(xValue));
            }
            ShadowRelativeLayout.setXOffset(layout, xValue);
            return this;
        }

        @Override
        public ShadowBuilder setAlpha(float alpha) {
            // Treats the value as dip and stores it as the y offset.
            return setEndColorWithAlpha(TypedValue.COMPLEX_UNIT_DIP, alpha);
        }

        @Override
        public ShadowBuilder setDx(float dx) {
            // Dip value stored as the corner radius.
            return setCenterColorWithAlpha(TypedValue.COMPLEX_UNIT_DIP, dx);
        }

        @Override
        public ShadowBuilder setDy(float dy) {
            // Dip value stored as the blur radius.
            return setStartColorWithAlpha(TypedValue.COMPLEX_UNIT_DIP, dy);
        }

        @Override
        public ShadowBuilder setShadowColor(int shadowColor) {
            ShadowRelativeLayout.setShadowColor2(layout, shadowColor);
            return this;
        }

        @Override
        public ShadowBuilder setSpread(float spread) {
            // Dip value stored as the x offset.
            return setColorWithAlpha(TypedValue.COMPLEX_UNIT_DIP, spread);
        }
    }
    
    public static void refreshPadding(ShadowRelativeLayout shadowRelativeLayout) {
        shadowRelativeLayout.updatePadding();
    }

    /**
     * The static setters write the field with no clamping and return the stored value, so callers
     * must clamp first.
     */
    public static float setXOffset(ShadowRelativeLayout shadowRelativeLayout, float xValue) {
        return shadowRelativeLayout.xOffset = xValue;
    }

    public static float setYOffset(ShadowRelativeLayout shadowRelativeLayout, float yValue) {
        return shadowRelativeLayout.yOffset = yValue;
    }

    public static float setShadowRadius(ShadowRelativeLayout shadowRelativeLayout, float px) {
        return shadowRelativeLayout.shadowRadius = px;
    }

    public static float setBlurRadius(ShadowRelativeLayout shadowRelativeLayout, float alpha) {
        return shadowRelativeLayout.blurRadius = alpha;
    }

    public static int setShadowColor2(ShadowRelativeLayout shadowRelativeLayout, int shadowColor) {
        return shadowRelativeLayout.shadowColor = shadowColor;
    }

}
