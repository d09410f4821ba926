/*
 * Draws a day cell of a calendar picker on a canvas, given the cell rectangle and the day, in four
 * layers: selection, today, event days and a date range.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * 日期选择，每个条目的绘制
 */
public interface CalendarDayDecorator {
  /**
   * 绘制每一个条目的参数（caf就是绘制在日期所在的格子矩形）
   */
  void drawSelection(Canvas product, RectF caf, LocalDate curDate, List<LocalDate> dates);

  void drawToday(Canvas product, RectF caf, LocalDate curDate);

  void drawEvents(Canvas product, RectF caf, LocalDate curDate, List<LocalDate> events);

  void drawRange(Canvas product, RectF caf, LocalDate curDate, List<LocalDate> range);
}
