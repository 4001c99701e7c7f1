/*
 * Draws a copy of a pinned row over the list after the children are drawn. onDrawOver finds the
 * nearest pinned position at or above the first visible child, gets a measured view bound to it
 * from headerView, and slides it up as the next pinned row reaches it. headerView keeps one view
 * holder and the position last bound to it; an observer on the adapter clears that position on
 * every data change so the next draw rebinds. The observer moves to a new adapter when the list's
 * adapter is swapped.
 */
package com.solravo.ui;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the last pinned row above the first visible one drawn at the top of the list, as a sticky
 * header. The adapter says which rows are pinned.
 */
public class HoverItemDecoration<VH extends RecyclerView.ViewHolder> extends RecyclerView.ItemDecoration {

    /**
     * The RecyclerView's adapter must implement this; otherwise nothing is drawn.
     */
    public interface IDelegate {
        boolean isPinnedPosition(int index);
    }

    /**
     * The single holder reused for the header; a new one is created only when the pinned row's
     * view type changes.
     */
    private RecyclerView.ViewHolder header;
    /**
     * The position header is bound to; NO_POSITION forces a rebind on the next draw.
     */
    private int headerPosition = RecyclerView.NO_POSITION;
    private RecyclerView.Adapter<?> observedAdapter;
    /**
     * Any change notice may alter the pinned row or shift positions, so each one just invalidates
     * the bound position.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }
    };

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // An empty list or an adapter without the delegate draws no header.
        if (!(adapter instanceof IDelegate) || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int pinned = RecyclerView.NO_POSITION;
        // Walks up from the first visible position; e.g. pinned rows 0 and 10 with row 7 first
        // picks 0. If the first child has no adapter position, -1, the loop never runs and nothing
        // is drawn.
        for (int i = first; i >= 0; i--) {
            if (((IDelegate) adapter).isPinnedPosition(i)) {
                pinned = i;
                break;
            }
        }
        if (pinned == RecyclerView.NO_POSITION) {
            return;
        }
        View view = headerView(parent, adapter, pinned);
        // the next pinned row pushes the header up
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Example: header height 60 and the next pinned row's top at 40 gives offset -20, so
            // the header is drawn from -20 to 40; while that row's top is 60 or more the offset
            // stays 0.
            if (position > pinned && ((IDelegate) adapter).isPinnedPosition(position) && child.getTop() < view.getHeight()) {
                offset = child.getTop() - view.getHeight();
                break;
            }
        }
        c.save();
        // The left padding lines the header up with the rows; vertically it starts at 0 plus
        // offset, not at the top padding.
        c.translate(parent.getPaddingLeft(), offset);
        view.draw(c);
        c.restore();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View headerView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            headerPosition = RecyclerView.NO_POSITION;
        }
        int type = adapter.getItemViewType(position);
        if (header == null || header.getItemViewType() != type) {
            header = adapter.createViewHolder(parent, type);
            headerPosition = RecyclerView.NO_POSITION;
        }
        // Binding only when the position changes avoids rebinding on every frame while scrolling
        // within one section.
        if (headerPosition != position) {
            adapter.bindViewHolder(header, position);
            headerPosition = position;
        }
        View view = header.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed positive height is measured exactly; any other height, such as wrap_content, is
        // measured unspecified so the content chooses, while width always matches the list's inner
        // width.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // Laid out at 0,0 because onDrawOver positions it by translating the canvas.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
