/*
 * Animates rain in a view that holds a fixed set of TrailLine drops, rebuilt with one shared paint
 * whenever the view's size changes. Each frame draws every drop shifted a quarter width right and
 * a quarter height up and turned 30 degrees. It then posts a delayed invalidate, so onDraw runs
 * again and the animation keeps going.
 */
package com.obraren.weather.view.effect.rain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StringDecoder;
import unnamed.TrailLine;

/**
 * 下雨
 *
 */
public class RainView extends View {

    /**
     * Milliseconds between the end of one draw and the next invalidate.
     */
    private static final int frameDelay = 5;
    private static final int dropCount = 20;
    /**
     * Stays null until the first size change, so onDraw draws nothing before then.
     */
    private TrailLine[] drops;

    private int width;
    private int height;

    public RainView(Context context) {
        super(context);
    }

    public RainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initDrops(int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStyle(Paint.Style.FILL);
        drops = new TrailLine[dropCount];
        for (int i = 0; i < dropCount; i++) {
            drops[i] = TrailLine.create(width, height, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drops != null) {
            for (TrailLine drop : drops) {
                canvas.save();
                // Save and restore wrap each drop so the shift and rotation never pile up; for a
                // 400 by 800 view the shift is 100 right and 200 up.
                canvas.translate(width >> 2, -(height >> 2));
                canvas.rotate(30);
                drop.draw(canvas);
                canvas.restore();
            }
        }
        // Each draw schedules the next invalidate, which forms the animation loop.
        getHandler().postDelayed(invalidateTask, frameDelay);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        if (w != oldw || h != oldh) {
            initDrops(w, h);
        }
    }

    private Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };
}
