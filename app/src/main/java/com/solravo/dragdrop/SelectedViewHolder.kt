/*
 * Row holder for the selected list, carrying the binding made for its view.
 */
package com.solravo.dragdrop

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectedViewHolder<BINDING>(view: View, val binding: BINDING) : RecyclerView.ViewHolder(view)
