/*
 * Same LiveData-driven RecyclerView helper shape as ListLayoutHelper, but its collection contract
 * also supports add and remove, and the default collection wraps the caller's list instead of
 * copying it. A trigger chosen by the constructor (ON_CREATE, ON_START or an ILooper callback)
 * runs setupRecycleView and then observes liveData, handing each posted collection to the adapter.
 * The adapter keeps the posted object by reference, so a caller can mutate the collection and then
 * call notifyItemChanged or notifyDataSetChanged to show the change. Subclasses supply the
 * RecyclerView, view holders and binding.
 */
package com.solravo.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.device.ui.DividerItemDecoration;
import com.solravo.surveyorBase.R;
import com.solravo.utils.IOnSingleGetCallback;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

public abstract class ListLayoutHelperV2<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Mutable row contract: besides reads and clear, rows can be added or removed by index or by
     * value; none of these calls notifies the adapter.
     */
    public interface ICollect<T> {
        int size();

        T get(int position);

        int indexOf(T t);

        void clear();

        void remove(T t);

        void remove(int position);

        void add(int position, T t);
    }

    public interface IWrapper {
        Context context();
    }

    public interface ILooper {
        void registerListener(Runnable runnable);
    }


    protected final IWrapper
            contextWrap;
    /**
     * Latest posted collection; a newly registered observer receives it, so data posted before
     * setup is applied once observing begins.
     */
    protected final MutableLiveData<ICollect<T>>
            liveData = new MutableLiveData<>();

    private static class DefaultCollect<T> implements ICollect<T> {
        // wraps the given list directly; a null list becomes an empty one
        private List<T> collect = new ArrayList<>();

        DefaultCollect(List<T> data) {
            if (data == null)
                return;
            // Since the caller's list object is kept, edits made through add or remove appear in
            // that list, and the caller's own edits appear here.
            collect = data;
        }

        @Override
        public int size() {
            return collect.size();
        }

        @Override
        public T get(int position) {
            return collect.get(position);
        }

        @Override
        public int indexOf(T t) {
            return collect.indexOf(t);
        }

        @Override
        public void clear() {
            collect.clear();
        }

        @Override
        public void remove(T t) {
            // Resolves to List.remove(Object), not the index overload: for a List<Integer> holding
            // [5, 7], remove(Integer 7) drops 7, while remove(int 1) drops the element at index 1.
            collect.remove(t);
        }

        @Override
        public void remove(int position) {
            collect.remove(position);
        }

        @Override
        public void add(int position, T t) {
            collect.add(position, t);
        }
    }

    public ListLayoutHelperV2(AppCompatActivity activity) {
        contextWrap = () -> activity;
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            void onBegin() {
                setupRecycleView();
                liveData.observe(activity, collect -> {
                    if (mAdapter != null) {
                        mAdapter.onDataChange(collect);
                    }
                });
            }
        });
    }

    /**
     * ON_START can run many times; the adapter check in setupRecycleView skips repeat setup, and
     * earlier observers are dropped before a new one is added, so only one stays active.
     */
    public ListLayoutHelperV2(Fragment fragment) {
        contextWrap = fragment::getContext;
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            void onBegin() {
                setupRecycleView();
                liveData.removeObservers(fragment);
                liveData.observe(fragment, collect -> {
                    if (mAdapter != null) {
                        mAdapter.onDataChange(collect);
                    }
                });
            }
        });
    }

    public ListLayoutHelperV2(Context context, LifecycleOwner lifecycleOwner, ILooper looper) {
        contextWrap = () -> context;
        // Setup and observing run each time the looper calls back, so the caller chooses when the
        // view is ready.
        looper.registerListener(() -> {
            setupRecycleView();
            liveData.observe(lifecycleOwner, collect -> {
                if (mAdapter != null) {
                    mAdapter.onDataChange(collect);
                }
            });
        });
    }


    public ListLayoutHelperV2(AppCompatActivity activity, LifecycleRegistry lifecycleRegistry) {
        contextWrap = () -> activity;
        // The registry supplies only the trigger; the activity remains the LiveData owner.
        lifecycleRegistry.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            void onBegin() {
                setupRecycleView();
                liveData.observe(activity, collect -> {
                    if (mAdapter != null) {
                        mAdapter.onDataChange(collect);
                    }
                });
            }
        });
    }


    protected abstract static class Adapter<T, VH extends RecyclerView.ViewHolder>
            extends RecyclerView.Adapter<VH> {
        private ICollect<T> data = null;

        protected abstract VH createVH(@NonNull ViewGroup parent, int viewType);

        protected abstract void bind(VH vh, T instance);

        public int size() {
            return data == null ? 0 : data.size();
        }

        /**
         * Checks only the upper bound: with 2 rows, position 2 returns null.
         */
        public T getItem(int position) {
            return data == null || data.size() <= position ? null : data.get(position);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createVH(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            bind(holder, data.get(position));
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * Replaces the reference without touching the previous collection and always notifies, so
         * posting the same object again forces a full rebind, and posting null leaves zero rows.
         */
        protected void onDataChange(ICollect<T> dt) {
            data = dt;
            notifyDataSetChanged();
        }

        int indexOf(T t) {
            return data.indexOf(t);
        }

        /**
         * Returns the collection the adapter reads, so edits made through it change what is shown
         * after the next notify.
         */
        public ICollect<T> getData() {
            return data;
        }
    }

    private Adapter<T, VH> mAdapter;

    protected abstract VH newVH(@NonNull ViewGroup parent, int viewType);

    protected abstract void doBind(VH vh, T instance);

    protected abstract RecyclerView recyclerView();

    protected int itemViewType(int position) {
        return 0;
    }

    protected boolean showItemDivider() {
        return false;
    }

    protected RecyclerView.LayoutManager layoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    protected Adapter<T, VH> newAdapter() {
        return new Adapter<T, VH>() {
            @Override
            protected VH createVH(@NonNull ViewGroup parent, int viewType) {
                return ListLayoutHelperV2.this.newVH(parent, viewType);
            }

            @Override
            protected void bind(VH vh, T instance) {
                ListLayoutHelperV2.this.doBind(vh, instance);
            }

            @Override
            public int getItemViewType(int position) {
                return ListLayoutHelperV2.this.itemViewType(position);
            }
        };
    }


    /**
     * Skips when the RecyclerView is missing or already has an adapter, so repeated triggers don't
     * stack layout managers, decorations or adapters.
     */
    protected void setupRecycleView() {
        RecyclerView mRecyclerView = recyclerView();
        if (mRecyclerView == null)
            return;

        if (mRecyclerView.getAdapter() != null)
            return;

        mRecyclerView.setLayoutManager(layoutManager(contextWrap.context()));
        if (showItemDivider()) {
            mRecyclerView.addItemDecoration(
                    new DividerItemDecoration(ContextCompat.getDrawable(contextWrap.context(), R.drawable.divider))
            );
        }
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());

        mAdapter = newAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Wraps the list itself rather than a copy; setValue must be called on the main thread.
     */
    public final void onDataChanged(List<T> other) {
        liveData.setValue(new DefaultCollect<>(other));
    }

    public final void onDataChanged(ICollect<T> other) {
        liveData.setValue(other);
    }


    public void refreshList() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns -1 when no adapter exists yet; otherwise it returns the collection's indexOf.
     */
    public int indexOf(T t) {
        if (mAdapter != null) {
            return mAdapter.indexOf(t);
        }
        return -1;
    }

    /**
     * Calls back for positions 0 to itemSize()-1 in order; zero rows or no adapter means no
     * callback.
     */
    public void eachItem(IOnSingleGetCallback<T> callback) {
        if (callback == null)
            return;
        for (int i = 0; i < itemSize(); i++) {
            callback.onGet(getItem(i));
        }
    }

    /**
     * Needs the adapter from setupRecycleView, as do notifyItemChanged and notifyDataSetChanged
     * below.
     */
    public final T getItem(int position) {
        return mAdapter.getItem(position);
    }

    public final int itemSize() {
        if (mAdapter == null)
            return 0;
        return mAdapter.size();
    }

    public final void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public final void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }
}
