package com.solravo.surveyor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container of the staking screens' layouts; the layout files give its children.
 */
public class DraggingButton extends FrameLayout {
    public DraggingButton(Context context) {
        super(context);
    }

    public DraggingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
