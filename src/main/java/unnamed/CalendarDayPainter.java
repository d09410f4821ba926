/*
 * Paints each day cell of a calendar view, layering a background shape, the day-of-month number, a
 * lunar or festival caption and a small corner marker for listed holiday and workday dates. The
 * constructor resolves colors, drawables and the number typeface once, and turns the date strings
 * from CalendarDateUtils into LocalDate lists. drawSelection, drawEvents and drawRange each choose
 * a background, colors and alpha by whether the date is in the list they are given. They then call
 * drawBackground, drawDayNumber, drawLunarText and drawMarkers in that order, so later layers sit
 * on top. All helpers share one Paint, so each sets the fields it needs before drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.necer.entity.CalendarDate;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarDayPainter implements CalendarPainter {

    private final int colorSolarTerm, colorHoliday;
    private final int colorLunar, colorWeekdayAlt, colorWeekday;
    private final int colorWeekendAlt, colorWeekend, colorSelectedText;
    /**
     * The constructor reads this to choose between two color and drawable sets; field initializers
     * run before the constructor body, so it is false at that point.
     */
    private boolean useAltTheme = false;

    private Context context;
    private int selectedAlpha;//选中背景的透明度
    public int normalAlpha ;//普通背景的透明度

    /**
     * Reused by every helper; typeface, size, color and alpha persist between calls, so
     * drawMarkers draws with the null typeface and the caption state left by drawLunarText.
     */
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lunarTextOffsetY;
    /**
     * Added to x and subtracted from y, so a marker sits up and to the right of the cell center.
     */
    private int markerOffset;
    private Drawable selectedBgDrawable;//选中背景
    private Drawable markerDrawable;//班休标记图片
    private Drawable markerDrawableAlt;
    private Drawable strokeBgDrawable;
    private Drawable holidayMarkerDrawable;
    private Drawable workdayMarkerDrawable;//工作日标记图片

    private Typeface numberTypeface;

    /**
     * Filled once in the constructor; each draw checks them with a linear contains, which compares
     * LocalDate values by equality.
     */
    private List<LocalDate> workdayDates = new ArrayList<>();
    private List<LocalDate> holidayDates = new ArrayList<>();

    public CalendarDayPainter(Context context) {
        this.context = context;

        // Alpha runs from 0 to 255: 255 is fully opaque and 128 is about half transparent.
        // normalAlpha is public, and drawSelection reads it on every draw.
        selectedAlpha = 255;
        normalAlpha = 128;

        // Color.parseColor throws IllegalArgumentException for an unparseable color string, which
        // would fail construction.
        colorSolarTerm = Color.parseColor(StringDecoder.decode(""));
        if (useAltTheme) {
            colorHoliday = Color.parseColor(StringDecoder.decode(""));
        } else {
            colorHoliday = Color.parseColor(StringDecoder.decode(""));
        }
        colorLunar = Color.parseColor(StringDecoder.decode(""));
        if (useAltTheme) {
            colorWeekdayAlt = Color.parseColor(StringDecoder.decode(""));
        } else {
            colorWeekdayAlt = Color.parseColor(StringDecoder.decode(""));
        }
        colorWeekday = Color.parseColor(StringDecoder.decode(""));
        colorWeekendAlt = Color.parseColor(StringDecoder.decode(""));
        if (useAltTheme) {
            colorWeekend = Color.parseColor(StringDecoder.decode(""));
        }else{
            colorWeekend = Color.parseColor(StringDecoder.decode(""));
        }
        colorSelectedText = Color.parseColor(StringDecoder.decode(""));

        lunarTextOffsetY = PxUtils.dip2px(16);
        markerOffset = PxUtils.dip2px(19);

        // Centered alignment makes the x passed to drawText the middle of the text, so
        // rect.centerX() centers every string in its cell.
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // new LocalDate(String) parses ISO dates and throws IllegalArgumentException on a
        // malformed entry.
        List<String> workdays = CalendarDateUtils.getWorkdays();
        for (int i = 0; i < workdays.size(); i++) {
            workdayDates.add(new LocalDate(workdays.get(i)));
        }
        List<String> holidays = CalendarDateUtils.getHolidays();
        for (int i = 0; i < holidays.size(); i++) {
            holidayDates.add(new LocalDate(holidays.get(i)));
        }

        if (useAltTheme) {
            selectedBgDrawable = ContextCompat.getDrawable(this.context, R.drawable.corner_8_solid_ffd03f3f);
        } else {
            selectedBgDrawable = ContextCompat.getDrawable(this.context, R.drawable.corner_8_solid_ff3a9bf6);
        }
        if (useAltTheme) {
            strokeBgDrawable = ContextCompat.getDrawable(this.context, R.drawable.corner_8_stroke_ffd03f3f);
        } else {
            strokeBgDrawable = ContextCompat.getDrawable(this.context, R.drawable.corner_8_stroke_ff3a9bf6);
        }

        markerDrawable = ContextCompat.getDrawable(this.context, R.drawable.corner_100_solid_ff36945b);
        markerDrawableAlt = ContextCompat.getDrawable(this.context, R.drawable.corner_100_solid_ff36945b);
        holidayMarkerDrawable = ContextCompat.getDrawable(this.context, R.drawable.corner_100_solid_ffd03f3f);
        workdayMarkerDrawable = ContextCompat.getDrawable(this.context, R.drawable.corner_100_solid_ffd03f3f);

        // Loaded once and applied only to day numbers; drawLunarText resets the typeface to null
        // afterwards.
        numberTypeface = Typeface.createFromAsset(context.getResources().getAssets(), StringDecoder.decode(""));
    }

    /**
     * Returns the baseline that centers the text vertically on center, using the current text
     * size, so set the size first. Example: top -30, bottom 8, center 100 gives 100 - 19 + 30 =
     * 111, and the glyphs then span 81 to 119.
     */
    private float textBaseline(float center) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return center - (fm.bottom - fm.top) / 2f - fm.top;
    }

    /**
     * Example: cell center (100.5, 100.5) with markerOffset 19 gives (119, 81), since the casts
     * truncate the fractions.
     */
    private int[] markerPosition(float cellCenterX, float cellCenterY) {
        return new int[]{(int) (cellCenterX + markerOffset), (int) (cellCenterY - markerOffset)};
    }

    /**
     * Caption priority is lunar holiday, then solar term, then solar holiday, then the plain lunar
     * day string. Only the plain lunar day uses the selected text color. A null date draws
     * nothing.
     */
    private void drawLunarText(Canvas canvas, RectF rect, LocalDate date, int alpha, boolean isSelected) {
        if (date == null) {
            return;
        }
        CalendarDate calendarDate = CalendarDateUtils.getCalendarDate(date);
        String lunarText = "";
        //恢复默认字体，公历数字使用的是自定义字体
        textPaint.setTypeface(null);
        if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {
            lunarText = calendarDate.lunarHoliday;
            textPaint.setColor(colorHoliday);
        } else if (!TextUtils.isEmpty(calendarDate.solarTerm)) {
            lunarText = calendarDate.solarTerm;
            textPaint.setColor(colorSolarTerm);
        } else if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {
            lunarText = calendarDate.solarHoliday;
            textPaint.setColor(colorHoliday);
        } else {
            lunarText = calendarDate.lunar.lunarOnDrawStr;
            if (isSelected) {
                textPaint.setColor(colorSelectedText);
            } else {
                textPaint.setColor(colorLunar);
            }
        }
        textPaint.setTextSize(PxUtils.dip2px(13));
        textPaint.setFakeBoldText(false);
        // Must follow setColor, because setColor replaces the alpha with the color's own.
        textPaint.setAlpha(alpha);
        // The caption baseline sits lunarTextOffsetY below the center, under the day number.
        canvas.drawText(lunarText, rect.centerX(), rect.centerY() + lunarTextOffsetY, textPaint);
    }

    /**
     * The parameters shadow the fields of the same names. The holiday list is checked first, so a
     * date in both lists gets only the holiday marker, and a date in neither gets nothing. A null
     * drawable still draws the label text alone. Label alpha comes only from the passed color,
     * since setAlpha is not called on the paint.
     */
    private void drawMarkers(Canvas canvas, RectF rect, LocalDate date, Drawable markerDrawable, Drawable workdayMarkerDrawable, int holidayTextColorSelected, int workdayTextColorSelected, int alpha) {
        int[] position = markerPosition(rect.centerX(), rect.centerY());
        if (holidayDates.contains(date)) {
            if (markerDrawable == null) {
                textPaint.setTextSize(PxUtils.dip2px(10));
                textPaint.setColor(holidayTextColorSelected);
                // The text size is set before textBaseline, so the label is centered vertically on
                // the marker point.
                canvas.drawText(StringDecoder.decode(""), position[0], textBaseline(position[1]), textPaint);
            } else {
                // The drawable's bounds come from BoundsUtils.computeBounds at the marker point,
                // and its alpha follows the cell's alpha.
                Rect bound = BoundsUtils.computeBounds(position[0], position[1], markerDrawable);
                markerDrawable.setBounds(bound);
                markerDrawable.setAlpha(alpha);
                markerDrawable.draw(canvas);
                textPaint.setTextSize(PxUtils.dip2px(10));
                textPaint.setColor(holidayTextColorSelected);
                canvas.drawText(StringDecoder.decode(""), position[0], textBaseline(position[1]), textPaint);
            }
        } else if (workdayDates.contains(date)) {
            if (workdayMarkerDrawable == null) {
                textPaint.setTextSize(PxUtils.dip2px(10));
                textPaint.setColor(workdayTextColorSelected);
                textPaint.setFakeBoldText(false);
                canvas.drawText(StringDecoder.decode(""), position[0], textBaseline(position[1]), textPaint);
            } else {
                Rect bound = BoundsUtils.computeBounds(position[0], position[1], workdayMarkerDrawable);
                workdayMarkerDrawable.setBounds(bound);
                workdayMarkerDrawable.setAlpha(alpha);
                workdayMarkerDrawable.draw(canvas);
                textPaint.setTextSize(PxUtils.dip2px(10));
                textPaint.setColor(workdayTextColorSelected);
                textPaint.setFakeBoldText(false);
                canvas.drawText(StringDecoder.decode(""), position[0], textBaseline(position[1]), textPaint);
            }
        }
    }

    /**
     * The day number is drawn with rect.centerY() as its baseline, so it sits above the center and
     * leaves room for the caption below.
     */
    private void drawDayNumber(Canvas canvas, RectF rect, LocalDate date, int textColor, int alpha) {
        textPaint.setTypeface(numberTypeface);
        textPaint.setColor(textColor);
        textPaint.setTextSize(PxUtils.dip2px(24));
        textPaint.setFakeBoldText(false);
        textPaint.setAlpha(alpha);
        canvas.drawText(date.getDayOfMonth() + "", rect.centerX(), rect.centerY(), textPaint);
    }

    /**
     * bgDrawable must be non-null; its bounds come from BoundsUtils.computeBounds at the cell
     * center.
     */
    private void drawBackground(Canvas canvas, Drawable bgDrawable, RectF rect, int alpha) {
        Rect bound = BoundsUtils.computeBounds((int) rect.centerX(), (int) rect.centerY(), bgDrawable);
        bgDrawable.setBounds(bound);
        bgDrawable.setAlpha(alpha);
        bgDrawable.draw(canvas);
    }

    /**
     * Listed dates get the stroke background, and every element here uses normalAlpha. Joda
     * numbers Monday 1 to Sunday 7, so getDayOfWeek() > 5 picks Saturday (6) and Sunday (7) for
     * the weekend color.
     */
    @Override
    public void drawSelection(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDateList) {
        if (selectedDateList.contains(date)) {
            //绘制背景
            drawBackground(canvas, strokeBgDrawable, rect, normalAlpha);
            //绘制公历
            if (date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, colorWeekend, normalAlpha);
            } else {
                drawDayNumber(canvas, rect, date, colorWeekday, normalAlpha);
            }
            //绘制农历
            drawLunarText(canvas, rect, date, normalAlpha, false);
            //绘制标记
            drawMarkers(canvas, rect, date, markerDrawable, workdayMarkerDrawable, colorSelectedText, colorSelectedText, normalAlpha);
        } else {
            //绘制公历
            if (date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, colorWeekend, normalAlpha);
            } else {
                drawDayNumber(canvas, rect, date, colorWeekendAlt, normalAlpha);
            }
            //绘制农历
            drawLunarText(canvas, rect, date, normalAlpha, false);
            //绘制标记
            drawMarkers(canvas, rect, date, markerDrawable, workdayMarkerDrawable, colorSelectedText, colorSelectedText, normalAlpha);
        }
    }

    /**
     * Listed dates get the filled background at full alpha, the day number in the selected text
     * color, and the plain lunar caption in the selected color. The workday marker becomes
     * holidayMarkerDrawable.
     */
    @Override
    public void drawEvents(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> eventList) {
        if (eventList.contains(date)) {
            //绘制背景
            drawBackground(canvas, selectedBgDrawable, rect, selectedAlpha);
            //绘制公历
            drawDayNumber(canvas, rect, date, colorSelectedText, selectedAlpha);
            //绘制农历
            drawLunarText(canvas, rect, date, selectedAlpha, true);
            //绘制标记
            drawMarkers(canvas, rect, date, markerDrawable, holidayMarkerDrawable, colorSelectedText, colorSelectedText, selectedAlpha);
        } else {
            //绘制公历
            if (date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, colorWeekend, selectedAlpha);
            } else {
                drawDayNumber(canvas, rect, date, colorWeekdayAlt, selectedAlpha);
            }
            //绘制农历
            drawLunarText(canvas, rect, date, selectedAlpha, false);
            //绘制标记
            drawMarkers(canvas, rect, date, markerDrawableAlt, workdayMarkerDrawable, colorSelectedText, colorSelectedText, selectedAlpha);
        }
    }

    /**
     * Same layering as drawSelection, but every element is drawn at selectedAlpha.
     */
    @Override
    public void drawRange(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> rangeList) {
        if (rangeList.contains(date)) {
            //绘制背景
            drawBackground(canvas, strokeBgDrawable, rect, selectedAlpha);
            //绘制公历
            if (date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, colorWeekend, selectedAlpha);
            } else {
                drawDayNumber(canvas, rect, date, colorWeekday, selectedAlpha);
            }
            //绘制农历
            drawLunarText(canvas, rect, date, selectedAlpha, false);
            //绘制标记
            drawMarkers(canvas, rect, date, markerDrawable, workdayMarkerDrawable, colorSelectedText, colorSelectedText, selectedAlpha);
        } else {
            //绘制公历
            if (date.getDayOfWeek() > 5) {
                drawDayNumber(canvas, rect, date, colorWeekend, selectedAlpha);
            } else {
                drawDayNumber(canvas, rect, date, colorWeekendAlt, selectedAlpha);
            }
            //绘制农历
            drawLunarText(canvas, rect, date, selectedAlpha, false);
            //绘制标记
            drawMarkers(canvas, rect, date, markerDrawable, workdayMarkerDrawable, colorSelectedText, colorSelectedText, selectedAlpha);
        }
    }

    @Override
    public void drawToday(Canvas canvas, RectF rect, LocalDate today) {
        // Passes this painter along, so CalendarPainterDefaults draws today's cell on this canvas
        // and rect.
        CalendarPainterDefaults.drawToday(this, canvas, rect, today);
    }
}
