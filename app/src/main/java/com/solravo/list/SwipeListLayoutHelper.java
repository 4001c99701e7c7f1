/*
 * Provides an abstract ListLayoutHelper whose rows are a swipe container holding a content area
 * and a menu area. Subclasses create and bind both holders. The helper wires the swipe listener,
 * the row click, the swipe-enabled flag and the row's registration with the adapter's
 * SwipeItemRecyclerMangerImpl. newAdapter stores the _Adapter it builds in the adapter field and
 * routes holder creation, binding and view type back to this helper. doBind reads that field, so
 * binding works only after newAdapter has run, while closeAllMenu does nothing until then.
 */
package com.solravo.list;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.RecyclerviewItemSwipeBinding;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

public abstract class SwipeListLayoutHelper<T, CONTENT_VH extends RecyclerView.ViewHolder, SWIPE_VH extends RecyclerView.ViewHolder> extends ListLayoutHelper<T, SwipeVH<CONTENT_VH, SWIPE_VH>> {

    public SwipeListLayoutHelper(AppCompatActivity activity) {
        super(activity);
    }

    public SwipeListLayoutHelper(Fragment fragment) {
        super(fragment);
    }

    public SwipeListLayoutHelper(AppCompatActivity activity, LifecycleRegistry lifecycleOwner) {
        super(activity, lifecycleOwner);
    }

    /**
     * Set only by newAdapter; stays null until the base class asks for an adapter.
     */
    protected _Adapter<T, CONTENT_VH, SWIPE_VH> adapter = null;
    @Override
    protected Adapter<T, SwipeVH<CONTENT_VH, SWIPE_VH>> newAdapter() {
        return adapter = new _Adapter<T, CONTENT_VH, SWIPE_VH>() {
            @Override
            public int getSwipeLayoutResourceId(int position) {
                // Every position uses the same swipe layout id, which the swipe manager uses to
                // find the SwipeLayout inside each row.
                return R.id.recyclerview_item_swipe_tcs_survey_libs_swipe_layout;
            }

            @Override
            protected SwipeVH<CONTENT_VH, SWIPE_VH> createVH(@NonNull ViewGroup parent, int viewType) {
                return SwipeListLayoutHelper.this.newVH(parent, viewType);
            }

            @Override
            protected void bind(SwipeVH<CONTENT_VH, SWIPE_VH> swipeVH, T instance) {
                SwipeListLayoutHelper.this.doBind(swipeVH, instance);
            }

            @Override
            public int getItemViewType(int position) {
                return SwipeListLayoutHelper.this.itemViewType(position);
            }
        };
    }

    protected abstract CONTENT_VH newItemContentVH(@NonNull ViewGroup parent, int viewType);

    protected abstract SWIPE_VH newItemSwipeVH(@NonNull ViewGroup parent, int viewType);

    @Override
    protected final SwipeVH<CONTENT_VH, SWIPE_VH> newVH(@NonNull ViewGroup parent, int viewType) {
        // The row shell is inflated with the parent for layout params but not attached, as
        // RecyclerView attaches it itself.
        RecyclerviewItemSwipeBinding itemLayoutBinding = RecyclerviewItemSwipeBinding.inflate(LayoutInflater.from(contextWrap.context()), parent, false);
        // Content and menu holders are created with their container as parent, so layout params
        // match that container, then their views are added into it.
        CONTENT_VH content_holder = newItemContentVH(itemLayoutBinding.contentLayout, viewType);
        itemLayoutBinding.contentLayout.addView(content_holder.itemView);

        SWIPE_VH swipe_holder = newItemSwipeVH(itemLayoutBinding.menuLayout, viewType);
        itemLayoutBinding.menuLayout.addView(swipe_holder.itemView);

        // Added once per created holder, not per bind, so the listener stays on the row as it is
        // recycled between items.
        itemLayoutBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
                onMenuOpen();
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                // onStartClose fires when closing begins, so onMenuClosed is reported before the
                // close animation finishes.
                onMenuClosed();
            }
        });
        return new SwipeVH<CONTENT_VH, SWIPE_VH>(itemLayoutBinding, content_holder, swipe_holder);
    }

    protected abstract void onItemClicked(int position, T instance);

    protected abstract void doBindContent(CONTENT_VH content_vh, T instance);
    protected abstract void doBindSwipe(SwipeLayout swipeLayout, SWIPE_VH swipe_vh, T instance);

    /**
     * Default lets every item swipe; subclasses can override it per instance.
     */
    protected boolean isSwipeAble(T instance) {
        return true;
    }

    @Override
    protected final void doBind(SwipeVH<CONTENT_VH, SWIPE_VH> holder, T instance) {
        // The tag holds the row's position as of this bind and is not updated if rows shift
        // without a rebind.
        holder.content_vh.itemView.setTag(holder.getAbsoluteAdapterPosition());
        Log.i("sdfasdfasdf","tag"+holder.getAbsoluteAdapterPosition());

        doBindContent(holder.content_vh, instance);
        doBindSwipe(holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout, holder.swipe_vh, instance);
        // Lets the swipe manager track this row, so closeAllMenu reaches it.
        adapter.mItemManger.bindView(holder.itemView, holder.getAbsoluteAdapterPosition());

        // The click looks up indexOf(instance) at tap time, so it reports the item's index when
        // tapped, not the position it was bound at.
        holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.getSurfaceView().setOnClickListener((view)->{
            onItemClicked(indexOf(instance), instance);
        });

        // Set on every bind because a recycled row may previously have shown an item with a
        // different swipe setting.
        holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.setSwipeEnabled(isSwipeAble(instance));
    }


    /**
     * Empty hooks for subclasses, called from the swipe listener attached in newVH.
     */
    protected void onMenuOpen() {

    }

    protected void onMenuClosed() {

    }

    /**
     * Closes every open row the manager tracks; rows reach the manager through bindView in doBind.
     */
    public void closeAllMenu() {
        if(adapter != null) {
            adapter.mItemManger.closeAllItems();
        }
    }

    /**
     * Adapter base that implements the swipe interfaces by delegating each call to its own
     * SwipeItemRecyclerMangerImpl.
     */
    protected static abstract class
    _Adapter<T, CONTENT_VH extends RecyclerView.ViewHolder, SWIPE_VH extends RecyclerView.ViewHolder>
            extends Adapter<T, SwipeVH<CONTENT_VH, SWIPE_VH>>
            implements SwipeItemMangerInterface, SwipeAdapterInterface
    {
        /**
         * Created together with the adapter and bound to it, so each adapter has its own open-row
         * state.
         */
        public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

        @Override
        public void openItem(int position) {
            mItemManger.openItem(position);
        }

        @Override
        public void closeItem(int position) {
            mItemManger.closeItem(position);
        }

        @Override
        public void closeAllExcept(SwipeLayout layout) {
            mItemManger.closeAllExcept(layout);
        }

        @Override
        public void closeAllItems() {
            mItemManger.closeAllItems();
        }

        @Override
        public List<Integer> getOpenItems() {
            return mItemManger.getOpenItems();
        }

        @Override
        public List<SwipeLayout> getOpenLayouts() {
            return mItemManger.getOpenLayouts();
        }

        @Override
        public void removeShownLayouts(SwipeLayout layout) {
            mItemManger.removeShownLayouts(layout);
        }

        @Override
        public boolean isOpen(int position) {
            return mItemManger.isOpen(position);
        }

        @Override
        public Attributes.Mode getMode() {
            return mItemManger.getMode();
        }

        @Override
        public void setMode(Attributes.Mode mode) {
            mItemManger.setMode(mode);
        }
    }
}
