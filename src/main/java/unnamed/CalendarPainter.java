package unnamed;

/**
 * 日历格子的绘制（见 CalendarDayDecorator）
 */
public interface CalendarPainter extends CalendarDayDecorator {
}
