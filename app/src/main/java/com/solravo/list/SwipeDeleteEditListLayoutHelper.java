/*
 * Gives each swiped row a delete-and-edit menu, inflated from a binding through the host's
 * LayoutInflater. Unlike the other swipe helpers, both buttons close the row's own SwipeLayout
 * with animation and fire `onMenuClosed` as soon as the subclass callback returns. As a result,
 * the delete listener only has to report the outcome. `completeDelete` drops the layout from the
 * adapter's shown set, and `cancelDelete` does nothing.
 */
package com.solravo.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.databinding.RecyclerviewItemMenuDeleteEditBinding;
import com.daimajia.swipe.SwipeLayout;

public abstract class SwipeDeleteEditListLayoutHelper<T, CONTENT_VH extends RecyclerView.ViewHolder>
        extends SwipeListLayoutHelper<T, CONTENT_VH, SwipeDeleteEditListLayoutHelper.MenuVH>
{
    /**
     * Resolved lazily through a method reference each time a menu row is inflated.
     */
    private final ILayoutInflateWrapper layoutInflaterIWrapper;

    public SwipeDeleteEditListLayoutHelper(AppCompatActivity activity) {
        super(activity);
        layoutInflaterIWrapper = activity::getLayoutInflater;
    }

    public SwipeDeleteEditListLayoutHelper(Fragment fragment) {
        super(fragment);
        layoutInflaterIWrapper = fragment::getLayoutInflater;
    }

    public SwipeDeleteEditListLayoutHelper(AppCompatActivity activity, LifecycleRegistry lifecycleRegistry) {
        super(activity, lifecycleRegistry);
        layoutInflaterIWrapper = activity::getLayoutInflater;
    }

    @Override
    protected final MenuVH newItemSwipeVH(@NonNull ViewGroup parent, int viewType) {
        return new MenuVH(
                RecyclerviewItemMenuDeleteEditBinding.inflate(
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
        // The menu closes immediately after `onDelete` returns, whether or not the listener has
        // been called yet. The listener may therefore fire after the menu is already shut.
        swipeVHItem.itemBinding.delete.setOnClickListener(v -> {
            onDelete(indexOf(item), item, new IOnDeleteListener<T>() {
                @Override
                public void completeDelete(T item) {
                    // Skipped when the adapter is not yet created; the close below still runs.
                    if (adapter != null) {
                        adapter.mItemManger.removeShownLayouts(swipeLayout);
                    }
                }

                @Override
                public void cancelDelete(T item) {
                    // do nothing
                }
            });
            swipeLayout.close(true);
            onMenuClosed();
        });

        // Editing needs no listener: `onEdit` runs first, then only this row's menu is closed.
        swipeVHItem.itemBinding.edit.setOnClickListener(v -> {
            onEdit(indexOf(item), item);
            swipeLayout.close(true);
            onMenuClosed();
        });
    }

    protected abstract void onDelete(int index, T item, IOnDeleteListener<T> listener);

    protected abstract void onEdit(int index, T item);

    interface ILayoutInflateWrapper {
        LayoutInflater layoutInflater();
    }

    /**
     * Keeps the binding so the delete and edit buttons can be wired at bind time.
     */
    public static class MenuVH extends RecyclerView.ViewHolder {
        final RecyclerviewItemMenuDeleteEditBinding itemBinding;
        MenuVH(@NonNull RecyclerviewItemMenuDeleteEditBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }
    }

    /**
     * Unlike the copy and insert variants, neither method closes the menu here; that already
     * happened in the click handler.
     */
    public interface IOnDeleteListener<T> {
        void completeDelete(T item);

        void cancelDelete(T item);
    }
}
