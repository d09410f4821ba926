/*
 * Holds shared drawing steps that take a CalendarPainter as an argument.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Collections;

import org.joda.time.LocalDate;

/**
 * 绘制的默认做法：不可选的日期（1901–2099 之外）按非本月日期淡色绘制
 */
public class CalendarPainterDefaults {

    public static void drawToday(CalendarPainter painter, Canvas canvas, RectF rect, LocalDate date) {
        // Today is drawn through drawSelection with an empty list of selected dates.
        painter.drawSelection(canvas, rect, date, Collections.<LocalDate>emptyList());
    }
}
