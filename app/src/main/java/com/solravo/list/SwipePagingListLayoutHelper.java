/*
 * Builds a paged RecyclerView in which each row places a caller-made content view and a
 * caller-made menu view inside one shared SwipeLayout. The caller supplies an IViewHolder, or the
 * narrower IViewHolder0, which the first overload adapts to a single view type. That view holder
 * creates and binds both halves and receives row clicks and menu open and close events. The
 * fullest setup overload installs the layout manager, an optional divider and an optional
 * animator, then an anonymous Adapter, and then a Pager whose LiveData is observed and passed to
 * submitData. The Adapter owns one swipe item manager that every bind registers its row with, and
 * it forwards each open or close query to that manager.
 */
package com.solravo.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.device.ui.DividerItemDecoration;
import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.RecyclerviewItemSwipeBinding;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

/**
 * 适用于 可侧滑的 单条目表
 */
public class SwipePagingListLayoutHelper {

    /**
     * {@link IViewHolder} 可侧滑视图控制接口，限制版本
     * <p>
     * {@link ItemContentVH0} 内容视图
     * <p>
     * {@link ItemSwipeVH0} 侧滑视图
     */
    public interface IViewHolder0<T, ItemContentVH0 extends RecyclerView.ViewHolder, ItemSwipeVH0 extends RecyclerView.ViewHolder> {
        /**
         * Asked on every bind, and the answer goes to setSwipeEnabled, so a recycled row is
         * re-checked against its new item instead of keeping the old item's setting.
         */
        boolean isSwipeAble(T instance);

        /**
         * The parent passed in is the row's contentLayout. createVH then calls addView with the
         * returned itemView, so that view must not already have a parent, or Android throws
         * IllegalStateException.
         */
        ItemContentVH0 newItemContentVH(@NonNull ViewGroup parent, int viewType);

        /**
         * Same contract as newItemContentVH, but the parent is the row's menuLayout and the view
         * holder fills the hidden menu side.
         */
        ItemSwipeVH0 newItemSwipeVH(@NonNull ViewGroup parent, int viewType);

        /**
         * Called from bind on each bind and always before doBindSwipe, with the item and its
         * adapter position.
         */
        void doBindContent(@NonNull ItemContentVH0 itemContentVH0, T instance, int position);

        /**
         * Receives the adapter's own swipe manager along with the row's SwipeLayout, so menu
         * buttons can open or close rows through the same manager that tracks their state.
         */
        void doBindSwipe(@NonNull SwipeItemRecyclerMangerImpl itemManager, @NonNull SwipeLayout itemLayout, @NonNull ItemSwipeVH0 itemSwipeVH0, T instance, int position);

        /**
         * Fired by a click listener on the SwipeLayout surface view. The position and instance are
         * the ones captured at the row's most recent bind.
         */
        void onItemClicked(int position, T instance);

        /**
         * Raised from the swipe listener's onOpen, so it arrives once a row's menu has fully
         * opened.
         */
        void onMenuOpen();

        /**
         * Raised from onStartClose, so it fires as soon as closing begins, before the menu is
         * fully hidden.
         */
        void onMenuClosed();
    }

    /**
     * {@link IViewHolder} 可侧滑视图控制接口
     * <p>
     * {@link ItemContentVH} 内容视图
     * <p>
     * {@link ItemSwipeVH} 侧滑视图
     */
    public interface IViewHolder<T, ItemContentVH extends RecyclerView.ViewHolder, ItemSwipeVH extends RecyclerView.ViewHolder> extends IViewHolder0<T, ItemContentVH, ItemSwipeVH> {
        /**
         * The returned type reaches newItemContentVH and newItemSwipeVH through the adapter's
         * getItemViewType, so different types can get different inner views.
         */
        int itemViewType(int position);
    }

    /**
     * Defaults to a LinearLayoutManager with no divider and no animator. It wraps the IViewHolder0
     * in an IViewHolder that forwards every callback unchanged.
     */
    @MainThread
    public static <T, ItemContentVH extends RecyclerView.ViewHolder, ItemSwipeVH extends RecyclerView.ViewHolder> void setup(Context context, LifecycleOwner lifecycleOwner,
                                                                                                                             RecyclerView recyclerView, DiffUtil.ItemCallback<T> diffCallback,
                                                                                                                             PagingListLayoutUtils.IPagingSource<T> pagingSource,
                                                                                                                             IViewHolder0<T, ItemContentVH, ItemSwipeVH> viewHolder) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        setup(context, lifecycleOwner, recyclerView, diffCallback, layoutManager,
                false, false, pagingSource, new IViewHolder<T, ItemContentVH, ItemSwipeVH>() {
                    @Override
                    public ItemContentVH newItemContentVH(@NonNull ViewGroup parent, int viewType) {
                        return viewHolder.newItemContentVH(parent, viewType);
                    }

                    @Override
                    public ItemSwipeVH newItemSwipeVH(@NonNull ViewGroup parent, int viewType) {
                        return viewHolder.newItemSwipeVH(parent, viewType);
                    }

                    @Override
                    public void doBindContent(@NonNull ItemContentVH itemContentVH, T instance, int position) {
                        viewHolder.doBindContent(itemContentVH, instance, position);
                    }

                    @Override
                    public void doBindSwipe(@NonNull SwipeItemRecyclerMangerImpl itemManager, @NonNull SwipeLayout itemLayout, @NonNull ItemSwipeVH itemSwipeVH, T instance, int position) {
                        viewHolder.doBindSwipe(itemManager, itemLayout, itemSwipeVH, instance, position);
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
                        return viewHolder.isSwipeAble(instance);
                    }

                    @Override
                    public int itemViewType(int position) {
                        // IViewHolder0 has no way to tell view types apart, so every position
                        // reports 0 and every row is built with the same content and menu views.
                        return 0;
                    }
                });
    }

    /**
     * Same defaults as the overload above, but it keeps the caller's own itemViewType.
     */
    @MainThread
    public static <T, ItemContentVH extends RecyclerView.ViewHolder, ItemSwipeVH extends RecyclerView.ViewHolder> void setup(Context context, LifecycleOwner lifecycleOwner,
                                                                                                                             RecyclerView recyclerView, DiffUtil.ItemCallback<T> diffCallback,
                                                                                                                             PagingListLayoutUtils.IPagingSource<T> pagingSource,
                                                                                                                             IViewHolder<T, ItemContentVH, ItemSwipeVH> viewHolder) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        setup(context, lifecycleOwner, recyclerView, diffCallback, layoutManager,
                false, false, pagingSource, viewHolder);
    }

    /**
     * Does the real wiring for the other two overloads. A null recyclerView returns before any
     * adapter or Pager is created, so nothing is loaded or observed.
     */
    @MainThread
    public static <T, ItemContentVH extends RecyclerView.ViewHolder, ItemSwipeVH extends RecyclerView.ViewHolder> void setup(Context context, LifecycleOwner lifecycleOwner,
                                                                                                                             RecyclerView recyclerView, DiffUtil.ItemCallback<T> diffCallback,
                                                                                                                             RecyclerView.LayoutManager layoutManager,
                                                                                                                             boolean showItemDivider, boolean fadeInAnimator,
                                                                                                                             PagingListLayoutUtils.IPagingSource<T> pagingSource,
                                                                                                                             IViewHolder<T, ItemContentVH, ItemSwipeVH> viewHolder) {
        if (recyclerView == null) {
            return;
        }

        recyclerView.setLayoutManager(layoutManager);

        if (showItemDivider) {
            // Adds a divider decoration drawn with the shared divider drawable from this module's
            // resources.
            recyclerView.addItemDecoration(new DividerItemDecoration(context.getResources().getDrawable(R.drawable.divider)));
        }

        if (fadeInAnimator) {
            recyclerView.setItemAnimator(new FadeInLeftAnimator());
        }

        // This anonymous subclass captures context and viewHolder, so creating and binding every
        // row is left to the caller's callbacks.
        Adapter<T, ItemContentVH, ItemSwipeVH> mAdapter = new Adapter<T, ItemContentVH, ItemSwipeVH>(diffCallback) {

            @Override
            protected SwipeVH<ItemContentVH, ItemSwipeVH> createVH(@NonNull ViewGroup parent, int viewType) {
                // Inflates the shared swipe row, whose SwipeLayout holds contentLayout and
                // menuLayout. attachToParent is false because RecyclerView attaches the row
                // itself.
                RecyclerviewItemSwipeBinding itemLayoutBinding = RecyclerviewItemSwipeBinding.inflate(LayoutInflater.from(context), parent, false);

                ItemContentVH itemContentVH = viewHolder.newItemContentVH(itemLayoutBinding.contentLayout, viewType);
                itemLayoutBinding.contentLayout.addView(itemContentVH.itemView);

                ItemSwipeVH itemSwipeVH = viewHolder.newItemSwipeVH(itemLayoutBinding.menuLayout, viewType);
                itemLayoutBinding.menuLayout.addView(itemSwipeVH.itemView);
                // The listener is added once, when the row is created, not on each bind. A
                // recycled row therefore keeps a single listener, and it reports to the same
                // viewHolder.
                itemLayoutBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        super.onOpen(layout);
                        viewHolder.onMenuOpen();
                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {
                        super.onStartClose(layout);
                        viewHolder.onMenuClosed();
                    }
                });
                // Keeps the binding and both inner holders together, so bind can reach the
                // SwipeLayout and both halves without looking up views again.
                return new SwipeVH<>(itemLayoutBinding, itemContentVH, itemSwipeVH);
            }

            @Override
            protected void bind(SwipeVH<ItemContentVH, ItemSwipeVH> holder, T instance, int position) {
                viewHolder.doBindContent(holder.content_vh, instance, position);
                // Passes mItemManger, the same manager that bindView registers rows with below, so
                // the caller's menu actions act on tracked state.
                viewHolder.doBindSwipe(mItemManger, holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout, holder.swipe_vh, instance, position);

                // Lets the swipe manager track this row, so closeAllItems reaches it.
                mItemManger.bindView(holder.itemView, position);

                // A new listener is set on every bind and replaces the previous one, so the
                // captured position and instance always follow the row's current item.
                holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.getSurfaceView().setOnClickListener(
                        v -> viewHolder.onItemClicked(position, instance));

                // This is set on every bind because rows are recycled: a row last bound to a
                // non-swipeable item must be re-enabled for a swipeable one.
                holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.setSwipeEnabled(
                        viewHolder.isSwipeAble(instance));
            }

            @Override
            public int getItemViewType(int position) {
                // Forwards to the caller's choice, which createVH then receives as viewType.
                return viewHolder.itemViewType(position);
            }

            // The swipe manager finds each row's SwipeLayout by this id.
            @Override
            public int getSwipeLayoutResourceId(int position) {
                return R.id.recyclerview_item_swipe_tcs_survey_libs_swipe_layout;
            }
        };

        recyclerView.setAdapter(mAdapter);

        // PagingConfig(100) sets the page size to 100 items. The Pager calls
        // pagingSource::pagingSource each time it needs a PagingSource, such as after
        // invalidation, and the Paging library requires a new instance on each call.
        Pager<Integer, T> pager = new Pager<>(new PagingConfig(100), pagingSource::pagingSource);
        LiveData<PagingData<T>> pagingDataLiveData = PagingLiveData.getLiveData(pager);
        // Each PagingData that LiveData emits is passed to submitData with the owner's Lifecycle,
        // so the data is collected on that lifecycle. The observer is also tied to the owner, so
        // observation ends when the owner is destroyed.
        pagingDataLiveData.observe(lifecycleOwner, pagingData -> mAdapter.submitData(lifecycleOwner.getLifecycle(), pagingData));
    }


    /**
     * Base for the anonymous adapter in setup. It takes paging and diffing from
     * PagingListLayoutUtils.Adapter and implements both swipe interfaces by delegating each method
     * to mItemManger. Subclasses supply createVH, bind and getSwipeLayoutResourceId.
     */
    protected static abstract class Adapter<T, ItemContentVH extends RecyclerView.ViewHolder, ItemSwipeVH extends RecyclerView.ViewHolder> extends PagingListLayoutUtils.Adapter<T, SwipeVH<ItemContentVH, ItemSwipeVH>> implements SwipeItemMangerInterface, SwipeAdapterInterface {
        /**
         * Built in the field initializer with this adapter. It finds each row's SwipeLayout by
         * getSwipeLayoutResourceId and records open rows by adapter position, as getOpenItems and
         * isOpen show.
         */
        public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

        public Adapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
            super(diffCallback);
        }

        public void openItem(int position) {
            mItemManger.openItem(position);
        }

        public void closeItem(int position) {
            mItemManger.closeItem(position);
        }

        /**
         * Closes every open row except the given layout. All of these methods only forward, so
         * their behaviour is the manager's own.
         */
        public void closeAllExcept(SwipeLayout layout) {
            mItemManger.closeAllExcept(layout);
        }

        public void closeAllItems() {
            mItemManger.closeAllItems();
        }

        public List<Integer> getOpenItems() {
            return mItemManger.getOpenItems();
        }

        public List<SwipeLayout> getOpenLayouts() {
            return mItemManger.getOpenLayouts();
        }

        public void removeShownLayouts(SwipeLayout layout) {
            mItemManger.removeShownLayouts(layout);
        }

        public boolean isOpen(int position) {
            return mItemManger.isOpen(position);
        }

        /**
         * The mode is stored in the manager, so setMode affects rows tracked after bindView as
         * well as those already open.
         */
        public Attributes.Mode getMode() {
            return mItemManger.getMode();
        }

        public void setMode(Attributes.Mode mode) {
            mItemManger.setMode(mode);
        }
    }
}
