/*
 * Row holder for the second swipe row layout. It pairs that binding with only an inner content
 * view holder and has no separate menu holder.
 */
package com.solravo.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.databinding.RecyclerviewItemSwipeV2Binding;

public class SwipeVHV2<ItemContentVH extends RecyclerView.ViewHolder> extends RecyclerView.ViewHolder {
    final RecyclerviewItemSwipeV2Binding itemBinding;
    final ItemContentVH content_vh;

    public SwipeVHV2(@NonNull RecyclerviewItemSwipeV2Binding itemBinding, ItemContentVH content_vh) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
        this.content_vh = content_vh;
    }
}
