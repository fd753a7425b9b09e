/*
 * Stands in for the haibin CalendarView library (com.haibin.calendarview): a month grid (weeks from
 * Sunday) that starts on today's month, moves a month at a time and reports the day tapped or set.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final TextView[] cells = new TextView[42];
    private int shownYear;
    private int shownMonth; // 1 to 12
    private Calendar selected;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnYearChangeListener onYearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = row();
        for (String name : WEEK) {
            week.addView(cell(name), cellParams());
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                TextView cell = cell("");
                cell.setOnClickListener(this::onDayClick);
                cells[r * 7 + c] = cell;
                line.addView(cell, cellParams());
            }
        }
        shownYear = today.get(java.util.Calendar.YEAR);
        shownMonth = today.get(java.util.Calendar.MONTH) + 1;
        selected = new Calendar(shownYear, shownMonth, getCurDay());
        showMonth();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
    }

    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        boolean thisMonth = shownYear == today.get(java.util.Calendar.YEAR) && shownMonth == getCurMonth();
        boolean selectedMonth = selected.getYear() == shownYear && selected.getMonth() == shownMonth;
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            cell.setText(inMonth ? String.valueOf(day) : "");
            cell.setTag(inMonth ? day : null);
            cell.setEnabled(inMonth);
            cell.setTypeface(null, thisMonth && day == getCurDay() ? Typeface.BOLD : Typeface.NORMAL);
            boolean isSelected = inMonth && selectedMonth && day == selected.getDay();
            cell.setSelected(isSelected);
            cell.setTextColor(isSelected ? 0xFFFFFFFF : 0xFF333333);
            if (isSelected) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(0xFF333333);
                cell.setBackground(mark);
            } else {
                cell.setBackground(null);
            }
        }
    }

    private void onDayClick(View cell) {
        Object day = cell.getTag();
        if (day != null) {
            select(new Calendar(shownYear, shownMonth, (Integer) day), true);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void moveMonths(int delta) {
        int index = shownYear * 12 + shownMonth - 1 + delta;
        int oldYear = shownYear;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        showMonth();
        if (shownYear != oldYear && onYearChangeListener != null) {
            onYearChangeListener.onYearChange(shownYear);
        }
    }

    /** Shows the next month; the selected day stays as it was. */
    public void scrollToNext(boolean smoothScroll) {
        // smoothScroll is ignored in this stub, so the grid jumps straight to the next month,
        // unlike the CalendarView library, which slides to it when smoothScroll is true.
        moveMonths(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored in this stub, so the grid jumps straight to the previous month,
        // unlike the CalendarView library, which slides to it when smoothScroll is true.
        moveMonths(-1);
    }

    /** Shows the month of that day and selects it, telling the listener (isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        moveMonths(year * 12 + month - 1 - (shownYear * 12 + shownMonth - 1));
        select(new Calendar(year, month, day), false);
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        /** A day outside the allowed range was picked; this calendar allows every day. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
