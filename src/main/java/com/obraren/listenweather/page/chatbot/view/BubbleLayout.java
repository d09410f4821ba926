/*
 * Fills a speech-bubble shape behind its child views: a rounded rectangle with a triangular
 * pointer on the left edge, or on the right for any other direction value. The constructor reads
 * the fill colour and arrow sizes from styled attributes. onSizeChanged stores the view size and
 * places four corner squares, and dispatchDraw traces a path through those squares and fills it
 * before the children draw. Any draw before the first size change uses zero width, height and
 * squares.
 */
package com.obraren.listenweather.page.chatbot.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public class BubbleLayout extends FrameLayout {

    private static final String TAG = StringDecoder.decode("");

    private Paint fillPaint;

    private int fillColor;

    private int arrowDirection;
    private float arrowInset;
    private float arrowHeight;
    /**
     * Horizontal depth of the pointer: the body edge on the arrow side sits this far in from the
     * view edge, and the tip touches the view edge.
     */
    private float arrowMargin;
    /**
     * Distance from the view top to the pointer tip; the pointer base runs from arrowSpacing -
     * arrowHeight / 2 to arrowSpacing + arrowHeight / 2.
     */
    private float arrowSpacing;

    private int width;
    private int height;

    private float cornerRadius;
    private RectF cornerTopLeft;
    private RectF cornerBottomLeft;
    private RectF cornerTopRight;
    private RectF cornerBottomRight;

    private float density;

    private static final int DIRECTION_LEFT = 0;
    private static final int DIRECTION_RIGHT = 1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Values are read by position in R.styleable.BubbleLayout, so indices 0 to 5 must match
        // the order of its declared attributes.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        // The default 0xFFFFFF has a zero alpha byte, so without a colour attribute the fill is
        // transparent.
        fillColor = attributes.getColor(4, 0xFFFFFF);
        arrowInset = attributes.getDimension(5, 0);
        arrowHeight = attributes.getDimension(3, 0);
        arrowMargin = attributes.getDimension(1, 0);
        arrowSpacing = attributes.getDimension(2, 0);
        arrowDirection = attributes.getInt(0, DIRECTION_LEFT);
        attributes.recycle();
        initPaint();
        // Corner squares have side cornerRadius, so every arc has radius arrowInset; with
        // arrowInset 8 the squares are 16 wide, and the left path starts at (arrowMargin, 8),
        // exactly where the top-left arc begins.
        cornerRadius = arrowInset * 2;
        cornerTopLeft = new RectF();
        cornerBottomLeft = new RectF();
        cornerTopRight = new RectF();
        cornerBottomRight = new RectF();
    }

    private void initPaint() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private int dpToPx(int dp) {
        return (int) ((dp * density) + 0.5F);
    }

    // 绘制圆角气泡背景，箭头位于左侧或右侧
    @Override
    public void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        if (arrowDirection == DIRECTION_LEFT) {
            path.moveTo(arrowMargin, arrowInset);
            // Each arcTo sweeps a quarter of one corner square, and the relative lines between
            // arcs span exactly the gap to the next arc's start, running clockwise.
            path.arcTo(cornerTopLeft, 180f, 90f);
            path.rLineTo(width - arrowMargin - cornerRadius, 0);
            path.arcTo(cornerTopRight, -90f, 90f);
            path.rLineTo(0, height - cornerRadius);
            path.arcTo(cornerBottomRight, 0, 90f);
            path.rLineTo(-width + arrowMargin + cornerRadius, 0);
            path.arcTo(cornerBottomLeft, 90f, 90f);
            // The bottom-left arc ends at y = height - arrowInset, so this climb lands at
            // arrowSpacing + arrowHeight / 2; with spacing 20 and height 10 that is 25, then the
            // tip is at (0, 20) and the base end at (arrowMargin, 15).
            path.rLineTo(0, -height + arrowSpacing + arrowHeight / 2 + arrowInset);
            path.rLineTo(-arrowMargin, -arrowHeight / 2);
            path.rLineTo(arrowMargin, -arrowHeight / 2);
        } else {
            // Mirror of the left case, starting at the middle of the top-right square's right side
            // and sweeping the corners with negative angles; the tip ends at (width,
            // arrowSpacing).
            path.moveTo(width - arrowMargin, arrowInset);
            path.arcTo(cornerTopRight, 0f, -90f);
            path.rLineTo(-width + arrowMargin + cornerRadius, 0);
            path.arcTo(cornerTopLeft, 270f, -90f);
            path.rLineTo(0, height - cornerRadius);
            path.arcTo(cornerBottomLeft, 180, -90f);
            path.rLineTo(width - arrowMargin - cornerRadius, 0);
            path.arcTo(cornerBottomRight, 90f, -90f);
            path.rLineTo(0, -height + arrowSpacing + arrowHeight / 2 + arrowInset);
            path.rLineTo(arrowMargin, -arrowHeight / 2);
            path.rLineTo(-arrowMargin, -arrowHeight / 2);
        }
        // Closing joins the base end straight back to the start point at y = arrowInset.
        path.close();
        canvas.drawPath(path, fillPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // dispatchDraw uses these stored sizes and the squares set below.
        width = w;
        height = h;
        // Squares on the arrow side move in by arrowMargin, leaving a strip that wide for the
        // pointer; the other side's squares sit flush with the view edge.
        if (arrowDirection == DIRECTION_LEFT) {
            cornerTopLeft.left = arrowMargin;
            cornerTopLeft.top = 0;
            cornerTopLeft.right = arrowMargin + cornerRadius;
            cornerTopLeft.bottom = cornerRadius;
            cornerBottomLeft.left = arrowMargin;
            cornerBottomLeft.top = height - cornerRadius;
            cornerBottomLeft.right = arrowMargin + cornerRadius;
            cornerBottomLeft.bottom = height;
            cornerTopRight.left = width - cornerRadius;
            cornerTopRight.top = 0;
            cornerTopRight.right = width;
            cornerTopRight.bottom = cornerRadius;
            cornerBottomRight.left = width - cornerRadius;
            cornerBottomRight.top = height - cornerRadius;
            cornerBottomRight.right = width;
            cornerBottomRight.bottom = height;
        } else {
            cornerTopLeft.left = 0;
            cornerTopLeft.top = 0;
            cornerTopLeft.right = cornerRadius;
            cornerTopLeft.bottom = cornerRadius;
            cornerBottomLeft.left = 0;
            cornerBottomLeft.top = height - cornerRadius;
            cornerBottomLeft.right = cornerRadius;
            cornerBottomLeft.bottom = height;
            cornerTopRight.left = width - arrowMargin - cornerRadius;
            cornerTopRight.top = 0;
            cornerTopRight.right = width - arrowMargin;
            cornerTopRight.bottom = cornerRadius;
            cornerBottomRight.left = width - arrowMargin - cornerRadius;
            cornerBottomRight.top = height - cornerRadius;
            cornerBottomRight.right = width - arrowMargin;
            cornerBottomRight.bottom = height;
        }
    }
}
