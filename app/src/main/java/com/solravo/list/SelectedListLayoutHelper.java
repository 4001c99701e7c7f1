/*
 * Adds single selection on top of ListLayoutHelper. At bind time it compares each item's position
 * index with the stored selection and passes the result to the subclass as `isSelected`. A tap
 * stores the tapped index, redraws the list, and then reports the choice through `onSelected`.
 * Callers can clear the selection, or replace it together with new data so the next redraw shows
 * the new choice.
 */
package com.solravo.list;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/*
   单纯选中一个item，然后点击item不做后续处理，请使用此Helper

   这里的selectedIndex是一个positionIndex，不要跟数据的逻辑或者物理位置混淆了

   逻辑上讲，这里怎么排列是不固定的，有可能是倒序，有可能有插入一条数据到头部，总之不要做相关的假设

*/
public abstract class SelectedListLayoutHelper<T, VH extends RecyclerView.ViewHolder>
        extends ListLayoutHelper<T, VH>
{
    // positionIndex, -1: means nothing selected
    private int selectedIndex = -1;

    public SelectedListLayoutHelper(AppCompatActivity activity) {
        super(activity);
    }

    public SelectedListLayoutHelper(Fragment fragment) {
        super(fragment);
    }

    public SelectedListLayoutHelper(AppCompatActivity activity, LifecycleRegistry lifecycleRegistry) {
        super(activity, lifecycleRegistry);
    }

    /**
     * Declared final so every subclass goes through the selection check; subclasses draw in the
     * three-argument `doBind` instead.
     */
    @Override
    protected final void doBind(VH holder, T item) {
        int thisIndex = indexOf(item);
        boolean isSelected = thisIndex == selectedIndex;

        doBind(holder, item, isSelected);

        // The index is captured when the row is bound, so it must be rebound after positions shift
        // for the tap to store the right index.
        holder.itemView.setOnClickListener(v -> {
            // The new index is stored before `refreshList` so the redraw marks the tapped row
            // selected and the old one unselected; `onSelected` runs last and sees the updated
            // state.
            selectedIndex = thisIndex;
            refreshList();
            onSelected(item, thisIndex);
        });
    }

    protected abstract void onSelected(T selectedItem, int positionIndex);

    protected abstract void doBind(VH holder, T item, boolean isSelected);

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    //                  Public API
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    public int selectedIndex() {
        return selectedIndex;
    }

    // 重置选择，selectedIndex()变为-1，并重绘列表
    public void resetSelect() {
        // Setting -1 makes `isSelected` false for every row on the following redraw.
        selectedIndex = -1;
        refreshList();
    }

    /////////////////////

    public final void onDataChanged(List<T> list, int selectedIndex) {
        // The index is set before the data is applied, so rows bound from the new list already see
        // it; it is meant to be a position index in that new list.
        this.selectedIndex = selectedIndex;
        onDataChanged(list);
    }

    public final void onDataChanged(ICollect<T> coll, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        onDataChanged(coll);
    }
}
