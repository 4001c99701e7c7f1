package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served by a registry): a dialog holding
 * the custom layout. Its wheels are not rebuilt, so the picked date is the builder's date, kept
 * inside the builder's range as the real wheels keep it.
 */
public class TimePickerView {
    private final Dialog dialog;
    private final View view;
    private final OnTimeSelectListener listener;
    private final Calendar picked;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start,
                          Calendar end, int layoutRes, CustomListener customListener) {
        this.listener = listener;
        picked = (Calendar) (date == null ? Calendar.getInstance() : date).clone();
        if (start != null && picked.before(start)) picked.setTimeInMillis(start.getTimeInMillis());
        if (end != null && picked.after(end)) picked.setTimeInMillis(end.getTimeInMillis());
        dialog = new Dialog(context);
        view = layoutRes == 0 ? new View(context) : LayoutInflater.from(context).inflate(layoutRes, null);
        if (customListener != null) customListener.customLayout(view);
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the picked date to the listener. */
    public void returnData() {
        listener.onTimeSelect(picked.getTime(), view);
    }
}
