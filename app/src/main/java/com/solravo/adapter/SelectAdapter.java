/*
 * Single-selection RecyclerView adapter over a list the caller supplies. Tapping a row clears the
 * first selected item, marks the tapped one, refreshes both rows and then tells the select
 * delegate. Row views come from the view holder delegate, and each holder gets the delete delegate
 * when it is bound. Each item carries its own selected flag, so the items hold all the selection
 * state.
 */
package com.solravo.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.utils.AbstractList;

import java.util.List;

public final class SelectAdapter<ITEM extends SelectAdapterItem, VH extends SelectAdapterVH<ITEM>>
    extends RecyclerView.Adapter<VH> {

  private final AbstractList.IList<ITEM> items;

  private final IDeleteDelegate<ITEM> deleteDelegate;

  private final ISelectDelegate<ITEM> selectDelegate;

  private final IVHDelegate<ITEM, VH> ivhDelegate;

  public SelectAdapter(AbstractList.IList<ITEM> data,
                       IDeleteDelegate<ITEM> deleteDelegate,
                       ISelectDelegate<ITEM> selectDelegate,
                       IVHDelegate<ITEM, VH> ivhDelegate) {
    this.deleteDelegate = deleteDelegate;
    this.selectDelegate = selectDelegate;
    this.ivhDelegate = ivhDelegate;

    // The list is kept by reference, so update and remove also change the caller's list.
    items = data;
  }

  public final void update(List<ITEM> data) {
    items.clear();
    if (data != null) {
      items.addAll(data);
    }
    notifyDataSetChanged();
  }

  public final void remove(ITEM item) {
    int selectIndex = -1;
    for (int i = 0; i < items.size(); i++) {
      // Comparison is by identity: an equal but distinct object is not removed, and an item that
      // is absent leaves the list untouched.
      if (item == items.get(i)) {
        selectIndex = i;
        break;
      }
    }
    if (selectIndex < 0) {
      return;
    }
    items.remove(selectIndex);
    notifyItemRemoved(selectIndex);
  }

  final void selectItem(ITEM item) {
    int lastSelectIndex = -1;
    int selectIndex = -1;

    // Only the first selected item is cleared. Tapping the row that is already selected clears it
    // and then marks it again, so the same index is notified twice.
    for (int i = 0; i < items.size(); i++) {
      ITEM _item = items.get(i);
      if (_item.isSelected()) {
        _item.setSelected(false);
        lastSelectIndex = i;
        break;
      }
    }

    for (int i = 0; i < items.size(); i++) {
      ITEM _item = items.get(i);
      if (_item == item) {
        _item.setSelected(true);
        selectIndex = i;
        break;
      }
    }

    if (lastSelectIndex >= 0) { notifyItemChanged(lastSelectIndex); }
    if (selectIndex >= 0) { notifyItemChanged(selectIndex); }
  }

  public final ITEM selectedItem() {
    for (int i = 0; i < items.size(); i++) {
      ITEM item = items.get(i);
      if (item.isSelected()) {
        return item;
      }
    }
   return null;
  }

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return ivhDelegate.newVH(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    ITEM item = items.get(position);
    // The listener captures the item bound now, not its position, so it still refers to the right
    // object after removals shift the indices.
    holder.itemView.setOnClickListener(v -> {
      selectItem(item);

      if (selectDelegate != null) {
        selectDelegate.onItemSelected(item);
      }
    });
    holder.binder(item, deleteDelegate);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public interface IDeleteDelegate<ITEM> {
    void onItemDeleted(ITEM item);
  }

  public interface ISelectDelegate<ITEM> {
    void onItemSelected(ITEM item);
  }

  public interface IVHDelegate<ITEM extends SelectAdapterItem, VH extends SelectAdapterVH<ITEM>> {
    VH newVH(@NonNull ViewGroup parent, int viewType);
  }
}
