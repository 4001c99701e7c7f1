/*
 * Base fragment for a two-list picker: the left list shows the selected items and the right list
 * every listed item not selected, and a tap moves an item across through a FunctionConfigViewModel
 * that the subclass creates. On view creation the saved choice for configKey is read from the
 * local config table on a worker thread, resolved against allConfigs with defaultIds as fallback,
 * and posted to the view model on the main thread. The left list follows the view model's
 * LiveData, while the right list is recomputed from that selection through this fragment's IFilter
 * methods. saveConfig writes a selection back as a list of id strings.
 */
package com.solravo.ui.functionconfig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.data.base.config.LocalConfig;
import com.solravo.data.base.config.LocalConfigDao;
import com.solravo.data.converter.StringsConvert;
import com.solravo.data.database.AppDataBase;
import com.solravo.list.ListLayoutHelper;
import com.solravo.surveyorBase.databinding.InfoConfigItemBinding;
import com.solravo.utils.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class AbstractLeftRightSettingFragment extends Fragment implements IFilter {
    /**
     * Created lazily by infoConfigViewModel once an activity is attached; stays null until then.
     */
    private FunctionConfigViewModel infoConfigViewModel = null;

    /**
     * Built while the fragment is constructed, with this fragment as filter and no comparator, so
     * only items passing isValidate are listed, in allConfigs order.
     */
    private final InfoItemCollect itemCollect = new InfoItemCollect(allConfigs(), this, null);
    /**
     * A live view of the unselected items: every call rebuilds the list from itemCollect, so it
     * needs no refilling after a selection change.
     */
    private final ListLayoutHelper.ICollect<FunctionItem> unselectedCollect = unselectedCollect(itemCollect);

    /**
     * Left list: the selected items; tapping one unselects it.
     */
    private final ListLayoutHelper<FunctionItem, ItemVH> leftVHListLayoutHelper = new ListLayoutHelper<FunctionItem, ItemVH>(this) {
        @Override
        protected ItemVH newVH(@NonNull ViewGroup parent, int viewType) {
            return new ItemVH(InfoConfigItemBinding.inflate(AbstractLeftRightSettingFragment.this.getLayoutInflater(), parent, false));
        }

        @Override
        protected void doBind(ItemVH itemVH, FunctionItem instance) {
            // name is a string resource id, so this setText overload looks the text up.
            itemVH.itemBinding.tv.setText(instance.name);
            itemVH.itemView.setOnClickListener(v -> AbstractLeftRightSettingFragment.this.onItemUnselected(instance));
        }

        @Override
        protected RecyclerView recyclerView() {
            return AbstractLeftRightSettingFragment.this.leftRecyclerView();
        }

        @Override
        protected boolean showItemDivider() {
            return false;
        }
    };
    /**
     * Right list: items not selected; tapping one selects it.
     */
    private final ListLayoutHelper<FunctionItem, ItemVH> rightVHListLayoutHelper = new ListLayoutHelper<FunctionItem, ItemVH>(this) {
        @Override
        protected ItemVH newVH(@NonNull ViewGroup parent, int viewType) {
            return new ItemVH(InfoConfigItemBinding.inflate(AbstractLeftRightSettingFragment.this.getLayoutInflater(), parent, false));
        }

        @Override
        protected void doBind(ItemVH itemVH, FunctionItem instance) {
            itemVH.itemBinding.tv.setText(instance.name);
            itemVH.itemView.setOnClickListener(v -> AbstractLeftRightSettingFragment.this.onItemSelected(instance));
        }

        @Override
        protected RecyclerView recyclerView() {
            return AbstractLeftRightSettingFragment.this.rightRecyclerView();
        }

        @Override
        protected boolean showItemDivider() {
            return false;
        }
    };

    protected abstract RecyclerView leftRecyclerView();

    protected abstract RecyclerView rightRecyclerView();

    /**
     * onCreateView returns whatever this gives, each time the view is created.
     */
    protected abstract View contentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return contentView();
    }

    /**
     * Key of the config row read on view creation; saveConfig must get the same key for a saved
     * selection to be read back here.
     */
    public abstract String configKey();

    /**
     * Called from infoConfigViewModel with the host activity; a non-null result is kept for this
     * fragment's lifetime.
     */
    protected abstract FunctionConfigViewModel newViewModel(ComponentActivity activity);

    /**
     * Ids used when no stored id matches an item; negative ids are skipped.
     */
    protected abstract List<Integer> defaultIds();

    /**
     * Called once at construction to build the listed items and again on the worker thread to
     * resolve stored ids.
     */
    protected abstract Collection<FunctionItem> allConfigs();

    /**
     * InfoItemCollect uses this to leave selected items out of the right list; with no activity or
     * view model nothing counts as selected, so every listed item shows on the right.
     */
    @Override
    public final boolean isSelected(int id) {
        if (getActivity() == null) {
            return false;
        }
        FunctionConfigViewModel viewModel = infoConfigViewModel();
        if (viewModel == null) {
            return false;
        }

        return viewModel.isSelected(id);
    }

    /**
     * Does nothing without an activity or view model; otherwise the view model appends the item
     * unless its id is already selected, and the LiveData update redraws both lists.
     */
    protected void onItemSelected(FunctionItem item) {
        if (getActivity() == null) {
            return;
        }
        FunctionConfigViewModel viewModel = infoConfigViewModel();
        if (viewModel == null) {
            return;
        }
        viewModel.onItemSelected(item);
    }

    protected void onItemUnselected(FunctionItem item) {
        if (getActivity() == null) {
            return;
        }

        FunctionConfigViewModel viewModel = infoConfigViewModel();
        if (viewModel == null) {
            return;
        }

        viewModel.onItemUnselected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fetched on the main thread before the task starts, so the background result and the
        // observer use the same instance.
        FunctionConfigViewModel infoConfigViewModel = infoConfigViewModel();
        // The database read runs off the main thread; the result is posted back because
        // LiveData.setValue must be called on the main thread.
        ThreadPoolUtil.execute(() -> {
            LocalConfigDao configDao = AppDataBase.getInstance().localConfigDao();
            String configKey = configKey();
            LocalConfig configItem = configDao.findData(configKey);
            String config = configItem == null ? null : configItem.value;
            // Example: stored ids 3 and 7, with 7 absent from allConfigs, give just item 3; if no
            // id matches, defaultIds are used.
            List<FunctionItem> selectedItemList = FunctionListConfig.targetConfig(config, defaultIds(), allConfigs());
            ThreadPoolUtil.executeInMain(() -> {
                if (infoConfigViewModel != null) {
                    infoConfigViewModel.updateSelectedItem(selectedItemList);
                }
            });
        });
        if (infoConfigViewModel != null) {
            // Each selection change rebinds the left list to the new items and refreshes the right
            // list, whose content unselectedCollect derives from that same selection.
            infoConfigViewModel.selectedItem().observe(getViewLifecycleOwner(), items -> {
                leftVHListLayoutHelper.onDataChanged(items);
                rightVHListLayoutHelper.refreshList();
            });
        }
        // Bound once to the live unselected view; before the selection loads isSelected is false
        // for all, so the list starts with every listed item.
        rightVHListLayoutHelper.onDataChanged(unselectedCollect);
    }

    /**
     * Returns the cached view model, or null while no activity is attached, in which case nothing
     * is cached and a later call tries again.
     */
    private FunctionConfigViewModel infoConfigViewModel() {
        if (infoConfigViewModel != null) {
            return infoConfigViewModel;
        }

        if (getActivity() == null) {
            return null;
        }
        infoConfigViewModel = newViewModel(getActivity());
        return infoConfigViewModel;
    }


    /**
     * Does nothing if the view model or its selection is null; otherwise a worker thread turns
     * each non-null item's id into a string, joins them with StringsConvert and saves them under
     * key.
     */
    public static void saveConfig(String key, FunctionConfigViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        List<FunctionItem> selectedItems = viewModel.selectedItem().getValue();
        if (selectedItems == null) {
            return;
        }

        ThreadPoolUtil.execute(() -> {
            List<String> selectedIds = new ArrayList<>();
            for (FunctionItem item : selectedItems) {
                if (item == null) {
                    continue;
                }
                selectedIds.add(String.valueOf(item.id));
            }
            String value = StringsConvert.fromList(selectedIds);
            AppDataBase.getInstance().localConfigDao().save(LocalConfig.newItem(key, value));
        });
    }

    /**
     * size, get and indexOf each rebuild the unselected list, so results are always current but
     * each call walks every listed item.
     */
    private static ListLayoutHelper.ICollect<FunctionItem> unselectedCollect(InfoItemCollect collect) {

        return new ListLayoutHelper.ICollect<FunctionItem>() {
            @Override
            public int size() {
                List<FunctionItem> unselected = collect.unselectedIdList();
                return unselected.size();
            }

            @Override
            public FunctionItem get(int index) {
                List<FunctionItem> unselected = collect.unselectedIdList();
                return unselected.get(index);
            }

            @Override
            public int indexOf(FunctionItem s) {
                List<FunctionItem> unselected = collect.unselectedIdList();
                return unselected.indexOf(s);
            }

            @Override
            public void clear() {

            }
        };
    }

    /**
     * Holds the items that passed the filter's isValidate at construction and derives the
     * unselected ones on demand from the filter's isSelected.
     */
    private static final class InfoItemCollect {
        private final IFilter filter;
        private final List<FunctionItem> allItemList = new ArrayList<>();

        public InfoItemCollect(Collection<FunctionItem> allConfigs, IFilter filter, Comparator<FunctionItem> comparator) {
            this.filter = filter;
            for (FunctionItem item : allConfigs) {
                if (filter == null || filter.isValidate(item.id)) {
                    allItemList.add(item);
                }
            }
            if (comparator != null) {
                Collections.sort(allItemList, comparator);
            }
        }

        public int itemSize() {
            return allItemList.size();
        }

        /**
         * With a null filter nothing counts as selected, so every held item is returned.
         */
        public List<FunctionItem> unselectedIdList() {
            List<FunctionItem> result = new ArrayList<>();
            for (FunctionItem item : allItemList) {
                if (filter != null && filter.isSelected(item.id)) {
                    continue;
                }
                result.add(item);
            }
            return result;
        }

        /**
         * Returns the first held item with the id, or null if none has it.
         */
        public FunctionItem itemOf(int id) {
            for (FunctionItem item : allItemList) {
                if (item.id == id) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Keeps the binding so doBind can reach the text view.
     */
    public static class ItemVH extends RecyclerView.ViewHolder {
        final InfoConfigItemBinding itemBinding;

        public ItemVH(@NonNull InfoConfigItemBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }
    }

}
