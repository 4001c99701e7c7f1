/*
 * Base fragment that inflates a layout holding a RecyclerView and sets it up with a linear layout
 * manager, optional decoration and a fade-in animator. It plugs in an adapter whose callbacks
 * forward to the subclass's hooks: newVH and doBind are required, and the other hooks have
 * defaults. Data arrives through onDataChanged, which hands the IDataCollect to the adapter and
 * rebinds every row. onDataChanged relies on onCreateView having run first, because the adapter is
 * only created there.
 */
package com.solravo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.device.ui.DividerItemDecoration;
import com.solravo.surveyorBase.R;
import com.solravo.ui.HoverItemDecoration;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

public abstract class AbstractListFragment<T,VH extends RecyclerView.ViewHolder> extends Fragment {

    /**
     * Read-only, index-based row source: the adapter uses size() for its item count and
     * data(index) for each row it binds.
     */
    public interface IDataCollect<T>{
        int size();
        T data(int index);
    }


    private abstract static class Adapter<T,VH extends RecyclerView.ViewHolder>
            extends RecyclerView.Adapter<VH>
            implements HoverItemDecoration.IDelegate
    {
        /**
         * Null until the first onDataChange; while null the adapter reports zero items and getItem
         * yields null.
         */
        private IDataCollect<T> data = null;

        protected abstract VH createVH(@NonNull ViewGroup parent, int viewType);
        protected abstract void bind(VH vh, T instance);
        protected abstract int  viewType(int position);

        public T getItem(int index) {
            return data == null ? null : data.data(index);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createVH(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            bind(holder, getItem(position));
        }

        @Override
        public int getItemViewType(int position) {
            return viewType(position);
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * Swaps in the new collection by reference and calls notifyDataSetChanged, so every
         * visible row is rebound; passing null leaves zero rows.
         */
        protected void onDataChange(IDataCollect<T> other) {
            data = other;
            notifyDataSetChanged();
        }
    }

    private Adapter<T,VH>       mAdapter;


    protected abstract VH   newVH(@NonNull ViewGroup parent, int viewType);
    protected abstract void doBind(VH vh, T instance);
    protected boolean       showItemDivider() { return false; }
    protected int           itemViewType(int position) { return 0; }
    protected void          onRecyclerViewSetup() {}
    protected boolean       needHover() { return false; }
    protected boolean       isPinnedPosition(int pos) { return false; }


    protected int layoutRes() {
        return R.layout.fragment_abstract_list;
    }

    protected int recyclerViewId() {
        return R.id.recycler_view;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(layoutRes(), container, false);
        RecyclerView mRecyclerView = contentView.findViewById(recyclerViewId());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Divider and hover decoration are exclusive: when showItemDivider returns true, needHover
        // is never consulted, so a subclass that wants hover must leave the divider off.
        if (showItemDivider()) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        }
        else
        if (needHover()) {
            mRecyclerView.addItemDecoration(new HoverItemDecoration<>());
        }
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());
        // Each adapter callback forwards to the enclosing fragment, so overriding
        // isPinnedPosition, newVH, doBind or itemViewType on the fragment is enough to shape the
        // list.
        mAdapter = new Adapter<T,VH>(){
            @Override
            public boolean isPinnedPosition(int index) {
                return AbstractListFragment.this.isPinnedPosition(index);
            }

            @Override
            protected VH createVH(@NonNull ViewGroup parent, int viewType) {
                return AbstractListFragment.this.newVH(parent, viewType);
            }

            @Override
            protected void bind(VH vh, T instance) {
                AbstractListFragment.this.doBind(vh,instance);
            }

            @Override
            protected int viewType(int position) {
                return AbstractListFragment.this.itemViewType(position);
            }

        };
        // Runs after the layout manager, decoration and adapter object exist but before the
        // adapter is attached, so subclasses can adjust the RecyclerView first.
        onRecyclerViewSetup();
        mRecyclerView.setAdapter(mAdapter);
        return contentView;
    }

    protected void onDataChanged(IDataCollect<T> other) {
        mAdapter.onDataChange(other);
    }
}
