/*
 * Lays out and hit-tests the day cells of one month page or week page of a calendar view. The
 * constructor fetches the page's dates and derives the row count from them. It allocates one
 * rectangle per date and wires a gesture detector whose single tap finds the touched cell and
 * sends its date to the calendar. layoutCells or getCellRect fill the rectangles from the view's
 * measured size, so they must run after measurement for taps to hit anything. Other methods pick a
 * focus date and its row top, report checked and shown dates, and pass through the calendar's
 * painter, adapter and background.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarLayoutHelper {

    // 日历
    private BaseCalendar calendar;
    // 日历类型
    private CalendarType type;
    // 初始化日期
    private LocalDate initialDate;
    // 要显示的日期
    private List<LocalDate> dates;
    // 选中的日期
    private List<LocalDate> checkedDates;
    // 多少行
    private int rowCount;

    /**
     * One rectangle per entry of dates, in the same order; index is row * 7 + column.
     */
    private List<RectF> cellRects;

    private GestureDetector gestureDetector;

    /**
     * Measured size at construction only; nothing here updates it later.
     */
    private Rect bounds;

    public CalendarLayoutHelper(BaseCalendar baseCalender, LocalDate date, CalendarType type) {
        this.calendar = baseCalender;
        this.type = type;
        this.initialDate = date;
        // Month pages pass calendar.oO000Oo() as an extra argument to getMonthDates; week pages
        // use getWeekDates. Both start from the calendar's first day of week.
        this.dates = type == CalendarType.MONTH ? CalendarDateUtils.getMonthDates(date, baseCalender.getFirstDayOfWeek(), this.calendar.oO000Oo()) : CalendarDateUtils.getWeekDates(date, baseCalender.getFirstDayOfWeek());

        // Counts full weeks: 42 dates give 6 rows and a 7-date week gives 1. Integer division
        // would drop any remainder.
        rowCount = dates.size() / 7;

        cellRects = createCellRects();

        // Read once here; getCheckedDatesInView copes with this being null.
        checkedDates = this.calendar.getTotalCheckedDateList();

        bounds = new Rect(0, 0, baseCalender.getMeasuredWidth(), baseCalender.getMeasuredHeight());


        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < cellRects.size(); i++) {
                    // Coordinates are truncated to int before the test. The first matching cell
                    // wins, and a tap outside every cell is still consumed.
                    if (cellRects.get(i).contains((int) e.getX(), (int) e.getY())) {
                        LocalDate localDate = dates.get(i);
                        onDateTapped(CalendarLayoutHelper.this, localDate);
                        break;

                    }
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector delivers onSingleTapUp only if onDown returns true.
                return true;

            }
        };
        gestureDetector = new GestureDetector(baseCalender.getContext(), listener);
    }

    /**
     * On month pages, dates from the previous or next month go to separate calendar calls
     * (oO0o0o0o and o0). Week-page dates and dates of the shown month go to oOOoOOOO.
     */
    private void dispatchDateClick(LocalDate date) {
        if (type == CalendarType.MONTH && CalendarDateUtils.isBeforeMonth(date, initialDate)) {
            // 点击了当前的上个月
            calendar.oO0o0o0o(date);
        } else if (type == CalendarType.MONTH && CalendarDateUtils.isAfterMonth(date, initialDate)) {
            // 点击了当前的下个月
            calendar.o0(date);
        } else {
            calendar.oOOoOOOO(date);

        }
    }

    /**
     * Rectangles start empty, so no tap falls inside a cell until layoutCells or getCellRect fills
     * them.
     */
    private List<RectF> createCellRects() {
        List<RectF> rects = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            RectF rect = new RectF();
            rects.add(rect);

        }
        return rects;

    }

    /**
     * i is the row and j the column. With 5 rows or 1 row, cells share the full height evenly.
     * Otherwise each row is four fifths of a fifth of the height, and the block is shifted down by
     * half the leftover. Example: height 500 gives cellHeight 100, contentHeight 80 and margin 10,
     * so row 0 spans 10 to 90 and row 5 spans 410 to 490.
     */
    private RectF computeCellRect(RectF rectF, int i, int j) {
        float width = calendar.getMeasuredWidth();
        float height = calendar.getMeasuredHeight();
        if (rowCount == 5 || rowCount == 1) {
            float cellHeight = height / rowCount;
            float left = j * width / 7;
            float top = i * cellHeight;
            float right = left + width / 7;
            float bottom = top + cellHeight;
            rectF.set(left, top, right, bottom);

        } else {
            float cellHeight = height / 5;
            float contentHeight = cellHeight * 4 / 5;
            float left = j * width / 7;
            float top = i * contentHeight;
            float right = left + width / 7;
            float bottom = top + contentHeight;

            float lMargin = (cellHeight - contentHeight) / 2;
            rectF.set(left, top + lMargin, right, bottom + lMargin);
        }
        return rectF;
    }

    /**
     * Return the helper's own lists, so changes made through them change the layout.
     */
    public static List datesOf(CalendarLayoutHelper helper) {
        return helper.dates;
    }

    public static List cellRectsOf(CalendarLayoutHelper helper) {
        return helper.cellRects;
    }

    public static void onDateTapped(CalendarLayoutHelper helper, LocalDate localDate) {
        helper.dispatchDateClick(localDate);
    }

    public CalendarPainter getCalendarPainter() {
        return calendar.getCalendarPainter();
    }

    public CalendarType getType() {
        return type;
    }

    /**
     * Row top of getFocusDate, using getRowTopOfDate's row heights.
     */
    public int getFocusY() {
        return getRowTopOfDate(getFocusDate());
    }

    public int getHeight() {
        return calendar.getMeasuredHeight();
    }

    public boolean isDateAvailable(LocalDate date) {
        return calendar.ooOOO0o0(date);
    }

    /**
     * ci acts as the row and ri as the column. The stored rectangle is recomputed in place and
     * returned.
     */
    public RectF getCellRect(int ci, int ri) {
        return computeCellRect(cellRects.get(ci * 7 + ri), ci, ri);
    }

    /**
     * Integer arithmetic: a height of 503 gives 402.
     */
    public int getContentHeight() {
        return calendar.getMeasuredHeight() * 4 / 5;
    }

    public List<LocalDate> getDateList() {
        return dates;
    }

    /**
     * Recomputes every rectangle from the current measured size; nothing else refreshes them after
     * a size change.
     */
    public void layoutCells() {
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < 7; j++) {
                computeCellRect(cellRects.get(i * 7 + j), i , j);
            }

        }
    }

    /**
     * Month pages compare by month, so shown dates from a neighbouring month give false; week
     * pages test list membership.
     */
    public boolean isDateInView(LocalDate date) {
        if (type == CalendarType.MONTH) {
            return CalendarDateUtils.isInSameMonth(date, initialDate);
        } else {
            return dates.contains(date);
        }
    }

    public LocalDate getInitialDate() {
        return initialDate;
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendar.getCalendarAdapter();
    }

    /**
     * Same list as getDateList.
     */
    public List<LocalDate> getDisplayDates() {
        return dates;
    }

    public Rect getBounds() {
        return bounds;
    }

    /**
     * Index size / 2 + 1: for 42 dates that is 22, for a 7-date week it is 4.
     */
    public LocalDate getMiddleDate() {
        return dates.get(dates.size() / 2 + 1);
    }

    public CalendarBackground getCalendarBackground() {
        return calendar.getCalendarBackground();
    }

    /**
     * Order of choice: the first checked date on the page, then today if shown, otherwise the
     * page's first date.
     */
    public LocalDate getFocusDate() {
        LocalDate currentDate = new LocalDate();
        List<LocalDate> checkedDatesInView = getCheckedDatesInView();
        if (checkedDatesInView.size() != 0) {
            return checkedDatesInView.get(0);
        } else {
            if (dates.contains(currentDate)) {
                return currentDate;
            } else {
                return dates.get(0);
            }
        }

    }

    public List<LocalDate> getCheckedDates() {
        return checkedDates;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * A month page gives the first day of its month, which can differ from dates.get(0) when
     * leading days come from the previous month.
     */
    public LocalDate getFirstDate() {
        return type == CalendarType.MONTH ? new LocalDate(initialDate.getYear(), initialDate.getMonthOfYear(), 1) : dates.get(0);
    }

    /**
     * Keeps page order, not checked order; a null checked list gives an empty result.
     */
    public List<LocalDate> getCheckedDatesInView() {
        List<LocalDate> checkedInView = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate currentDate = dates.get(i);
            if (checkedDates != null && checkedDates.contains(currentDate)) {
                checkedInView.add(currentDate);
            }
        }
        return checkedInView;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * Rows are a fifth of the height when there are 5 rows; any other count, including 1, uses a
     * fifth times four fifths. Example: height 500 with 6 rows gives rowHeight 80, so index 15
     * (row 2) gives 160. A date not on the page has index -1, which falls in row 0.
     */
    public int getRowTopOfDate(LocalDate date) {
        int index = dates.indexOf(date);
        int row = index / 7;
        int rowHeight = rowCount == 5 ? calendar.getMeasuredHeight() / 5 : calendar.getMeasuredHeight() / 5 * 4 / 5;
        int top = rowHeight * row;
        return top;
    }

}
