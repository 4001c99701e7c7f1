/*
 * Row holder for GroupSelectAdapter, which sets exactly one of the group and item bindings and
 * leaves the other null.
 */
package com.solravo.dragdrop

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolder<GROUP_BINDING : Binding, ITEM_BINDING : Binding>(
    val view: View,
    val groupViewHolder: GROUP_BINDING?,
    val itemViewHolder: ITEM_BINDING?
) : RecyclerView.ViewHolder(view)
