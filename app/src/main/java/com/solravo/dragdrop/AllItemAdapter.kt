/*
 * Lays out a GroupSelectAdapter as a grid, using a span lookup that asks the adapter whether each
 * position is a group. It then sets the layout manager and the adapter on the list.
 */
package com.solravo.dragdrop

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <DATA : Data, GROUP_BINDING: Binding, ITEM_BINDING: Binding> setupAllItemRecyclerView(
    context: Context, recyclerView: RecyclerView, adapter: GroupSelectAdapter<DATA, GROUP_BINDING, ITEM_BINDING>,
    spanCount: Int = 4
) {
    val gridLayoutManager = GridLayoutManager(context, spanCount)
    // Group headers take the whole row, items take one cell
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Looks up the row at this position on every call, so spans follow the same list that
            // getItemViewType reads.
            return if (adapter.isGroup(adapter.getItem(position))) {
                spanCount
            } else {
                1
            }
        }
    }
    recyclerView.layoutManager = gridLayoutManager
    recyclerView.adapter = adapter
}
