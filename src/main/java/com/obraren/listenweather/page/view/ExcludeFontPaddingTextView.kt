/*
 * Provides a TextView that trims the blank space above and below its glyphs. Every constructor
 * turns off includeFontPadding, and every setText wraps the text in a LineHeightSpan. That span
 * shrinks each line's ascent and descent toward the measured ink bounds of the text. The bounds
 * are measured once per setText with the current paint, while textSize is read again each time a
 * line height is chosen.
 */
package com.obraren.listenweather.page.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

/**
 * 无文字内边距自定义View
 */
class ExcludeFontPaddingTextView : AppCompatTextView {
    /**
     * Each constructor sets includeFontPadding itself, because they do not chain to one another.
     */
    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        includeFontPadding = false
    }

    private fun withFontPaddingExcluded(text: CharSequence?): SpannableStringBuilder? {
        // A null text passes through unchanged to super.setText.
        if (text == null) return null
        val textBounds = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        val sb = SpannableStringBuilder(text)
        sb.setSpan(
            object : LineHeightSpan {
                override fun chooseHeight(
                    text: CharSequence,
                    start: Int,
                    end: Int,
                    spanstartv: Int,
                    lineHeight: Int,
                    fm: Paint.FontMetricsInt
                ) {
                    // 默认情况下，系统会为每行文字的顶部和底部预留出一部分空间，以避免某些文字显示不全。
                    val originHeight = fm.descent - fm.ascent
                    // The kept height is the larger of textSize and the inked height, so glyphs
                    // taller than textSize are not cut.
                    val actualHeight = Math.max(textSize.toInt(), (textBounds.bottom - textBounds.top))
                    // topExtra is the blank space between the font ascent and the top of the ink,
                    // and bottomExtra is the space between the bottom of the ink and the descent.
                    val topExtra = Math.abs(fm.ascent - textBounds.top)
                    val bottomExtra = fm.descent - textBounds.bottom
                    val minExtra = Math.min(topExtra, bottomExtra)
                    // For example, take ascent -30, descent 8, bounds -22 to 4 and textSize 24.
                    // That gives originHeight 38, actualHeight 26, topExtra 8, bottomExtra 4 and
                    // extra 6. Since 6 is not below 4 and the bottom gap is smaller, descent
                    // becomes 4 and ascent becomes -22.
                    val extra = (originHeight - actualHeight) / 2
                    // If the amount to remove on each side fits within both gaps, it is taken
                    // evenly from top and bottom. Otherwise the line is pinned to the ink edge on
                    // the side with less room and extended from there by actualHeight.
                    if (extra < minExtra) {
                        fm.ascent += extra
                        fm.descent -= extra
                    } else if (topExtra < bottomExtra) {
                        fm.ascent = textBounds.top
                        fm.descent = fm.ascent + actualHeight
                    } else {
                        fm.descent = textBounds.bottom
                        fm.ascent = fm.descent - actualHeight
                    }
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sb
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Text from the other setText overloads also reaches this override, so every text shown
        // gets the span across its full length.
        val textOfExcude = withFontPaddingExcluded(text)
        super.setText(textOfExcude, type)
    }

    fun release() {

    }
}
