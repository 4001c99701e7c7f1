/*
 * Row holder for SelectAdapter; binder fills the row from its item and may wire deletion through
 * the given delegate.
 */
package com.solravo.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectAdapterVH<ITEM> extends RecyclerView.ViewHolder {
  protected SelectAdapterVH(@NonNull View itemView) {
    super(itemView);
  }

  protected abstract void binder(ITEM item, SelectAdapter.IDeleteDelegate<ITEM> deleteDelegate);
}
