/*
 * Draws one column of a temperature line chart. A point for the current temperature sits at the
 * horizontal centre, with the temperature label above it. Half-segments run from that point toward
 * the neighbouring columns, each with a gradient fill beneath it. setData must run before the
 * first draw, because onDraw reads the icon bitmap and color it sets. onSizeChanged builds the
 * vertical gradient used for the fills. temperatureToY maps a temperature linearly between minTemp
 * and minValue onto the view height. A left or right temperature of 888 suppresses that side's
 * segment.
 */
package com.obraren.listenweather.page.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;

import unnamed.StringDecoder;
import unnamed.WeatherResUtil;

public class FifTemperatureView2 extends View {
    /**
     * temperatureToY maps this temperature to the top of the plotting range; if it equals minTemp,
     * the division by zero makes every y come out as 0.
     */
    private int minValue = 1;
    private int minTemp = 0;
    private int currentTemp = 0;
    private int rightTemp = 0;
    private int leftTemp = 0;
    private int highlightTemp = 0;

    private boolean selected;
    private String color;
    private LinearGradient gradient;
    private Paint dotPaint;
    private Paint textPaint;
    private Paint linePaint;
    // 底部留空
    private int bottomMargin = 8;
    private int labelOffset = 20;
    private int lineOffset = 5;
    private int topMargin;
    private Bitmap iconBitmap;

    /**
     * Reused across onDraw, which first stores the raw mapped y here and then the y with topMargin
     * added.
     */
    private int pointY;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path fillPath = new Path();

    private int iconSize = PxUtils.dip2px(24);
    /**
     * Vertical distance from the point up to the centre of the icon.
     */
    private float iconOffset = PxUtils.dip2px(20);

    public FifTemperatureView2(Context context) {
        this(context, null);
    }

    public FifTemperatureView2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public FifTemperatureView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        topMargin = PxUtils.dip2px(30);
        bottomMargin = PxUtils.dip2px(4);
        labelOffset = PxUtils.dip2px(10);
        lineOffset = PxUtils.dip2px(5);

        dotPaint = new Paint();
        linePaint = new Paint();
        linePaint.setStrokeWidth(PxUtils.dip2px(2));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(PxUtils.dip2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
		// A null origin yields null, so a failed icon decode passes through as null.
		if (origin == null) {
			return null;
		}
		int height = origin.getHeight();
		int width = origin.getWidth();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
				true);
		return newBM;
	}

    private boolean shadowEnabled = true;

    /**
     * Example at one pixel per dp, with h=200, minTemp 10, minValue 30 and temp 20: bottom is 196
     * and the range is 200-10-4-90=96. The offset is 96*10/20=48, so the result is
     * 196-48-5-30=113, which onDraw then shifts down by topMargin to 143.
     */
    private int temperatureToY(int temp) {
        try {
            int bottom = getHeight() - bottomMargin;
            // 总高度
            int top = getHeight() - labelOffset - bottomMargin - topMargin*3;

            // Integer arithmetic: multiplying before dividing keeps precision, and the result is
            // truncated toward zero.
            int offset = top * (temp - minTemp) / (minValue - minTemp);
            return bottom - offset - lineOffset - topMargin;
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        pointY = temperatureToY(currentTemp);
        int pointX = getWidth() / 2;
        if(leftTemp!=888) {
            // This end sits halfway between the neighbour's y and this point's y, so adjacent
            // columns given the same range meet at their shared edge.
            int y = (temperatureToY(leftTemp)+pointY)/2+topMargin;
            int pY = pointY+topMargin;
            canvas.drawLine(0, y, pointX, pY, linePaint);
            // The fill polygon follows the segment and then drops to the view's bottom edge,
            // shading the area under the line.
            fillPath.reset();
            fillPath.lineTo(0,y);
            fillPath.lineTo(pointX,pY);
            fillPath.lineTo(pointX,getHeight());
            fillPath.lineTo(0,getHeight());
            fillPath.lineTo(0,y);
            canvas.drawPath(fillPath,fillPaint);
        }
        if(rightTemp!=888) {
            int pY = pointY+topMargin;
            int eX = getWidth();
            // Mirrors the left side: this end is the midpoint toward the right neighbour's y.
            int eY = (temperatureToY(rightTemp)+pointY)/2+topMargin;
            canvas.drawLine(pointX, pY, eX, eY, linePaint);
            fillPath.reset();
            fillPath.lineTo(pointX,pY);
            fillPath.lineTo(eX,eY);
            fillPath.lineTo(eX,getHeight());
            fillPath.lineTo(pointX,getHeight());
            fillPath.lineTo(pointX,pY);
            canvas.drawPath(fillPath,fillPaint);
        }
        // Recomputed with topMargin added so the dot, icon and label line up with the segment ends
        // drawn above.
        pointY = temperatureToY(currentTemp)+topMargin;
        pointX = getWidth() / 2;
        // When selected, a 4dp ring in a decoded color is drawn, then a 3dp dot in the data color
        // on top of it; otherwise a plain 3dp dot is drawn in the color setData gave dotPaint.
        if(selected) {
            dotPaint.setColor(Color.parseColor(StringDecoder.decode("")));
            canvas.drawCircle(pointX, pointY, PxUtils.dip2px(4), dotPaint);
            dotPaint.setColor(Color.parseColor(color));
            canvas.drawCircle(pointX, pointY, PxUtils.dip2px(3), dotPaint);
        }else{
            canvas.drawCircle(pointX, pointY, PxUtils.dip2px(3), dotPaint);
        }

        // The icon is centred horizontally on the point, with its centre iconOffset above it.
        canvas.drawBitmap(iconBitmap,pointX-iconBitmap.getWidth()/2f,pointY-iconBitmap.getHeight()/2f-iconOffset,dotPaint);
        if(selected){
           textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
           textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
            textPaint.setTypeface(Typeface.DEFAULT);
        }
        int tX = pointX;
        // The label baseline sits 10dp above the icon's top edge.
        int tY = (int)(pointY-iconBitmap.getHeight()/2f-iconOffset-PxUtils.dip2px(10));
        canvas.drawText(currentTemp+ StringDecoder.decode(""),tX,tY,textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from the bottom (y=h) to the top and is rebuilt on each size change so
        // it spans the full height.
        gradient = new LinearGradient(0, h, 0, 0,
                Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
    }

    /**
     * minVa is the temperature at the top of the range and min the one at the bottom; color must
     * be a string Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public final void setData(String color, int minVa, int min, int left, int current, int right, int highlight, boolean selected, String icon) {
        this.leftTemp = left;
        this.minValue = minVa;
        this.minTemp = min;
        this.currentTemp = current;
        this.rightTemp = right;
        this.highlightTemp = highlight;
        this.selected = selected;
        this.color = color;
        dotPaint.setColor(Color.parseColor(color));
        linePaint.setColor(Color.parseColor(color));
        fillPaint.setStyle(Paint.Style.FILL);
       // The icon resource is chosen by WeatherResUtil from the icon key, then scaled to an
       // iconSize square.
       iconBitmap = BitmapFactory.decodeResource(getResources(), WeatherResUtil.getWeatherIconRes(icon));
       iconBitmap = scaleBitmap(iconBitmap,iconSize,iconSize);
        invalidate();
    }
}
