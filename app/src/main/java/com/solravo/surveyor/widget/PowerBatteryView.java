/*
 * A View with the three standard constructors so layout XML can inflate it with or without a style
 * attribute; it adds no drawing of its own.
 */
package com.solravo.surveyor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The instrument's battery indicator on the staking screens.
 */
public class PowerBatteryView extends View {
    public PowerBatteryView(Context context) {
        super(context);
    }

    public PowerBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerBatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
