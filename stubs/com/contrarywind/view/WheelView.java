package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Stand-in for Android-PickerView's WheelView (not served by a registry): a wheel of numbers,
 * Android's own NumberPicker; the time picker sets its range and reads the number it is turned to.
 */
public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
