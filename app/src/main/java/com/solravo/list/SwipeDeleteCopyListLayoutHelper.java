/*
 * Gives each swiped row a delete-and-copy menu. The menu view is inflated from a binding through
 * an inflater looked up from the activity or fragment. At bind time it wires the two buttons to
 * the abstract `onDelete` and `onCopy`. Deleting is asynchronous: the subclass receives a
 * listener, and only calling `completeDelete` or `cancelDelete` closes every open menu and fires
 * `onMenuClosed`. Copying hands over the row's SwipeLayout, so closing after a copy is left to the
 * subclass.
 */
package com.solravo.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.databinding.RecyclerviewItemMenuDeleteCopyBinding;
import com.daimajia.swipe.SwipeLayout;

public abstract class SwipeDeleteCopyListLayoutHelper<T, CONTENT_VH extends RecyclerView.ViewHolder>
        extends SwipeListLayoutHelper<T, CONTENT_VH, SwipeDeleteCopyListLayoutHelper.MenuVH>
{
    /**
     * Stored as a method reference, so the host's LayoutInflater is fetched at each inflation
     * rather than in the constructor.
     */
    private final ILayoutInflateWrapper layoutInflaterIWrapper;

    public SwipeDeleteCopyListLayoutHelper(AppCompatActivity activity) {
        super(activity);
        layoutInflaterIWrapper = activity::getLayoutInflater;
    }

    public SwipeDeleteCopyListLayoutHelper(Fragment fragment) {
        super(fragment);
        layoutInflaterIWrapper = fragment::getLayoutInflater;
    }

    public SwipeDeleteCopyListLayoutHelper(AppCompatActivity activity, LifecycleRegistry lifecycleRegistry) {
        super(activity, lifecycleRegistry);
        layoutInflaterIWrapper = activity::getLayoutInflater;
    }

    @Override
    protected final MenuVH newItemSwipeVH(@NonNull ViewGroup parent, int viewType) {
        return new MenuVH(
                RecyclerviewItemMenuDeleteCopyBinding.inflate(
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
        // The index is computed at click time rather than at bind time, so it reflects the list as
        // it is when the button is pressed.
        swipeVHItem.itemBinding.delete.setOnClickListener(v ->
                onDelete(indexOf(item), item, new IOnDeleteListener<T>() {
                    @Override
                    public void completeDelete(T item) {
                        // After a completed delete, the swipe layout is dropped from the adapter's
                        // record of open layouts. This step is skipped if the adapter has not been
                        // created yet.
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

        // No listener here: the menu stays open until the subclass uses the passed SwipeLayout or
        // triggers another close.
        swipeVHItem.itemBinding.copy.setOnClickListener(v ->
                onCopy(indexOf(item), item, swipeLayout)
        );
    }

    protected abstract void onDelete(int index, T item, IOnDeleteListener<T> listener);

    protected abstract void onCopy(int index, T item, SwipeLayout swipeLayout);

    interface ILayoutInflateWrapper {
        LayoutInflater layoutInflater();
    }

    /**
     * Holder for the menu half of a row; the binding is kept so `doBindSwipe` can reach its
     * buttons.
     */
    public static class MenuVH extends RecyclerView.ViewHolder {
        final RecyclerviewItemMenuDeleteCopyBinding itemBinding;
        MenuVH(@NonNull RecyclerviewItemMenuDeleteCopyBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }
    }

    /**
     * One of the two methods must be called after `onDelete`, otherwise the menu stays open.
     */
    public interface IOnDeleteListener<T> {
        void completeDelete(T item);

        void cancelDelete(T item);
    }
}
