/*
 * Provides an abstract ListLayoutHelperV2 whose rows are a swipe container: a content holder from
 * the subclass plus a menu layout built from the MenuButton array of menuOption(). newAdapter
 * stores the _Adapter it builds, which routes creation, binding and view type back here and owns
 * the swipe manager that doBind registers rows with. Optional features are switched by overriding
 * hooks: isDragAble attaches an ItemTouchHelper for long-press up/down dragging, and
 * needAutoDisplay makes the first row open once and close after a second as a swipe hint. Menu
 * open/close events reach onMenuOpen and onMenuClosed, which completeDel and completeInsert also
 * call.
 */
package com.solravo.list;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.RecyclerviewItemSwipeV2Binding;
import com.solravo.ui.swipe.MenuButton;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

public abstract class SwipeListLayoutHelperV2<T, CONTENT_VH extends RecyclerView.ViewHolder> extends ListLayoutHelperV2<T, SwipeVHV2<CONTENT_VH>> {

    /**
     * The drag helper is attached only when isDragAble() returns true at setup time; a later
     * change of that answer has no effect.
     */
    @Override
    protected void setupRecycleView() {
        super.setupRecycleView();
        if(isDragAble()) {
            itemTouchHelper.attachToRecyclerView(recyclerView());
        }
    }

    /**
     * Drag-only callback. A release returns through onSelectedChanged, which calls onItemDragIdle.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        // 设置拖拽和滑动方向
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN; // 允许上下拖拽
            int swipeFlags = 0; // 不允许滑动删除
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        // 拖拽时移动项
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Both positions are live binding positions. The helper itself reorders no data;
            // moving items and notifying the adapter is left to onItemMove overrides, and
            // returning true accepts every move.
            SwipeListLayoutHelperV2.this.onItemMove(viewHolder, viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
            return true;
        }

        // 拖拽结束时的状态变化
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // The idle state arrives when the dragged row is released, so the default
            // onItemDragIdle closes any menus left open during the drag.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                onItemDragIdle();
            }
        }

        // 滑动操作
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            // Any row may be a drop target, whatever its view type.
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true; // 启用长按拖拽
        }
    });

    public SwipeListLayoutHelperV2(AppCompatActivity activity) {
        super(activity);
    }

    public SwipeListLayoutHelperV2(Fragment fragment) {
        super(fragment);
    }

    public SwipeListLayoutHelperV2(AppCompatActivity activity, LifecycleRegistry lifecycleOwner) {
        super(activity, lifecycleOwner);
    }

    protected _Adapter<T, CONTENT_VH> adapter = null;
    @Override
    protected Adapter<T, SwipeVHV2<CONTENT_VH>> newAdapter() {
        // needAutoDisplay() is read once, when the adapter is built, and passed to the adapter's
        // constructor.
        return adapter = new _Adapter<T, CONTENT_VH>(needAutoDisplay()) {
            @Override
            public int getSwipeLayoutResourceId(int position) {
                return R.id.recyclerview_item_swipe_tcs_survey_libs_swipe_layout;
            }

            @Override
            protected SwipeVHV2<CONTENT_VH> createVH(@NonNull ViewGroup parent, int viewType) {
                return SwipeListLayoutHelperV2.this.newVH(parent, viewType);
            }

            @Override
            protected void bind(SwipeVHV2<CONTENT_VH> swipeVH, T instance) {
                SwipeListLayoutHelperV2.this.doBind(swipeVH, instance);
            }

            @Override
            public int getItemViewType(int position) {
                return SwipeListLayoutHelperV2.this.itemViewType(position);
            }
        };
    }

    protected abstract CONTENT_VH newItemContentVH(@NonNull ViewGroup parent, int viewType);

    @Override
    protected final SwipeVHV2<CONTENT_VH> newVH(@NonNull ViewGroup parent, int viewType) {
        RecyclerviewItemSwipeV2Binding itemLayoutBinding = RecyclerviewItemSwipeV2Binding.inflate(LayoutInflater.from(contextWrap.context()), parent, false);
        CONTENT_VH content_holder = newItemContentVH(itemLayoutBinding.contentLayout, viewType);
        itemLayoutBinding.contentLayout.addView(content_holder.itemView);

        // The menu is built once per holder from menuOption() and foldModel(), so every row shares
        // the same buttons regardless of item.
        itemLayoutBinding.menuLayout.bindMenu(menuOption(), foldModel());
        // Registers the menu layout to receive reveal progress for the child with id menu_layout
        // as the surface slides.
        itemLayoutBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.addRevealListener(R.id.menu_layout, itemLayoutBinding.menuLayout);
        itemLayoutBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
                // Unlike the V1 helper, the hooks receive the SwipeLayout that changed.
                onMenuOpen(layout);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                onMenuClosed(layout);
            }
        });

        return new SwipeVHV2<CONTENT_VH>(itemLayoutBinding, content_holder);
    }

    protected abstract void onItemClicked(int position, T instance);

    protected abstract void doBindContent(CONTENT_VH content_vh, T instance);

    protected boolean isSwipeAble(T instance) {
        return true;
    }

    /**
     * Defaults: no auto-open hint, no dragging, no fold mode and an empty menu.
     */
    protected boolean needAutoDisplay() {
        return false;
    }

    protected boolean isDragAble() {
        return false;
    }

    /**
     * Called for each step of a drag with the dragged holder and its from and to positions; the
     * default does nothing.
     */
    protected void onItemMove(RecyclerView.ViewHolder holder, int from, int to) {

    }

    protected void onItemDragIdle() {
        if(adapter != null) {
            adapter.mItemManger.closeAllItems();
        }
    }

    protected boolean foldModel() {
        return false;
    }

    protected MenuButton[] menuOption() {
        return new MenuButton[]{};
    }


    @Override
    protected final void doBind(SwipeVHV2<CONTENT_VH> holder, T instance) {

        doBindContent(holder.content_vh, instance);
        // Registers the row with the swipe manager under the item's current index rather than the
        // holder's adapter position.
        adapter.mItemManger.bindView(holder.itemBinding.getRoot(), indexOf(instance));
        // With click-to-close, a tap on the surface of an open row closes the menu.
        holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.setClickToClose(true);
        // Both tags hold the item's index at bind time, so code holding only these views can find
        // the row.
        holder.itemBinding.menuLayout.setTag(indexOf(instance));
        holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.setTag(indexOf(instance));
        holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.getSurfaceView().setOnClickListener((view)->{
            onItemClicked(indexOf(instance), instance);
        });

        // Reset on each bind because recycled rows may carry the previous item's setting.
        holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.setSwipeEnabled(isSwipeAble(instance));

    }


    /**
     * Both only report onMenuClosed for the given layout; neither closes or removes the layout
     * itself.
     */
    public void completeDel(SwipeLayout view) {
        onMenuClosed(view);
    }

    public void completeInsert(SwipeLayout view) {
        onMenuClosed(view);
    }


    protected void onMenuOpen(SwipeLayout view) {

    }

    protected void onMenuClosed(SwipeLayout view) {

    }

    public void closeAllMenu() {
        if(adapter != null) {
            adapter.mItemManger.closeAllItems();
        }
    }

    /**
     * Adapter base that delegates the swipe interfaces to its own manager and can run a one-time
     * open-and-close hint on the first row.
     */
    protected static abstract class
            _Adapter<T, CONTENT_VH extends RecyclerView.ViewHolder>
            extends Adapter<T, SwipeVHV2<CONTENT_VH>>
            implements SwipeItemMangerInterface, SwipeAdapterInterface
    {

        /**
         * One-shot flag for the whole adapter life: once the hint has been scheduled it never runs
         * again, even after the data changes.
         */
        private boolean isInit = true;
        private boolean needAutoDisplay = false;
        public _Adapter(boolean needAutoDisplay) {
            this.needAutoDisplay = needAutoDisplay;
        }
        @Override
        public void onViewAttachedToWindow(@NonNull SwipeVHV2<CONTENT_VH> holder) {
            super.onViewAttachedToWindow(holder);
            // The hint runs only when enabled and only for the holder at adapter position 0, the
            // first time such a holder attaches.
            if(isInit && needAutoDisplay && (holder.getAdapterPosition() == 0)) {
                isInit = false;
                // Waiting for a global layout ensures the row has been measured before the swipe
                // layout is opened.
                holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.open();
                        // The row is opened at once and closed 1000 ms later, giving a one-second
                        // peek at the menu.
                        holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.itemBinding.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout.close();
                            }
                        }, 1000);

                        // Removing the listener stops the hint from repeating on later layouts.
                        // The older method name is used below API 16, where the newer one does not
                        // exist.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            holder.itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
            }
        };
        /**
         * Field initializers run before the constructor body, so the manager exists before any
         * adapter callback.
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
