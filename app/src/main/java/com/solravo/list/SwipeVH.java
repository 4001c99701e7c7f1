/*
 * Outer row holder that keeps the inflated swipe row binding together with the inner content and
 * menu view holders made for it. Keeping them together lets bind reach the SwipeLayout and both
 * halves from one holder.
 */
package com.solravo.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.databinding.RecyclerviewItemSwipeBinding;

public class SwipeVH<ItemContentVH extends RecyclerView.ViewHolder, ItemSwipeVH extends RecyclerView.ViewHolder> extends RecyclerView.ViewHolder {
    final RecyclerviewItemSwipeBinding itemBinding;
    final ItemContentVH content_vh;
    final ItemSwipeVH swipe_vh;

    public SwipeVH(@NonNull RecyclerviewItemSwipeBinding itemBinding, ItemContentVH content_vh, ItemSwipeVH swipe_vh) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
        this.content_vh = content_vh;
        this.swipe_vh = swipe_vh;
    }
}
