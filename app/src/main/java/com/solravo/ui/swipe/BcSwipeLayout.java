package com.solravo.ui.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.daimajia.swipe.SwipeLayout;
import com.solravo.surveyorBase.R;

/**
 * The rows' swipe layout: the content frame is the surface and the menu lies under it at the right
 * edge, whatever order the layout file gives them.
 */
public class BcSwipeLayout extends SwipeLayout {
    public BcSwipeLayout(Context context) {
        super(context);
    }

    public BcSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BcSwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (findViewById(R.id.content_layout) != null) {
            bringChildToFront(findViewById(R.id.content_layout));
        }
    }
}
