/*
 * Adapts a fixed list of group and item rows to a RecyclerView, and leaves it to subclasses to
 * decide which rows are groups and how to create and bind each kind. getItemViewType turns isGroup
 * into one of two view types. onCreateViewHolder builds only the matching binding and leaves the
 * other null, and onBindViewHolder calls whichever binder has a non-null binding. unselect clears
 * the selected flag of the row found by id, so another adapter can undo a selection.
 */
package com.solravo.dragdrop

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class GroupSelectAdapter<DATA : Data, GROUP_BINDING : Binding, ITEM_BINDING : Binding>(
    private val dataList: List<DATA>,
    var selectedListener: ISelectListener<DATA>? = null
) :
    RecyclerView.Adapter<ViewHolder<GROUP_BINDING, ITEM_BINDING>>(),
    IUnselectListener<DATA> {

    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_ITEM = 1
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<GROUP_BINDING, ITEM_BINDING> {
        // Any view type other than TYPE_GROUP is built as an item.
        return if (viewType == TYPE_GROUP) {
            val groupViewHolder = onCreateGroupBinding(parent)
            ViewHolder(groupViewHolder.itemView(), groupViewHolder, null)
        } else {
            val itemViewHolder = onCreateItemBinding(parent)
            ViewHolder(itemViewHolder.itemView(), null, itemViewHolder)
        }
    }

    final override fun getItemViewType(position: Int): Int {
        return if (isGroup(dataList[position])) {
            TYPE_GROUP
        } else {
            TYPE_ITEM
        }
    }

    final override fun getItemCount(): Int {
        return dataList.size
    }

    final fun getItem(position: Int) = dataList[position]

    abstract fun isGroup(data: DATA): Boolean

    abstract fun onCreateGroupBinding(parent: ViewGroup): GROUP_BINDING

    abstract fun onCreateItemBinding(parent: ViewGroup): ITEM_BINDING

    abstract fun onBindGroupView(groupBinding: GROUP_BINDING, position: Int)

    abstract fun onBindItemView(itemBinding: ITEM_BINDING, position: Int)

    final override fun onBindViewHolder(
        holder: ViewHolder<GROUP_BINDING, ITEM_BINDING>,
        position: Int
    ) {
        holder.groupViewHolder?.let { onBindGroupView(it, position) }
        holder.itemViewHolder?.let { onBindItemView(it, position) }
    }

    final override fun unselect(data: DATA) {
        val dataId = data.id
        // The linear scan stops at the first row with a matching id, so with duplicate ids only
        // that row is cleared. If no id matches, nothing changes and nothing is redrawn.
        for (index in 0 until itemCount) {
            val itemData = getItem(index)
            if (itemData.id == dataId) {
                itemData.selected = false
                notifyItemChanged(index)
                break
            }
        }
    }
}
