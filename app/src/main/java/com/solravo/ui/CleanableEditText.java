/*
 * Keeps the end compound drawable in step with the text: a watcher shows the clear icon whenever
 * the text is non-empty and hides it when empty, and onTouchEvent treats a finger lift over that
 * icon as a clear.
 */
package com.solravo.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.solravo.utils.SimpleTextWatcher;

/**
 * An edit text with a clear button at its end, shown while it holds text; a tap on it empties the
 * field.
 */
public class CleanableEditText extends AppCompatEditText {
    private final Drawable clear;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set by hand because setCompoundDrawablesRelative draws with the drawable's
        // own bounds; a null drawable just means no icon appears.
        clear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        if (clear != null) {
            clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        }
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showClear(!TextUtils.isEmpty(s));
            }
        });
        // Sets the first state for text given in XML, which arrives during super before the
        // watcher exists.
        showClear(!TextUtils.isEmpty(getText()));
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes; start, top and bottom drawables go back unchanged.
        setCompoundDrawablesRelative(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // The hit area is the icon's width plus end padding from the end edge; e.g. width 400,
        // paddingEnd 16, icon 48 gives x above 336 left-to-right, x below 64 right-to-left.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (getLayoutDirection() == LAYOUT_DIRECTION_RTL
                        ? event.getX() < getPaddingEnd() + end.getBounds().width()
                        : event.getX() > getWidth() - getPaddingEnd() - end.getBounds().width())) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
