/*
 * Generic list screen on the shared list layout that hands a ListLayoutHelper this activity's
 * recycler view. The helper calls back for view holders, binding and the divider choice through
 * the abstract hooks. Subclasses push data in through onDataChanged and read it back by position
 * or count.
 */
package com.solravo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.list.ListLayoutHelper;
import com.solravo.surveyorBase.R;

import java.util.List;

public abstract class AbstractListActivity<T, VH extends RecyclerView.ViewHolder> extends AbstractActivity {

  @Override
  protected int layoutRes() {
    return R.layout.activity_abstract_list;
  }

  protected abstract VH newVH(@NonNull ViewGroup viewGroup, int viewType);
  protected abstract void doBind(VH vh, T instance);

  protected boolean showItemDivider() {
    return true;
  }

  /**
   * Built in a field initializer, before onCreate runs; recyclerView calls findViewById each time
   * it is asked, so it finds the view only after setContentView.
   */
  private final ListLayoutHelper<T, VH> listLayoutHelper = new ListLayoutHelper<T, VH>(this) {

    @Override
    protected VH newVH(@NonNull ViewGroup parent, int viewType) {
      return AbstractListActivity.this.newVH(parent, viewType);
    }

    @Override
    protected void doBind(VH vh, T instance) {
      AbstractListActivity.this.doBind(vh, instance);
    }

    @Override
    protected RecyclerView recyclerView() {
      return AbstractListActivity.this.findViewById(R.id.recycler_view);
    }

    @Override
    protected boolean showItemDivider() {
      return AbstractListActivity.this.showItemDivider();
    }
  };

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar up arrow closes the screen; the event is still passed on to the superclass
      // afterwards.
      case android.R.id.home:
        finish();
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  protected void onDataChanged(List<T> data) {
    listLayoutHelper.onDataChanged(data);
  }

  protected T getItem(int position) {
    return listLayoutHelper.getItem(position);
  }

  protected int itemSize() {
    return listLayoutHelper.itemSize();
  }
}
