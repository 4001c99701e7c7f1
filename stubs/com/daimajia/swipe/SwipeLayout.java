/*
 * A FrameLayout whose last child slides left, by a touch drag or by open/close, to reveal the
 * other children pinned at its right edge; swipe listeners hear the start and end of each open or
 * close, and reveal listeners get the fraction shown.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe:library, not served by a
 * registry): own code, the called members only. The last child is the surface; the others are
 * bottom views laid at the right edge and revealed when the surface slides left, by a drag or by
 * open()/close().
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    public enum Status { Middle, Open, Close }

    /**
     * Only the four open/close callbacks exist in this stub; the library's SwipeListener also has
     * onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    public interface OnRevealListener {
        void onReveal(View child, DragEdge edge, float fraction, int distance);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final SparseArray<List<OnRevealListener>> revealListeners = new SparseArray<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean clickToClose = false;
    private Status status = Status.Close;
    private float downX;
    private float downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public Status getOpenStatus() {
        return status;
    }

    public void addSwipeListener(SwipeListener l) {
        swipeListeners.add(l);
    }

    public void removeSwipeListener(SwipeListener l) {
        swipeListeners.remove(l);
    }

    public void addRevealListener(int childId, OnRevealListener l) {
        List<OnRevealListener> list = revealListeners.get(childId);
        if (list == null) {
            revealListeners.put(childId, list = new ArrayList<>());
        }
        list.add(l);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void open() {
        open(true);
    }

    /**
     * The smooth flag of both open and close is ignored here and the surface jumps straight to its
     * end position, unlike the library, where a smooth open or close animates the slide.
     */
    public void open(boolean smooth) {
        if (status == Status.Open) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartOpen(this);
        slideTo(dragDistance());
        status = Status.Open;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onOpen(this);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        if (status == Status.Close) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartClose(this);
        slideTo(0);
        status = Status.Close;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onClose(this);
    }

    /** The widest bottom view: how far the surface slides to open. */
    private int dragDistance() {
        int max = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            max = Math.max(max, getChildAt(i).getWidth());
        }
        return max;
    }

    private void slideTo(float offset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        surface.setTranslationX(-offset);
        int distance = dragDistance();
        float fraction = distance == 0 ? (offset > 0 ? 1f : 0f) : offset / distance;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            List<OnRevealListener> list = revealListeners.get(child.getId());
            if (list != null) {
                // Every reveal is reported with DragEdge.Right because this stub slides only left;
                // the library supports drags from each edge.
                for (OnRevealListener l : list) l.onReveal(child, DragEdge.Right, fraction, (int) offset);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // bottom views sit at the right edge, under the surface
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(right - left - w, child.getTop(), right - left, child.getBottom());
        }
        if (status == Status.Open) {
            slideTo(dragDistance());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downOffset = getSurfaceView() == null ? 0 : -getSurfaceView().getTranslationX();
                dragging = false;
                if (clickToClose && status == Status.Open) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = Math.abs(ev.getX() - downX) > touchSlop;
                return dragging;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || Math.abs(ev.getX() - downX) > touchSlop;
                if (dragging) {
                    float offset = Math.max(0, Math.min(dragDistance(), downOffset + downX - ev.getX()));
                    slideTo(offset);
                    status = Status.Middle;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float shown = getSurfaceView() == null ? 0 : -getSurfaceView().getTranslationX();
                if (!dragging && clickToClose && status == Status.Open) {
                    close();
                } else if (dragging) {
                    status = Status.Middle;
                    if (shown * 2 > dragDistance()) open(); else close();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
