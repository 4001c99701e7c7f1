/*
 * Lets an activity, a fragment or any LifecycleOwner drive a RecyclerView from a MutableLiveData
 * of ICollect. Each constructor picks a trigger, either a lifecycle event or an ILooper callback,
 * which calls setupRecycleView and then observes liveData, forwarding each new collection to the
 * adapter. Callers push data with onDataChanged, which only sets the LiveData value, so rows
 * update once the observer is registered and its owner is active. Subclasses provide the
 * RecyclerView, view holders and binding, and the query and notify methods act on the adapter
 * created during setup.
 */
package com.solravo.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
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

public abstract class ListLayoutHelper<T,VH extends RecyclerView.ViewHolder> {

    /**
     * Minimal list contract the adapter reads from; when a new collection replaces an old one, the
     * adapter also calls clear() on the old one.
     */
    public interface ICollect<T> {
        int     size();
        T       get(int position);
        int     indexOf(T t);
        void    clear();
    }

    public interface IWrapper {
        Context context();
    }

    public interface ILooper {
        void registerListener(Runnable runnable);
    }



    /**
     * Resolves the Context lazily at setup time; for a fragment, getContext is read when setup
     * runs, not when the helper is built.
     */
    protected final IWrapper
            contextWrap;
    /**
     * Holds the current collection; LiveData redelivers the latest value to a newly registered
     * observer, so data posted before setup still shows once observing starts.
     */
    protected final MutableLiveData<ICollect<T>>
            liveData = new MutableLiveData<>();

    /**
     * Copies the given list into its own ArrayList, so later edits to the caller's list are not
     * seen and clear() empties only the copy; a null list gives an empty collection.
     */
    private static class DefaultCollect<T> implements ICollect<T> {
        private final List<T> collect =
                new ArrayList<>();
        DefaultCollect(List<T> data) {
            if (data == null)
                return;
            collect.addAll(data);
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
    }

    public ListLayoutHelper(AppCompatActivity activity) {
        contextWrap = () -> activity;
        activity.getLifecycle().addObserver(new LifecycleObserver(){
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

    public ListLayoutHelper(Fragment fragment) {
        contextWrap = fragment::getContext;
        fragment.getLifecycle().addObserver(new LifecycleObserver(){
            // ON_START can fire many times. setupRecycleView does nothing once an adapter is
            // attached. The last start's observer is replaced, so a view made again gets the data.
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

    public ListLayoutHelper(Context context, LifecycleOwner lifecycleOwner, ILooper looper) {
        contextWrap = () -> context;
        // Setup and observing run whenever the looper invokes this callback, so the caller decides
        // when the RecyclerView is ready.
        looper.registerListener(() -> {
            setupRecycleView();
            liveData.observe(lifecycleOwner, collect -> {
                if (mAdapter != null) {
                    mAdapter.onDataChange(collect);
                }
            });
        });
    }

    public ListLayoutHelper(Context context, LifecycleOwner lifecycleOwner
            ) {
        contextWrap = () -> context;
        // Same flow as the activity form, but for any LifecycleOwner, triggered from
        // DefaultLifecycleObserver.onCreate.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver(){
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                setupRecycleView();
                liveData.observe(lifecycleOwner, collect -> {
                    if (mAdapter != null) {
                        mAdapter.onDataChange(collect);
                    }
                });
            }
        });
    }

    public ListLayoutHelper(AppCompatActivity activity, LifecycleRegistry lifecycleRegistry) {
        contextWrap = () -> activity;
        // The registry supplies only the ON_CREATE trigger; the activity stays the LiveData owner.
        lifecycleRegistry.addObserver(new LifecycleObserver(){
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


    protected abstract static class Adapter<T,VH extends RecyclerView.ViewHolder>
            extends RecyclerView.Adapter<VH> {
        private ICollect<T> data = null;

        protected abstract VH createVH(@NonNull ViewGroup parent, int viewType);
        protected abstract void bind(VH vh, T instance);

        public int size() {
            return data == null ? 0 : data.size();
        }

        public T getItem(int position) {
            // Checks only the upper bound: with data null or position >= size it returns null,
            // e.g. 3 items and position 3 gives null.
            return data == null || data.size() <= position ? null : data.get(position);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createVH(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Reads data directly; this is reached only when getItemCount was non-zero, which
            // requires data to be set.
            bind(holder, data.get(position));
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * A repeat of the same reference returns without notifying. Otherwise the old collection
         * is cleared in place before it is replaced, so a collection a caller posted is emptied
         * once another one arrives. A null argument keeps the now-cleared old one: old 3 rows,
         * then null, ends with 0 rows.
         */
        protected void onDataChange(ICollect<T> dt) {
           if (data == dt) {
               return;
           }
           if (data != null) {
                data.clear();
           }
            if (dt != null) {
               data = dt;
           }

            notifyDataSetChanged();
        }

        int indexOf(T t) {
            return data.indexOf(t);
        }
    }

    private Adapter<T,VH>       mAdapter;

    protected abstract VH newVH(@NonNull ViewGroup parent, int viewType);
    protected abstract void doBind(VH vh, T instance);
    protected abstract RecyclerView recyclerView();
    protected int itemViewType(int position) { return 0; }
    protected boolean showItemDivider() { return false; }
    protected RecyclerView.LayoutManager layoutManager(Context context) {
        return new LinearLayoutManager(context);
    }
    protected Adapter<T,VH> newAdapter() {
        return new Adapter<T, VH>() {
            @Override
            protected VH createVH(@NonNull ViewGroup parent, int viewType) {
                return ListLayoutHelper.this.newVH(parent, viewType);
            }

            @Override
            protected void bind(VH vh, T instance) {
                ListLayoutHelper.this.doBind(vh,instance);
            }

            @Override
            public int getItemViewType(int position) {
                return ListLayoutHelper.this.itemViewType(position);
            }
        };
    }


    /**
     * Returns early when no RecyclerView is available yet or it already has an adapter, so
     * repeated triggers are harmless; in the second case mAdapter is not created here.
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
                    new DividerItemDecoration(contextWrap.context().getResources().getDrawable(R.drawable.divider))
            );
        }
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());

        mAdapter = newAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Wraps a copy of the list in DefaultCollect; like the ICollect overload it goes through
     * LiveData.setValue, which must be called on the main thread.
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
     * Returns -1 only when setup has not created the adapter; otherwise it returns the
     * collection's own indexOf result.
     */
    public int indexOf(T t) {
        if (mAdapter != null) {
            return  mAdapter.indexOf(t);
        }
        return -1;
    }

    /**
     * Visits rows in order from 0 and re-reads itemSize on each pass; with no adapter itemSize is
     * 0 and the callback never runs.
     */
    public void eachItem(IOnSingleGetCallback<T> callback) {
        if (callback == null)
            return;
        for(int i = 0;i<itemSize();i++){
            callback.onGet(getItem(i));
        }
    }

    /**
     * This method and the two notify methods below need setupRecycleView to have created the
     * adapter first.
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

    public final void notifyDataSetChanged(){
        mAdapter.notifyDataSetChanged();
    }
}
