/*
 * Shows a bottom sheet listing strings and reports the tapped one back through the Fragment Result
 * API. select serialises the items to JSON in the fragment's arguments, registers a result
 * listener on the given FragmentManager for the lifecycle owner, and shows the sheet.
 * onViewCreated reads the JSON back and fills the RecyclerView through ListLayoutHelper. A tap
 * puts the item's id and string into a result Bundle under a fixed request key and dismisses the
 * sheet, which triggers the caller's callback.
 */
package com.solravo.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.list.ListLayoutHelper;
import com.solravo.surveyorBase.databinding.FragmentBottomPopupSelectLayoutBinding;
import com.solravo.surveyorBase.databinding.LayoutListItemSimpleText15spBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 字符串列表选择弹窗
 */
public class StringListBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Request key shared by the listener in select and by setFragmentResult in onSelected. Both
     * must use the same value or the callback never fires.
     */
    private static final String KEY_REQUEST_SELECT = "__SELECT__";

    /**
     * Result Bundle key for the chosen item's string; KEY_ID below holds its int id.
     */
    private static final String KEY_String = "__SELECT_TYPE__";

    private static final String KEY_ID = "_select id";

    /**
     * Argument key for the JSON-encoded item list.
     */
    private static final String KEY_CONTENT = "KEY_CONTENT";

    /**
     * Public and empty, so the FragmentManager can recreate the sheet; select supplies the
     * arguments.
     */
    public StringListBottomSheetFragment() {
    }

    /**
     * Null until onCreateView runs, so recyclerView() in the list helper returns null before the
     * view exists.
     */
    private FragmentBottomPopupSelectLayoutBinding binding = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBottomPopupSelectLayoutBinding.inflate(inflater, container, false);
        binding.cancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    private void onSelected(Item item) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_String, item.getString());
        bundle.putInt(KEY_ID, item.getId());
        // The parent FragmentManager is the one passed to select, because show() attached the
        // sheet to it, so the listener registered there receives this result.
        getParentFragmentManager().setFragmentResult(KEY_REQUEST_SELECT, bundle);
        dismiss();
    }

    public static void select(@NonNull FragmentManager fragmentManager, @NonNull LifecycleOwner lifecycleOwner,
                              List<Item> list, IOnSelectCallback surveyorCycleSelectCnb) {
        StringListBottomSheetFragment fragment = new StringListBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, fromList(list));
        // Registering again under the same request key replaces the earlier listener, so only the
        // latest select call's callback gets results. The listener is bound to lifecycleOwner's
        // lifecycle.
        fragmentManager.setFragmentResultListener(KEY_REQUEST_SELECT, lifecycleOwner, (requestKey, result) -> {
            if (KEY_REQUEST_SELECT.equals(requestKey)) {
                // A new Item is rebuilt from the Bundle, so the caller receives a copy rather than
                // the instance from the list.
                surveyorCycleSelectCnb.onSurveyorCycleSelected(new Item(result.getInt(KEY_ID), result.getString(KEY_String)));
            }
        });
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, StringListBottomSheetFragment.class.getName());
    }

    /**
     * Binds each Item's string to a text row, sends row clicks to onSelected and turns off item
     * dividers.
     */
    private final ListLayoutHelper<Item, VH> listLayoutHelper = new ListLayoutHelper<>(this) {
        @Override
        protected @NonNull
        VH newVH(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutListItemSimpleText15spBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        protected void doBind(VH holder, Item instance) {
            holder.binding.tv.setText(instance.getString());
            holder.binding.tv.setOnClickListener(v -> {
                onSelected(instance);
            });
        }

        @Override
        protected RecyclerView recyclerView() {
            return binding == null ? null : binding.recyclerView;
        }

        @Override
        protected boolean showItemDivider() {
            return false;
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog. Then the window sizing and
        // list setup are skipped.
        if (getDialog() == null) {
            return;
        }
        // Makes the sheet full width and lets its height follow the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // An empty list was stored as an empty string by fromList, and toList turns that back into
        // an empty list, so nothing is bound.
        List<Item> list = toList(bundle.getString(KEY_CONTENT));
        if (list == null || list.isEmpty()) {
            return;
        }
        listLayoutHelper.onDataChanged(list);
    }

    public static class VH extends RecyclerView.ViewHolder {
        final LayoutListItemSimpleText15spBinding binding;

        public VH(@NonNull LayoutListItemSimpleText15spBinding masterBinding) {
            super(masterBinding.getRoot());
            binding = masterBinding;
        }
    }

    /**
     * The no-argument constructor lets Gson create instances when reading the JSON back.
     */
    public static class Item {
        private int id;
        private String string;

        public Item() {
        }

        public Item(int id, String string) {
            this.id = id;
            this.string = string;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }
    }


    private static final Gson gson = new Gson();


    /**
     * Null or empty input gives a new empty list. Otherwise the TypeToken keeps the List<Item>
     * element type so that Gson builds Item objects.
     */
    public static List<Item> toList(String string) {
        if (string == null || string.isEmpty()) {
            return new ArrayList<>();
        }
        Type collectionType = new TypeToken<List<Item>>() {
        }.getType();
        return gson.fromJson(string, collectionType);
    }


    /**
     * Null and empty lists both encode to an empty string, which toList maps back to an empty
     * list, so the round trip never yields null.
     */
    public static String fromList(List<Item> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return gson.toJson(list);
    }

    /**
     * Receives the Item rebuilt from the result Bundle.
     */
    public interface IOnSelectCallback {
        void onSurveyorCycleSelected(Item item);
    }
}
