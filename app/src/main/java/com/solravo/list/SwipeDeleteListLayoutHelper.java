/*
 * Gives each swiped row a single delete button, and turns item dividers on by default. The menu is
 * inflated from a binding through the host's LayoutInflater. The button calls the abstract
 * `onDelete` with a listener. On completion it clears the row's layout from the adapter's shown
 * set and closes all items through the adapter's item manager rather than `closeAllMenu`. On
 * cancel it only fires `onMenuClosed` and leaves any open menu as it is.
 */
package com.solravo.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.databinding.RecyclerviewItemMenuDeleteBinding;
import com.daimajia.swipe.SwipeLayout;

public abstract class SwipeDeleteListLayoutHelper<T, CONTENT_VH extends RecyclerView.ViewHolder>
        extends SwipeListLayoutHelper<T, CONTENT_VH, SwipeDeleteListLayoutHelper.MenuVH>
{
    /**
     * Looked up through the activity or fragment on each inflation, not cached.
     */
    private final ILayoutInflateWrapper layoutInflaterIWrapper;

    public SwipeDeleteListLayoutHelper(AppCompatActivity activity) {
        super(activity);
        layoutInflaterIWrapper = activity::getLayoutInflater;
    }

    public SwipeDeleteListLayoutHelper(Fragment fragment) {
        super(fragment);
        layoutInflaterIWrapper = fragment::getLayoutInflater;
    }

    public SwipeDeleteListLayoutHelper(AppCompatActivity activity, LifecycleRegistry lifecycleRegistry) {
        super(activity, lifecycleRegistry);
        layoutInflaterIWrapper = activity::getLayoutInflater;
    }

    @Override
    protected final MenuVH newItemSwipeVH(@NonNull ViewGroup parent, int viewType) {
        return new MenuVH(
                RecyclerviewItemMenuDeleteBinding.inflate(
                        layoutInflaterIWrapper.layoutInflater(),
                        parent,
                        false
                )
        );
    }

    @Override
    protected final void doBindSwipe(
            SwipeLayout swipeLayout,
            MenuVH swipeVHItem,
            T item
    ) {
        // The position index comes from `indexOf` at click time, so it follows any change made
        // after binding.
        swipeVHItem.itemBinding.delete.setOnClickListener(v ->
                onDelete(indexOf(item), item, new IOnDeleteListener<T>() {
                    @Override
                    public void completeDelete(T item) {
                        // Both steps need the adapter, so when it is null neither runs and only
                        // `onMenuClosed` fires.
                        if (adapter != null) {
                            adapter.mItemManger.removeShownLayouts(swipeLayout);
                            adapter.mItemManger.closeAllItems();
                        }
                        onMenuClosed();
                    }

                    @Override
                    public void cancelDelete(T item) {
                        // Cancel does not close anything here; the swiped row stays open unless
                        // the subclass closes it.
                        onMenuClosed();
                    }
                })
        );
    }

    protected abstract void onDelete(int index, T item, IOnDeleteListener<T> listener);

    @Override
    protected boolean showItemDivider() {
        return true;
    }

    interface ILayoutInflateWrapper {
        LayoutInflater layoutInflater();
    }

    /**
     * Keeps the binding so the delete button can be wired at bind time.
     */
    public static class MenuVH extends RecyclerView.ViewHolder {
        final RecyclerviewItemMenuDeleteBinding itemBinding;
        MenuVH(@NonNull RecyclerviewItemMenuDeleteBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }
    }

    /**
     * `completeDelete` closes all items; `cancelDelete` only fires the closed callback.
     */
    public interface IOnDeleteListener<T> {
        void completeDelete(T item);

        void cancelDelete(T item);
    }
}
