package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served by a registry): a dialog holding
 * the custom layout, whose wheels (ids year, month, day, hour, min, second) a user turns to a date.
 * The wheels start at the builder's date; the picked date is the one they are turned to, its day
 * kept within the month and the whole kept inside the builder's range.
 */
public class TimePickerView {
    private static final String[] WHEELS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Dialog dialog;
    private final View view;
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar picked;
    private final WheelView[] wheels = new WheelView[WHEELS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start,
                          Calendar end, int layoutRes, CustomListener customListener, boolean[] type) {
        this.listener = listener;
        this.start = start;
        this.end = end;
        picked = (Calendar) (date == null ? Calendar.getInstance() : date).clone();
        dialog = new Dialog(context);
        view = layoutRes == 0 ? new View(context) : LayoutInflater.from(context).inflate(layoutRes, null);
        for (int i = 0; i < WHEELS.length; i++) {
            int id = context.getResources().getIdentifier(WHEELS[i], "id", context.getPackageName());
            wheels[i] = id == 0 ? null : view.findViewById(id);
            if (wheels[i] != null) {
                wheels[i].setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
                wheels[i].setOnValueChangedListener((wheel, oldValue, newValue) -> turnWheelsTo(read()));
            }
        }
        turnWheelsTo(keepInRange(picked));
        if (customListener != null) customListener.customLayout(view);
        dialog.setContentView(view);
    }

    /** The date the wheels are turned to, kept inside the range. */
    private Calendar read() {
        Calendar c = (Calendar) picked.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < WHEELS.length; i++) {
            if (wheels[i] != null) {
                int value = wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                c.set(FIELDS[i], FIELDS[i] == Calendar.DAY_OF_MONTH
                        ? Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH)) : value);
            }
        }
        return keepInRange(c);
    }

    private Calendar keepInRange(Calendar c) {
        if (start != null && c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (end != null && c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
        return c;
    }

    private void turnWheelsTo(Calendar c) {
        picked.setTimeInMillis(c.getTimeInMillis());
        int[] min = {start == null ? 1900 : start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {end == null ? 2100 : end.get(Calendar.YEAR), 12, c.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < WHEELS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setMaxValue(max[i]);
                wheels[i].setMinValue(min[i]);
                wheels[i].setValue(c.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the date the wheels are turned to to the listener. */
    public void returnData() {
        listener.onTimeSelect(read().getTime(), view);
    }
}
