/*
 * Draws a thermometer gauge whose mercury column, colour scheme, value bubble and weather readings
 * all follow one integer scale value. Callers set the value directly or animate toward it, and
 * each redraw runs onDraw's fixed sequence: background, bulb and column, gradient fill, bubble,
 * titles, then the weather lines. onSizeChanged fixes the bulb rectangle and the column base minH,
 * which every vertical position depends on. At a scale value of 40 or more, red background, bubble
 * and colour variants are chosen. The paint and textPaint are shared by all draw steps, so each
 * step resets them first.
 */
package com.obraren.weather.health.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import com.obraren.weather.R
import unnamed.StringDecoder
import unnamed.ThermometerDimens
import unnamed.dpToPx
import unnamed.spToPxFloat

/**
 * Kept by the annotation, likely so the animator's reflective property setter survives shrinking.
 */
@Keep
class ThermometerView2 : View {

    /**
     * Shared by the draw steps; each step that needs a clean state calls reset before configuring
     * it.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Bounding box of the mercury bulb circle, filled in onSizeChanged and read by drawMercury and
     * drawWaveShape.
     */
    private val mercuryRectF = RectF()
    private var temBgBitmap: Bitmap = getAvatar(173.dpToPx(), R.drawable.tem_bg)
    private var bubbleBitmap: Bitmap = getAvatar(90.dpToPx(), R.drawable.bubble)
    private var mercuryColor = Color.parseColor(StringDecoder.decode(""))
    /**
     * Scale value stored with a +20 offset: drawBubble shows curScaleValue - 20, so 60 is
     * displayed as 40.
     */
    private var curScaleValue: Int = 0
    /**
     * Y coordinate of the column base; stays 0 until onSizeChanged runs.
     */
    private var minH: Float = 0f
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        textSize = 19f.spToPxFloat()
    }
    /**
     * Reused buffer for drawWeatherText's line-height measurement, avoiding a new object per
     * frame.
     */
    private val fontMetrics = Paint.FontMetrics()
    //压力
    private var pressure: String? = null

    //紫外线
    private var ultraviolet: String? = null

    /**
     * When false, drawBottomText draws nothing.
     */
    private var isShowBottomTitle =  true

    //湿度
    private var humidity: String? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private fun drawBottomText(canvas: Canvas) {
        if(isShowBottomTitle) {
            val text
                    : String
            textPaint.reset()
            textPaint.style = Paint.Style.FILL
            textPaint.color = Color.parseColor(StringDecoder.decode(""))
            textPaint.textSize = 12f.spToPxFloat()

            text = StringDecoder.decode("")

            val rect = Rect()
            //通过画笔度量文字区域
            paint.getTextBounds(text, 0, text.length, rect)
            //画此区域文字
            canvas.drawText(
                text,
                (width / 2 - rect.width() * 1.5f),
                temBgBitmap.height.toFloat(),
                textPaint
            )
        }
    }

    private fun drawBubble(canvas: Canvas) {

        // Each scale unit lifts the bubble by a tenth of scaleHeight; if scaleHeight were 300 px,
        // a value of 5 would place it 150 px above minH, then 25dp higher.
        val bitmapOffset: Float =
            minH - curScaleValue * (ThermometerDimens.scaleHeight() / 10) - 25.dpToPx()

        textPaint.reset()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE
        textPaint.textSize = 19f.spToPxFloat()

        // The bitmap is decoded again on every draw so it can switch to the red variant once the
        // value reaches 40.
        bubbleBitmap = if (curScaleValue >= 40) {
            getAvatar(90.dpToPx(), R.drawable.bubble_red)
        } else {
            getAvatar(90.dpToPx(), R.drawable.bubble)
        }
        canvas.drawBitmap(bubbleBitmap, (width / 2 + ThermometerDimens.halfWidth() * 2f), bitmapOffset, paint)


        val value: String = (curScaleValue - 20).toString() + StringDecoder.decode("")
        val rect = Rect()
        textPaint.getTextBounds(value, 0, value.length, rect)
        // Centres the text horizontally in the bubble and places its baseline two text heights
        // below the bubble top.
        canvas.drawText(
            value, (width / 2 + ThermometerDimens.halfWidth() * 2f + bubbleBitmap.width / 2 - rect.width() / 2),
            (bitmapOffset + rect.height() * 2), textPaint
        )


    }


    private fun drawMercury(canvas: Canvas) {
        paint.reset()
        // The same threshold of 40 used by the background, bubble and wave gradient selects the
        // column colour.
        mercuryColor = if (curScaleValue >= 40) {
            Color.parseColor(StringDecoder.decode(""))
        } else {
            Color.parseColor(StringDecoder.decode(""))
        }
        paint.color = mercuryColor
        //绘制底部汞点,类似一个圆形
       canvas.drawArc(
            mercuryRectF,
            0f,
            360f,
            true, paint
        )
        //汞面矩形区域
        canvas.drawRect(
            Rect(
                (width / 2f - 14f.dpToPx()).toInt(),
                minH.toInt(),
                (width / 2f + 14f.dpToPx()).toInt(),
                (minH + ThermometerDimens.scaleHeight()).toInt()
            ), paint)
    }

    private fun drawTitleText(canvas: Canvas) {
        textPaint.reset()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.BLACK
        textPaint.textSize = 17f.spToPxFloat()
        val rect = Rect()
        paint.getTextBounds(
            StringDecoder.decode(""), 0,
            StringDecoder.decode("").length, rect
        )
        // Horizontally offset left of centre by twice the measured width; the baseline sits at
        // twice halfWidth from the top.
        canvas.drawText(
            StringDecoder.decode(""),
            (width / 2).toFloat() - rect.width() * 2,
            (ThermometerDimens.halfWidth() * 2).toFloat(),
            textPaint
        )
    }

    private fun drawTmeBg(canvas: Canvas) {
        temBgBitmap = if (curScaleValue >= 40) {
            getAvatar(173.dpToPx(), R.drawable.tem_bg_red)
        } else {
            getAvatar(173.dpToPx(), R.drawable.tem_bg)
        }
        // Centres the background horizontally at the top edge; its height also sets the bulb
        // position in onSizeChanged.
        canvas.drawBitmap(
            temBgBitmap,
            (width / 2 - temBgBitmap.getWidth() / 2).toFloat(),
            0f, paint
        )
    }

    private fun drawWaveShape(canvas: Canvas) {

        //使用直线填充渲染线类似波浪
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + minH)
        // Same per-unit step as drawBubble, so the fill top lines up with the bubble.
        val topH: Float = minH - curScaleValue * (ThermometerDimens.scaleHeight() / 10)
        paint.reset()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 28f.dpToPx()
        val shader: Shader
        shader = if (curScaleValue >= 40) {
            // The gradient runs from the bulb top up to y = 0 and is clamped beyond those ends.
            LinearGradient(
                0f, mercuryRectF.top, 0f, 0f,
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                0f, mercuryRectF.top, 0f, 0f,
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Shader.TileMode.CLAMP
            )
        }
        paint.shader = shader
        // SRC_ATOP draws the gradient only where pixels already exist, so it must follow
        // drawMercury and the background in onDraw.
        paint.xfermode=PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        // A vertical stroke 28dp wide from topH down to minH stands in for a filled rectangle
        // along the column centre.
        canvas.drawLine(
            mercuryRectF.left + ThermometerDimens.halfWidth(),
            topH,
            mercuryRectF.left + ThermometerDimens.halfWidth(),
            minH, paint
        )



    }

    private fun drawWeatherText(canvas: Canvas) {

        val humidityString = StringDecoder.decode("")
        val uvString = StringDecoder.decode("")
        val pressureString = StringDecoder.decode("")

        val bitmapOffset: Float =
            minH - curScaleValue * (ThermometerDimens.scaleHeight() / 10) - 25.dpToPx()

        textPaint.reset()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.parseColor(StringDecoder.decode(""))
        textPaint.textSize = 12f.dpToPx()
        textPaint.getFontMetrics(fontMetrics)
        // Rows are spaced 1.5 times the ascent-to-descent span, measured at the current text size.
        val lineHeight = (fontMetrics.descent - fontMetrics.ascent) * 1.5f
        //画湿度
        val left = width / 2 + ThermometerDimens.halfWidth() * 2f
        canvas.drawText(
            humidityString.toString(), left + bubbleBitmap.width / 6,
            bitmapOffset + bubbleBitmap.height + lineHeight, textPaint
        )
        //画紫外线
        canvas.drawText(
            uvString.toString(), left + bubbleBitmap.width / 6,
            bitmapOffset + bubbleBitmap.height + 2 * lineHeight, textPaint
        )

        //画气压
        canvas.drawText(
            pressureString.toString(), left + bubbleBitmap.width / 6,
            bitmapOffset + bubbleBitmap.height + 3 * lineHeight, textPaint
        )

        val rect = Rect()

        textPaint.color = Color.parseColor(StringDecoder.decode(""))
        // The value is drawn 5dp after the label's measured width, with rect reused for each
        // label.
        textPaint.getTextBounds(humidityString, 0, humidityString.length, rect)
        canvas.drawText(
            humidity.toString(),
            left + bubbleBitmap.width / 6 + rect.width() + 5.dpToPx(),
            bitmapOffset + bubbleBitmap.height + lineHeight,
            textPaint
        )

        textPaint.getTextBounds(uvString, 0, uvString.length, rect)
        canvas.drawText(
            ultraviolet.toString(),
            left + bubbleBitmap.width / 6 + rect.width() + 5.dpToPx(),
            bitmapOffset + bubbleBitmap.height + 2 * lineHeight, textPaint
        )

        textPaint.getTextBounds(pressureString, 0, pressureString.length, rect)
        canvas.drawText(
            pressure.toString(),
            left + bubbleBitmap.width / 6 + rect.width() + 5.dpToPx(),
            bitmapOffset + bubbleBitmap.height + 3 * lineHeight, textPaint
        )


    }

    /**
     * Decodes once with inJustDecodeBounds to read the width, then uses that width as inDensity,
     * so the second decode scales by targetDensity divided by that width.
     */
    private fun getAvatar(targetDensity: Int, resID: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, resID, options)
        options.inJustDecodeBounds = false
        options.inDensity = options.outWidth
        options.inTargetDensity = targetDensity
        return BitmapFactory.decodeResource(resources, resID, options)
    }

    /**
     * Direct setter, not animated; the value is stored as given and invalidate schedules a redraw.
     */
    fun setCurScaleValue(value: Int) {
        curScaleValue = value
        invalidate()
    }

    private fun setShowBottomTitle(isShowBottomTitle: Boolean) {
        this.isShowBottomTitle = isShowBottomTitle
        invalidate()
    }

    /**
     * The argument is forwarded unchanged, so passing true keeps the bottom title shown.
     */
    fun hideBottomTitle(isShowBottomTitle: Boolean){
        setShowBottomTitle(isShowBottomTitle)
    }

    /**
     * Order matters: the wave fill composites over what the background and mercury already drew,
     * and text comes last so it stays on top.
     */
    public override fun onDraw(canvas: Canvas) {
        drawTmeBg(canvas)

        drawMercury(canvas)
        drawWaveShape(canvas)

        drawBubble(canvas)

        drawTitleText(canvas)

        drawBottomText(canvas)

        drawWeatherText(canvas)



    }


    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mercuryRectF.left = (width / 2 - ThermometerDimens.halfWidth()).toFloat()
        // The bulb is a circle of radius halfWidth, centred bottomOffset above the background
        // bitmap's bottom edge.
        mercuryRectF.top = (paddingTop + temBgBitmap.height
                - ThermometerDimens.bottomOffset() - ThermometerDimens.halfWidth()).toFloat()
        mercuryRectF.right = (width / 2 + ThermometerDimens.halfWidth()).toFloat()
        mercuryRectF.bottom = (paddingTop + temBgBitmap.height
                - ThermometerDimens.bottomOffset() + ThermometerDimens.halfWidth()).toFloat()
        // This reduces to mercuryRectF.bottom - 2 * halfWidth - scaleHeight / 2, which equals
        // mercuryRectF.top - scaleHeight / 2.
        minH =
            (temBgBitmap.height - (temBgBitmap.height - mercuryRectF.bottom)
                    - 2 * ThermometerDimens.halfWidth() - ThermometerDimens.scaleHeight()/2)

    }



    fun setValueAndStartAnim(newValue: Int) {
        // Animates from the current stored value to newValue + 20 over 2000 ms at a linear rate;
        // the +20 matches the offset subtracted when the bubble is drawn.
        val animator = ObjectAnimator.ofInt(this, StringDecoder.decode(""), curScaleValue, newValue + 20)
        animator.repeatCount = 0
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Stores the readings only; they appear on the next redraw.
     */
    fun setWeatherText(humidity: String?, pressure: String?, ultraviolet: String?) {
        this.humidity = humidity
        this.pressure = pressure
        this.ultraviolet = ultraviolet

    }

}
