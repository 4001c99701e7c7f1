/*
 * Wires a RecyclerView to a Paging 3 data stream. The `setup` overloads fill in defaults (a
 * vertical LinearLayoutManager, no divider, and view type 0) and all funnel into the full
 * eight-argument `setup`. That method configures the view, builds an `Adapter` whose hooks
 * delegate to the caller's `IViewHolder`, and creates a `Pager` from the caller's `IPagingSource`.
 * The pager's LiveData then feeds each new PagingData snapshot into the adapter for as long as the
 * given lifecycle owner is active. Every overload must run on the main thread.
 */
package com.solravo.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingDataAdapter;
import androidx.paging.PagingLiveData;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.device.ui.DividerItemDecoration;
import com.solravo.surveyorBase.R;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

/**
 * 使用方法：
 *
 * pagingSource = () -> new PagingSource<Integer, Device>() {
 * // 数据加载器(RecyclerView需要数据来填充，都是来源于这里)
 *
 * }
 *
 * viewHolder = new IViewHolder<Device, RecyclerView.ViewHolder>() {
 * // 渲染列表的每一个item
 * }
 *
 * setup(this, this, rvHistory, new DiffUtil.ItemCallback<Device>() {
 * // 相邻数据在数据刷新时，做差异对比
 * }, pagingSource, viewHolder);
 */
public class PagingListLayoutUtils {
    /**
     * Factory handed to the Pager. It is invoked whenever the pager needs a fresh PagingSource,
     * such as on first load and after invalidation, so it should return a new instance each time.
     */
    public interface IPagingSource<T> {
        PagingSource<Integer, T> pagingSource();
    }

    /**
     * Narrows PagingDataAdapter to two hooks: the view type chosen by `getItemViewType` arrives at
     * `createVH` as `layout`.
     */
    public static abstract class Adapter<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {
        public Adapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
            super(diffCallback);
        }

        protected abstract VH createVH(@NonNull ViewGroup parent, int layout);

        protected abstract void bind(VH holder, T item, int position);

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createVH(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // With the PagingConfig used below, placeholders are enabled by default, so `getItem`
            // may return null for positions not yet loaded and `bind` must accept a null item.
            bind(holder, getItem(position), position);
        }
    }

    /**
     * Holder contract for lists with a single kind of row; it has no view-type method.
     */
    public interface IViewHolder0<T, VH extends RecyclerView.ViewHolder> {
        VH newVH(@NonNull ViewGroup parent, int layout);

        void doBind(VH holder, T item, int position);
    }

    /**
     * Adds per-position view types. The value returned by `itemViewType` is what later reaches
     * `newVH` as `layout`.
     */
    public interface IViewHolder<T, VH extends RecyclerView.ViewHolder> extends IViewHolder0<T, VH> {
        int itemViewType(int position);
    }

    /**
     * Adapts an `IViewHolder0` to `IViewHolder` by forwarding creation and binding, then uses a
     * vertical linear layout with no divider.
     */
    @MainThread
    public static <T, VH extends RecyclerView.ViewHolder> void setup(
            Context context,
            LifecycleOwner lifecycleOwner,
            RecyclerView rv,
            DiffUtil.ItemCallback<T> diffCallback,
            IPagingSource<T> pagingSource,
            IViewHolder0<T, VH> viewHolder
    ) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setup(context, lifecycleOwner, rv, diffCallback, layoutManager, false, pagingSource,
                new IViewHolder<T, VH>() {
                    @Override
                    public VH newVH(@NonNull ViewGroup parent, int layout) {
                        return viewHolder.newVH(parent, layout);
                    }

                    @Override
                    public void doBind(VH holder, T item, int position) {
                        viewHolder.doBind(holder, item, position);
                    }

                    @Override
                    public int itemViewType(int position) {
                        // Reporting type 0 for every position means `newVH` is always called with
                        // layout 0.
                        return 0;
                    }
                });
    }

    /**
     * Same defaults as above, but the caller's own view types are kept.
     */
    @MainThread
    public static <T, VH extends RecyclerView.ViewHolder> void setup(
            Context context,
            LifecycleOwner lifecycleOwner,
            RecyclerView rv,
            DiffUtil.ItemCallback<T> diffCallback,
            IPagingSource<T> pagingSource,
            IViewHolder<T, VH> viewHolder
    ) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setup(context, lifecycleOwner, rv, diffCallback, layoutManager, false, pagingSource, viewHolder);
    }

    @MainThread
    public static <T, VH extends RecyclerView.ViewHolder> void setup(
            Context context,
            LifecycleOwner lifecycleOwner,
            RecyclerView rv,
            DiffUtil.ItemCallback<T> diffCallback,
            RecyclerView.LayoutManager layoutManager,
            boolean showItemDivider,
            IPagingSource<T> pagingSource,
            IViewHolder<T, VH> viewHolder
    ) {
        // A null RecyclerView makes the call a no-op: no adapter is attached and no pager is
        // created or observed.
        if (rv == null)
            return;

        rv.setLayoutManager(layoutManager);

        // Only this overload can turn the divider on; both shorter overloads pass false.
        if (showItemDivider) {
            rv.addItemDecoration(new DividerItemDecoration(
                    context.getResources().getDrawable(R.drawable.divider)
            ));
        }

        rv.setItemAnimator(new FadeInLeftAnimator());

        // Each hook forwards to the caller's holder, so the adapter itself holds no state beyond
        // what PagingDataAdapter keeps.
        Adapter<T, VH> mAdapter = new Adapter<T, VH>(diffCallback) {
            @Override
            protected VH createVH(@NonNull ViewGroup parent, int layout) {
                return viewHolder.newVH(parent, layout);
            }

            @Override
            protected void bind(VH holder, T item, int position) {
                viewHolder.doBind(holder, item, position);
            }

            @Override
            public int getItemViewType(int position) {
                return viewHolder.itemViewType(position);
            }
        };

        rv.setAdapter(mAdapter);

        // Page size is 100, and the prefetch distance defaults to the same value. The method
        // reference calls `pagingSource()` again for each new generation.
        Pager<Integer, T> pager = new Pager<>(new PagingConfig(100), pagingSource::pagingSource);
        // Observation is tied to `lifecycleOwner`, and `submitData` is given the same lifecycle,
        // so delivery and diffing stop when it is destroyed.
        PagingLiveData.getLiveData(pager).observe(lifecycleOwner, pagingData -> {
            mAdapter.submitData(lifecycleOwner.getLifecycle(), pagingData);
        });
    }
}
