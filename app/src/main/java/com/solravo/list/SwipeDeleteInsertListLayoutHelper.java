/*
 * Gives each swiped row a delete-and-insert menu inflated from a binding. Both actions are
 * asynchronous: the subclass gets a listener, and only its completion or cancellation closes every
 * open menu and fires `onMenuClosed`. A completed delete also removes the row's SwipeLayout from
 * the adapter's shown set. Insert is told only the tapped row's position index, so where the new
 * item goes is up to the subclass.
 */
package com.solravo.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.databinding.RecyclerviewItemMenuDeleteInsertBinding;
import com.daimajia.swipe.SwipeLayout;

public abstract class SwipeDeleteInsertListLayoutHelper<T, CONTENT_VH extends RecyclerView.ViewHolder>
        extends SwipeListLayoutHelper<T, CONTENT_VH, SwipeDeleteInsertListLayoutHelper.MenuVH>
{
    /**
     * Set by every constructor to the host's `getLayoutInflater`, called at each inflation.
     */
    private final ILayoutInflateWrapper layoutInflaterIWrapper;

    public SwipeDeleteInsertListLayoutHelper(AppCompatActivity activity) {
        super(activity);
        layoutInflaterIWrapper = activity::getLayoutInflater;
    }

    public SwipeDeleteInsertListLayoutHelper(Fragment fragment) {
        super(fragment);
        layoutInflaterIWrapper = fragment::getLayoutInflater;
    }

    public SwipeDeleteInsertListLayoutHelper(AppCompatActivity activity, LifecycleRegistry lifecycleRegistry) {
        super(activity, lifecycleRegistry);
        layoutInflaterIWrapper = activity::getLayoutInflater;
    }

    @Override
    protected final MenuVH newItemSwipeVH(@NonNull ViewGroup parent, int viewType) {
        return new MenuVH(
                RecyclerviewItemMenuDeleteInsertBinding.inflate(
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
        // Until the subclass calls the listener, the menu stays open.
        swipeVHItem.itemBinding.delete.setOnClickListener(v ->
                onDelete(indexOf(item), item, new IOnDeleteListener<T>() {
                    @Override
                    public void completeDelete(T item) {
                        // A null adapter only skips the bookkeeping step; the menus are still
                        // closed.
                        if (adapter != null) {
                            adapter.mItemManger.removeShownLayouts(swipeLayout);
                        }
                        closeAllMenu();
                        onMenuClosed();
                    }

                    @Override
                    public void cancelDelete(T item) {
                        closeAllMenu();
                        onMenuClosed();
                    }
                })
        );

        // The index is read at click time. For example, tapping the third row passes 2 if
        // `indexOf` returns zero-based positions, and the item itself is not passed.
        swipeVHItem.itemBinding.insert.setOnClickListener(v ->
                onInsert(indexOf(item), new IOnInsertListener<T>() {
                    @Override
                    public void completeInsert() {
                        // Success and cancel close menus the same way; the listener only signals
                        // that the insert flow has ended.
                        closeAllMenu();
                        onMenuClosed();
                    }

                    @Override
                    public void cancelInsert() {
                        closeAllMenu();
                        onMenuClosed();
                    }
                })
        );
    }

    protected abstract void onDelete(int index, T item, IOnDeleteListener<T> listener);

    protected abstract void onInsert(int index, IOnInsertListener<T> listener);

    interface ILayoutInflateWrapper {
        LayoutInflater layoutInflater();
    }

    /**
     * Holds the binding whose delete and insert buttons are wired in `doBindSwipe`.
     */
    public static class MenuVH extends RecyclerView.ViewHolder {
        final RecyclerviewItemMenuDeleteInsertBinding itemBinding;
        MenuVH(@NonNull RecyclerviewItemMenuDeleteInsertBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }
    }

    /**
     * Either method must eventually be called after `onInsert`, or the menu remains open.
     */
    public interface IOnInsertListener<T> {
        void completeInsert();

        void cancelInsert();
    }

    public interface IOnDeleteListener<T> {
        void completeDelete(T item);

        void cancelDelete(T item);
    }
}
