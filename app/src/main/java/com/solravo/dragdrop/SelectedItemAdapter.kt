/*
 * Keeps its own mutable list of selected rows and shows them in a grid that can be reordered.
 * onSelected appends a row, remove deletes one by position, and onItemMove relocates one, each
 * notifying the RecyclerView so the views update. A picked-up row shrinks to 80% and is restored
 * to full size on release. setupSelectedItemRecyclerView puts the adapter in a grid and attaches a
 * TouchHelper built on a Callback wrapping the adapter.
 */
package com.solravo.dragdrop

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class SelectedItemAdapter<DATA : Data, BINDING>(
    list: List<DATA>,
    var unselectListener: IUnselectListener<DATA>? = null
) :
    RecyclerView.Adapter<SelectedViewHolder<BINDING>>(),
    ItemTouchListener,
    ISelectListener<DATA> {

    /**
     * Filled in init from a copy of list, so adding, removing and moving rows never alter the
     * caller's list.
     */
    private val dataList = mutableListOf<DATA>()

    init {
        dataList.addAll(list)
    }

    fun getData(): List<DATA> = dataList

    protected fun getItem(position: Int) = dataList[position]

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onItemMove(holder: RecyclerView.ViewHolder?, fromPosition: Int, targetPosition: Int) {
        if (fromPosition < dataList.size && targetPosition < dataList.size) {
            // Moving from 0 to 2 in a list of three removes the first row, which leaves two, and
            // then reinserts it at index 2, the end.
            val data = dataList.removeAt(fromPosition)
            dataList.add(targetPosition, data)
            notifyItemMoved(fromPosition, targetPosition)
        }
    }

    override fun onItemSelect(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.run {
            scaleX = 0.8f
            scaleY = 0.8f
        }
    }

    override fun onItemClear(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.run {
            scaleX = 1f
            scaleY = 1f
        }
    }

    override fun onItemDismiss(holder: RecyclerView.ViewHolder?) {
    }

    final override fun onSelected(data: DATA) {
        add(data)
    }

    fun remove(position: Int) {
        if (dataList.size > position && position >= 0) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun add(data: DATA) {
        dataList.add(data)
        // A new row is always appended, so its index is size minus one after the add.
        notifyItemInserted(dataList.size - 1)
    }
}

fun <DATA : Data, BINDING> setupSelectedItemRecyclerView(
    context: Context, recyclerView: RecyclerView, adapter: SelectedItemAdapter<DATA, BINDING>,
    spanCount: Int = 4
) {
    val gridLayoutManager = GridLayoutManager(context, spanCount)
    recyclerView.layoutManager = gridLayoutManager
    recyclerView.adapter = adapter
    val callback = Callback(adapter)
    val touchHelper = TouchHelper(callback)
    touchHelper.attachToRecyclerView(recyclerView)
}
