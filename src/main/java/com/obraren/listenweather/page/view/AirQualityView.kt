/*
 * Draws an air quality gauge made of an outline arc, a dot colored by AQI level, the AQI number
 * and a level label. setAirAqi stores the value and invalidates the view, and onDraw rebuilds
 * everything from that value. A single Paint is reused, with its color, style, size and typeface
 * reset before each shape. The arc and dot use the size cached in onSizeChanged, while the text is
 * centered on the View's own width and height.
 */
package com.obraren.listenweather.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import unnamed.AqiFormatter
import unnamed.DensityUtils
import unnamed.StringDecoder

class AirQualityView : View {

    /**
     * This is the only constructor, so the view can be created only with an AttributeSet, as
     * during layout inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var airAqi: Int = 0

    fun setAirAqi(aqi: Int) {
        airAqi = aqi
        invalidate()
    }

    private var viewWidth: Float = 0f
    private  var viewHeight: Float = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var levelText = ""

    private val textBounds = Rect()

    /**
     * A 3dp inset keeps the 2dp stroke inside the bounds, since half of a stroke is drawn outside
     * its path.
     */
    private val strokeInset = DensityUtils.dpToPx(3f)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = Color.parseColor(StringDecoder.decode(""))
        paint.strokeWidth = DensityUtils.dpToPx(2f)
        paint.style = Paint.Style.STROKE
        // Angles run clockwise from the 3 o'clock position. Sweeping 270 degrees from 0 passes
        // through bottom, left and top, which leaves the upper-right quarter open. Because
        // useCenter is false, only the curve is drawn.
        canvas?.drawArc(strokeInset,
            strokeInset,
            viewWidth - strokeInset,
            viewHeight - strokeInset,
            0f,
            270f, false, paint)

        paint.color = AqiFormatter.getAqiColor(airAqi)
        paint.style = Paint.Style.FILL
        // The dot is 4dp wide and centered on the arc's right end at x = viewWidth minus the
        // inset. It spans from 6dp to 2dp above the vertical middle, which puts it just above
        // where the arc starts.
        canvas?.drawOval(viewWidth - strokeInset - DensityUtils.dpToPx(2f),  viewHeight / 2 - DensityUtils.dpToPx(6f),viewWidth - strokeInset + DensityUtils.dpToPx(2f),  viewHeight / 2 -
            DensityUtils.dpToPx(2f), paint)

        /**
         * 空气质量
         */
        paint.textSize = DensityUtils.dpToPx(28f)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.DEFAULT_BOLD
        // textBounds.top minus bottom is negative, so subtracting half of it moves the baseline
        // down by half the glyph height. For example, bounds from -20 to 0 put the baseline at h/2
        // + 10, and then 6dp lifts the number.
        paint.getTextBounds(airAqi.toString(), 0, airAqi.toString().length, textBounds)
        canvas?.drawText(airAqi.toString(),
            width / 2f,
            height / 2f - (textBounds.top - textBounds.bottom) / 2f - DensityUtils.dpToPx(6f),
            paint)


        /**
         * 空气质量等级
         */
        levelText = AqiFormatter.getAqiLevelText(airAqi)
        // The label uses the same centering rule but sits 14dp below the middle, so it lands under
        // the number.
        paint.color = Color.parseColor(StringDecoder.decode(""))
        paint.textSize = DensityUtils.dpToPx(12f)
        paint.typeface = Typeface.DEFAULT
        paint.getTextBounds(levelText,
            0,
            levelText.length,
            textBounds)
        canvas?.drawText(levelText,
            width / 2f,
            height / 2f - (textBounds.top - textBounds.bottom) / 2f + DensityUtils.dpToPx(14f),
            paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These values are cached for the arc and dot, and they stay 0 until the first layout.
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
    }

    fun release() {

    }
}
