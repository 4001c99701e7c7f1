/*
 * Builds a paged, swipe-to-delete list by adapting a caller's row callbacks to
 * SwipePagingListLayoutHelper, giving every row a menu holder inflated from the delete-menu
 * binding. Three setup overloads chain into the full one. The IViewHolder0 overload wraps the
 * callbacks in an IViewHolder with fixed defaults, and the two short overloads supply a new
 * LinearLayoutManager, no divider and no fade-in animator. A tap on a row's delete button calls
 * the caller's onDelete with the row's current position and an IOnDeleteListener. The caller
 * answers through that listener: completeDelete shuts the row's swipe layout and cancelDelete
 * leaves it, and both then report onMenuClosed.
 */
package com.solravo.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.databinding.RecyclerviewItemMenuDeleteBinding;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

public class SwipeDeletePagingListLayoutHelper {
    /**
     * Outcome channel handed to onDelete. The position argument of either method is not read by
     * the listener built in the full setup overload.
     */
    public interface IOnDeleteListener {
        public void completeDelete(int position);
        public void cancelDelete(int position);
    }

    /**
     * Minimum callbacks a caller supplies: build and bind the row content, and react to a tap or a
     * delete request.
     */
    public interface IViewHolder0<T, CONTENT_VH extends RecyclerView.ViewHolder> {
        public CONTENT_VH newItemContentVH(@NonNull ViewGroup parent, int viewType);

        public void doBindContent(CONTENT_VH content_vh, T instance, int position);

        public void onItemClicked(int position, T instance);
        public void onDelete(int position, T instance, IOnDeleteListener callback);
    }

    /**
     * Adds menu open/close hooks, per-item swipe enabling and view-type selection on top of
     * IViewHolder0.
     */
    public interface IViewHolder<T, CONTENT_VH extends RecyclerView.ViewHolder> extends IViewHolder0<T, CONTENT_VH> {
        public void onMenuOpen();
        public void onMenuClosed();

        public boolean isSwipeAble(T instance);

        public int itemViewType(int position);
    }

    /**
     * Convenience entry for callers with only IViewHolder0: every row can be swiped, all rows
     * share view type 0, and menu open/close events are ignored.
     */
    @MainThread
    public static <T, CONTENT_VH extends RecyclerView.ViewHolder> void setup(
            final Context context,
            LifecycleOwner lifecycleOwner,

            final RecyclerView recyclerView,
            final DiffUtil.ItemCallback<T> diffCallback,
            PagingListLayoutUtils.IPagingSource<T> pagingSource,
            IViewHolder0<T, CONTENT_VH> viewHolder
    )
    {
        // The anonymous IViewHolder forwards the four IViewHolder0 calls unchanged and fixes the
        // four extra ones to defaults.
        setup(context, lifecycleOwner, recyclerView, diffCallback, new LinearLayoutManager(context), false, false, pagingSource, new IViewHolder<T, CONTENT_VH>() {
            @Override
            public CONTENT_VH newItemContentVH(@NonNull ViewGroup parent, int viewType) {
                return viewHolder.newItemContentVH(parent, viewType);
            }

            @Override
            public void doBindContent(CONTENT_VH content_vh, T instance, int position) {
                viewHolder.doBindContent(content_vh, instance, position);
            }

            @Override
            public void onItemClicked(int position, T instance) {
                viewHolder.onItemClicked(position, instance);
            }

            @Override
            public void onDelete(int position, T instance, IOnDeleteListener callback) {
                viewHolder.onDelete(position, instance, callback);
            }

            @Override
            public void onMenuOpen() {

            }

            @Override
            public void onMenuClosed() {

            }

            @Override
            public boolean isSwipeAble(T instance) {
                return true;
            }

            @Override
            public int itemViewType(int position) {
                // A single view type, so content holders are created with viewType 0.
                return 0;
            }
        });
    }

    @MainThread
    public static <T, CONTENT_VH extends RecyclerView.ViewHolder> void setup(
            final Context context,
            LifecycleOwner lifecycleOwner,

            final RecyclerView recyclerView,
            final DiffUtil.ItemCallback<T> diffCallback,
            PagingListLayoutUtils.IPagingSource<T> pagingSource,
            IViewHolder<T, CONTENT_VH> viewHolder
    )
    {
        // Same as the full overload with a vertical LinearLayoutManager default, no item divider
        // and no fade-in animator.
        setup(context, lifecycleOwner, recyclerView, diffCallback, new LinearLayoutManager(context), false, false, pagingSource, viewHolder);

    }

    /**
     * All other overloads end here; everything is forwarded to SwipePagingListLayoutHelper with
     * SwipeDeleteListLayoutHelper.MenuVH as the swipe-menu holder type.
     */
    @MainThread
    public static <T, CONTENT_VH extends RecyclerView.ViewHolder> void setup(
            final Context context,
            LifecycleOwner lifecycleOwner,

            final RecyclerView recyclerView,
            final DiffUtil.ItemCallback<T> diffCallback,
            final RecyclerView.LayoutManager layoutManager,
            boolean showItemDivider, boolean fadeInAnimator,
            PagingListLayoutUtils.IPagingSource<T> pagingSource,
            IViewHolder<T, CONTENT_VH> viewHolder
    )
    {

        SwipePagingListLayoutHelper.setup(context, lifecycleOwner, recyclerView, diffCallback, layoutManager, showItemDivider, fadeInAnimator, pagingSource, new SwipePagingListLayoutHelper.IViewHolder<T, CONTENT_VH, SwipeDeleteListLayoutHelper.MenuVH>() {
            @Override
            public CONTENT_VH newItemContentVH(@NonNull ViewGroup parent, int viewType) {
                return viewHolder.newItemContentVH(parent, viewType);
            }

            @Override
            public SwipeDeleteListLayoutHelper.MenuVH newItemSwipeVH(@NonNull ViewGroup parent, int viewType) {
                // Inflated with the parent for layout params but not attached (attachToRoot
                // false).
                return new SwipeDeleteListLayoutHelper.MenuVH(RecyclerviewItemMenuDeleteBinding.inflate(LayoutInflater.from(context), parent, false));
            }

            @Override
            public void doBindContent(CONTENT_VH content_vh, T instance, int position) {
                viewHolder.doBindContent(content_vh, instance, position);
            }

            @Override
            public void doBindSwipe(SwipeItemRecyclerMangerImpl swipeItemRecyclerManger, SwipeLayout swipeLayout, SwipeDeleteListLayoutHelper.MenuVH menuVH, T instance, int position) {
                // The click listener is replaced on each bind, so it captures the instance and
                // position of the latest bind.
                menuVH.itemBinding.delete.setOnClickListener((view1)->{
                    // Rows may shift after binding. The holder found from the clicked view
                    // supplies the live adapter position, and the bound position is used only when
                    // no containing holder is found.
                    RecyclerView.ViewHolder rowHolder = recyclerView.findContainingViewHolder(view1);
                    int currentPosition = rowHolder != null ? rowHolder.getBindingAdapterPosition() : position;
                    // NO_POSITION means the row has no current adapter position, for example while
                    // it is being removed, so the tap is dropped without calling onDelete.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    viewHolder.onDelete(currentPosition, instance, new IOnDeleteListener() {
                        @Override
                        public void completeDelete(int position) {
                            // Drops this layout from the manager's tracking, closes any other open
                            // rows, then animates this row's layout shut.
                            swipeItemRecyclerManger.removeShownLayouts(swipeLayout);
                            swipeItemRecyclerManger.closeAllItems();
                            swipeLayout.close(true);

                            // Resolves to the enclosing adapter's onMenuClosed, which forwards to
                            // the caller's IViewHolder.
                            onMenuClosed();
                        }

                        @Override
                        public void cancelDelete(int position) {
                            // A cancelled delete leaves the swipe layout as it is and only reports
                            // the menu as closed.
                            onMenuClosed();
                        }
                    });
                });
            }

            @Override
            public int itemViewType(int position) {
                return viewHolder.itemViewType(position);
            }

            @Override
            public void onItemClicked(int position, T instance) {
                viewHolder.onItemClicked(position, instance);
            }

            @Override
            public void onMenuOpen() {
                viewHolder.onMenuOpen();
            }

            @Override
            public void onMenuClosed() {
                viewHolder.onMenuClosed();
            }

            @Override
            public boolean isSwipeAble(T instance) {
                // Consulted per item, so swipe can be enabled or disabled row by row.
                return viewHolder.isSwipeAble(instance);
            }
        });
    }
}
