/*
 * setSignDays rebuilds the grid from a yyyy-MM-dd date. It finds the weekday of that month's first
 * day, adds that many empty cells, then one cell per day, marking the days whose date appears in
 * the signed list. Cells are square, an eighth of the screen width.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

import java.util.Calendar;
import java.util.List;

/**
 * The sign-in calendar: the days of today's month in week rows (Sunday first), the signed days
 * marked (selected, coloured).
 */
public class SignCalendarView extends GridLayout {

    public SignCalendarView(Context context) {
        this(context, null);
    }

    public SignCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Seven columns, Sunday to Saturday.
        setColumnCount(7);
    }

    /**
     * @param today    yyyy-MM-dd, names the month shown
     * @param signDays the signed days, yyyy-MM-dd
     */
    public void setSignDays(String today, List<String> signDays) {
        // Cleared first so repeated calls replace the grid; a missing or short date leaves it
        // empty.
        removeAllViews();
        if (today == null || today.length() < 10) {
            return;
        }
        // The first 8 chars, yyyy-MM-, prefix each day when matching signed dates.
        String month = today.substring(0, 8);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(5, 7)) - 1, 1);
        // Calendar.SUNDAY is 1, so a month starting on a Wednesday (4) gets 3 blank cells.
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int size = getResources().getDisplayMetrics().widthPixels / 8;
        for (int i = 0; i < blanks + days; i++) {
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            if (i >= blanks) {
                int d = i - blanks + 1;
                day.setText(String.valueOf(d));
                // Day 7 becomes the prefix plus "07", so signed dates must use two-digit days to
                // match.
                boolean signed = signDays != null && signDays.contains(month + (d < 10 ? "0" + d : d));
                day.setSelected(signed);
                day.setTextColor(getResources().getColor(signed ? R.color.white : R.color.text_black));
                if (signed) {
                    day.setBackgroundResource(R.color.colorPrimary);
                }
            }
            addView(day, new LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
    }
}
