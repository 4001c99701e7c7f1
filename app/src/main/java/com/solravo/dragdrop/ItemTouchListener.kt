/*
 * Drag events for a row: moved between positions, picked up, released, or dismissed.
 */
package com.solravo.dragdrop

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchListener {

    fun onItemMove(holder: RecyclerView.ViewHolder?, fromPosition: Int, targetPosition: Int)

    fun onItemSelect(holder: RecyclerView.ViewHolder?)

    fun onItemClear(holder: RecyclerView.ViewHolder?)

    fun onItemDismiss(holder: RecyclerView.ViewHolder?)
}
