package com.solravo.device.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view.
 */
public class SolraVoTextView extends AppCompatTextView {
    public SolraVoTextView(Context context) {
        super(context);
    }

    public SolraVoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolraVoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
