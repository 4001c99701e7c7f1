/*
 * Wraps the inflated pickerview_custom_lunar layout: a LinearLayout root holding six WheelView
 * columns (year, month, day, hour, min, second), a cancel ImageView, a finish TextView and an
 * inner LinearLayout with ID timepicker. Both inflate overloads end in bind, which looks up every
 * child by ID and either builds the binding or throws, so an instance exists only once all nine
 * children were found. Callers take the root from getRoot to place it on screen and reach the
 * children through the public final fields, which never change after construction.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;
import com.contrarywind.view.WheelView;

public final class PickerviewCustomLunarBinding implements ViewBinding {
    /**
     * The layout's outer LinearLayout; it stays private and is handed out through getRoot, as the
     * ViewBinding contract requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    /**
     * An inner container with ID timepicker, distinct from the root; the root itself is never
     * looked up by ID.
     */
    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final WheelView year;

    /**
     * Private, so bind is the only place an instance is built, and bind passes in only views it
     * has already checked for null.
     */
    private PickerviewCustomLunarBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
            @NonNull WheelView hour, @NonNull ImageView ivCancel, @NonNull WheelView min,
            @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
            @NonNull TextView tvFinish, @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.ivCancel = ivCancel;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.tvFinish = tvFinish;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerviewCustomLunarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewCustomLunarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params come from it, but attach is always false
        // here; attaching is done just below instead, so the value returned is the layout root and
        // not the parent.
        View root = inflater.inflate(R.layout.pickerview_custom_lunar, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewCustomLunarBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        // Each lookup below assigns id first and breaks out on null; if day is found but hour is
        // not, the break leaves id at R.id.hour and the message names hour. The lookups run in
        // this fixed order, so only the first missing view is reported.
        missingId: {
            id = R.id.day;
            WheelView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = ViewBindings.findChildViewById(rootView, id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.timepicker;
            LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
            if (timepicker == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // The cast assumes the root view is a LinearLayout; a root of another type raises
            // ClassCastException here instead of the missing-ID error.
            return new PickerviewCustomLunarBinding((LinearLayout) rootView, day, hour, ivCancel,
                    min, month, second, timepicker, tvFinish, year);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
