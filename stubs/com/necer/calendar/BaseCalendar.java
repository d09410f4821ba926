// Stand-in for NCalendar's com.necer.calendar.BaseCalendar (not served): a month grid of days
// (weeks from Sunday) drawn by a CalendarPainter; a tap selects a day, a horizontal swipe turns
// the month; every change of the selected day goes to the OnCalendarChangedListener.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.DateChangeBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;

import unnamed.CalendarPainter;
import unnamed.OnCalendarChangedListener;

/**
 * Draws one month as a single View, cell by cell, with a swipe wider than a quarter of the width
 * selecting the 1st of the next or previous month and a shorter gesture selecting the tapped day;
 * in NCalendar, BaseCalendar is instead an abstract ViewPager that pages between month views, so
 * here there is no paging animation and no page caching.
 */
public class BaseCalendar extends View {

    private static final LocalDate START = new LocalDate(1901, 1, 1);
    private static final LocalDate END = new LocalDate(2099, 12, 31);

    private CalendarPainter painter;
    private OnCalendarChangedListener listener;
    private LocalDate selected = new LocalDate();
    private final List<LocalDate> selectedList = new ArrayList<>(Collections.singletonList(selected));
    private final RectF rect = new RectF();
    private float downX, downY;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.painter = calendarPainter;
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.listener = onCalendarChangedListener;
        post(() -> notifyChanged(DateChangeBehavior.INITIALIZE));
    }

    /** 跳转到 yyyy-MM-dd */
    public void jumpDate(String formatDate) {
        select(new LocalDate(formatDate), DateChangeBehavior.API);
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        if (date.isBefore(START) || date.isAfter(END)) {
            return;
        }
        selected = date;
        selectedList.clear();
        selectedList.add(date);
        invalidate();
        notifyChanged(behavior);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, selected.getYear(), selected.getMonthOfYear(), selected, behavior);
        }
    }

    /** 本月第一格（周日起） */
    private LocalDate firstCell() {
        LocalDate first = selected.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    private int rows() {
        LocalDate first = selected.withDayOfMonth(1);
        int cells = first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue();
        return (cells + 6) / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (painter == null) {
            return;
        }
        int rows = rows();
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) rows;
        LocalDate today = new LocalDate();
        LocalDate date = firstCell();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < 7; c++) {
                rect.set(c * cellW, r * cellH, (c + 1) * cellW, (r + 1) * cellH);
                if (date.isBefore(START) || date.isAfter(END)) {
                    painter.drawToday(canvas, rect, date);
                } else if (date.equals(today)) {
                    painter.drawEvents(canvas, rect, date, selectedList);
                } else if (date.getMonthOfYear() == selected.getMonthOfYear()) {
                    painter.drawRange(canvas, rect, date, selectedList);
                } else {
                    painter.drawSelection(canvas, rect, date, selectedList);
                }
                date = date.plusDays(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 4f) {
                    // 左滑下一月，右滑上一月，选中该月 1 日
                    select(selected.withDayOfMonth(1).plusMonths(dx < 0 ? 1 : -1), DateChangeBehavior.PAGE);
                } else if (getWidth() > 0 && getHeight() > 0) {
                    int col = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                    int row = Math.min(rows() - 1, (int) (event.getY() / (getHeight() / (float) rows())));
                    select(firstCell().plusDays(row * 7 + col), DateChangeBehavior.CLICK);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
