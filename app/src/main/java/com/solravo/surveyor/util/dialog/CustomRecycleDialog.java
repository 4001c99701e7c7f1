/*
 * A selection dialog that shows a title, a vertical list of strings with one highlighted entry
 * and, optionally, a free-text field, and reports the user's choice when confirm is pressed. The
 * Builder inflates the layout as soon as it is constructed. Its setters store the settings,
 * build() wires the adapter, text watcher and buttons from them, and show() resets the selection.
 * The chosen row lives in the static selectedIndex, which every instance shares and which clicks,
 * typing, show() and build() all write. The confirm handler reads it to decide between a list item
 * and typed text. The static showDialog overloads wrap this sequence and pass the result to an
 * IClickCallback.
 */
package com.solravo.surveyor.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.device.ui.DividerItemDecoration;
import com.solravo.surveyor.adapter.CustomRecycleDialogAdapter;
import com.solravo.surveyorBase.R;
import com.solravo.ui.CleanableEditText;
import com.solravo.utils.SoftKeyUtils;

import java.util.List;

public class CustomRecycleDialog extends Dialog {

    /**
     * Set by Builder.build(); show() reads its defaultIndex to restore the selection.
     */
    public Builder builder;
    /**
     * Static, so one value is shared by every dialog: -1 means no list row is chosen, otherwise it
     * is an index into the builder's list. The confirm handler and the showDialog callback both
     * read it.
     */
    public static int selectedIndex;

    public CustomRecycleDialog(Context context) {
        super(context);
    }

    public CustomRecycleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // Resets the shared index so the confirm handler never sees a value left by another
        // dialog. Item clicks and typing also update builder.defaultIndex, so re-showing the same
        // dialog restores the last choice rather than the original one.
        if (builder != null) {
            selectedIndex = builder.defaultIndex;
        }
        super.show();
    }

    public static class Builder {

        private Context context;
        private CustomRecycleDialog dialog;
        private String title;
        private List<String> list;
        /**
         * -1 means nothing is preselected. build() does not check the range; the confirm handler
         * does, at click time.
         */
        private int defaultIndex = -1;
        private String defaultEditTextStr;
        private boolean isShowEditText;
        /**
         * Stays 0 (text) unless set; build() only acts on 1 and 2.
         */
        private int inputFormat;

        private OnConfirmClickListener confirmBtnClickListener;
        /**
         * Per Builder, so each dialog calls only the listener set on its own Builder.
         */
        private OnItemClickListener onItemClickListener;

        private View layoutView;
        private TextView tv_title;
        private TextView tv_determine;
        private TextView tv_cancel;
        private CleanableEditText et_input;
        private LinearLayout ll_input;

        private RecyclerView recyclerView;

        //自定义输入格式---1.文本类型
        public static int INPUT_TYPE_TEXT = 0;
        //自定义输入格式---2.小数类型
        public static int INPUT_TYPE_DECIMAL = 1;
        //自定义输入格式---3.整数类型
        public static int INPUT_TYPE_INTEGER = 2;

        public CustomRecycleDialogAdapter adapter;

        /**
         * The layout is inflated and its views are looked up here, so setters that touch views,
         * such as the title and button texts, can apply them at once.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new CustomRecycleDialog(context, R.style.gif_dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutView = inflater.inflate(R.layout.layout_recycle_dialog, null);
            dialog.addContentView(layoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tv_title = layoutView.findViewById(R.id.tv_title);
            tv_determine = layoutView.findViewById(R.id.tv_determine);
            tv_cancel = layoutView.findViewById(R.id.tv_cancel);
            ll_input = layoutView.findViewById(R.id.ll_input);
            et_input = layoutView.findViewById(R.id.et_input);
            recyclerView = layoutView.findViewById(R.id.recyclerView);
        }

        /**
         * The title string is stored as well as displayed, because build() decides the title's
         * visibility from it and the confirm toast appends it.
         */
        public Builder setTitle(@StringRes int resources) {
            this.title = context.getString(resources);
            tv_title.setText(resources);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            tv_title.setText(title);
            return this;
        }

        public Builder setConfirmText(@StringRes int resources) {
            // Making the button visible here means the confirm and cancel buttons appear only when
            // their text is set.
            this.tv_determine.setVisibility(View.VISIBLE);
            this.tv_determine.setText(resources);
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.tv_determine.setVisibility(View.VISIBLE);
            this.tv_determine.setText(confirmText);
            return this;
        }

        public Builder setCancelText(@StringRes int resources) {
            this.tv_cancel.setVisibility(View.VISIBLE);
            this.tv_cancel.setText(resources);
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.tv_cancel.setVisibility(View.VISIBLE);
            this.tv_cancel.setText(cancelText);
            return this;
        }

        public Builder setShowEditText(boolean isShowEditText) {
            // Only stored; build() applies it, so it has to be set before build().
            this.isShowEditText = isShowEditText;

            return this;
        }

        public Builder setItemClickListener(OnItemClickListener onClickListener) {
            this.onItemClickListener = onClickListener;
            return this;
        }

        public Builder setListData(List<String> list, int defaultIndex) {
            // The list is kept by reference, not copied, so addItemData adds to the caller's list.
            // The index is also used as the adapter's initial highlight.
            this.list = list;
            this.defaultIndex = defaultIndex;
            return this;
        }

        /**
         * Requires setListData first, because list is null until then. Before build() only the
         * list grows; after build() the adapter is refreshed too.
         */
        public Builder addItemData(String itemName) {
            this.list.add(itemName);
            if (adapter != null) {
                adapter.setUpdateData(list);
            }
            return this;
        }


        public Builder setConfirmClickListener(OnConfirmClickListener confirm_btnClickListener) {
            this.confirmBtnClickListener = confirm_btnClickListener;
            return this;
        }

        public Builder setInputFormat(int format) {
            this.inputFormat = format;
            return this;
        }

        public Builder setDefaultEditTextStr(String defaultStr) {
            this.defaultEditTextStr = defaultStr;
            return this;
        }


        /**
         * Reads the list, the edit-text flag, the default text, the input format and the title at
         * this point, so those must be set before it runs. The two listeners are read only when a
         * click happens.
         */
        public CustomRecycleDialog build() {
            dialog.builder = this;
            if (list != null) {
                // The adapter exists only when a list was given; the text watcher's list != null
                // guard relies on this to avoid a null adapter.
                adapter = new CustomRecycleDialogAdapter(context, list, defaultIndex);
                selectedIndex = defaultIndex;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(context,
                        R.drawable.rv_list_divider_1_0d000000_58)));
                recyclerView.setAdapter(adapter);
                // A row click writes both the shared index and defaultIndex. Clearing the input
                // afterwards fires the watcher with empty text, which it ignores, so the new
                // selection survives.
                adapter.setOnClickListener(position -> {
                    CustomRecycleDialog.selectedIndex = position;
                    defaultIndex = position;
                    String value = list.get(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(position, value);
                    }
                    et_input.setText("");
                });
            }

            if (isShowEditText) {
                ll_input.setVisibility(View.VISIBLE);
                // The default text is pre-filled only when no row is preselected, so the two never
                // compete. The watcher is attached below, after this call, so the pre-fill does
                // not trigger it.
                if (defaultIndex == -1) {
                    et_input.setText(defaultEditTextStr);
                }
            } else {
                selectedIndex = defaultIndex;
                ll_input.setVisibility(View.GONE);
            }

            et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Typing into a list dialog clears the row choice in all three places:
                    // defaultIndex, the shared index and the adapter highlight. This makes typed
                    // text and a list choice mutually exclusive.
                    if (!TextUtils.isEmpty(editable) && list != null) {
                        defaultIndex = -1;
                        selectedIndex = -1;
                        adapter.setPosition(defaultIndex);
                    }
                }
            });

            // A value of 1 allows decimals and 2 allows digits only. Any other value, including
            // INPUT_TYPE_TEXT, keeps the layout's own input type.
            switch (inputFormat) {
                case 1:
                    //小数自定义输入格式
                    et_input.setInputType(
                            InputType.TYPE_CLASS_NUMBER
                                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case 2:
                    //整型自定义输入格式
                    et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            // The title row is hidden when no non-empty title was set.
            if (title != null && !TextUtils.isEmpty(title)) {
                tv_title.setText(title);
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            // Without the edit field, an empty list calls OnItemsEmpty and closes the dialog. An
            // index outside the list calls OnNothingSelected and returns early, so the dialog
            // stays open. Otherwise the chosen item is passed on; for example, index 2 in a
            // three-item list passes list.get(2).
            tv_determine.setOnClickListener(v -> {
                if (!isShowEditText) {
                    if (confirmBtnClickListener != null) {
                        if (list.isEmpty()) {
                            confirmBtnClickListener.OnItemsEmpty();
                        } else {
                            if (selectedIndex < 0 || selectedIndex >= list.size()) {
                                confirmBtnClickListener.OnNothingSelected();
                                return;
                            } else {
                                confirmBtnClickListener.OnConfirmClick(list.get(selectedIndex));
                            }
                        }
                    }
                } else {
                    // With nothing chosen and nothing typed, a toast naming the title is shown and
                    // the dialog stays open.
                    if (selectedIndex == -1 && TextUtils.isEmpty(et_input.getText().toString())) {
                        ToastUtils.showShort("请选择或输入自定义" + title);
                        return;
                    }
                    if (confirmBtnClickListener != null) {
                        // A row choice with an empty field follows the same path as the list-only
                        // case.
                        if (selectedIndex != -1 && TextUtils.isEmpty(et_input.getText().toString())) {
                            if (list.isEmpty()) {
                                confirmBtnClickListener.OnItemsEmpty();
                            } else {
                                if (selectedIndex < 0 || selectedIndex >= list.size()) {
                                    confirmBtnClickListener.OnNothingSelected();
                                    return;
                                } else {
                                    confirmBtnClickListener.OnConfirmClick(list.get(selectedIndex));
                                }
                            }
                        } else if (selectedIndex == -1 && !TextUtils.isEmpty(et_input.getText().toString())) {
                            confirmBtnClickListener.OnConfirmClick(et_input.getText().toString());
                        }
                    }
                }
                // Every path that does not return early closes the dialog and hides the keyboard.
                dialog.dismiss();
                SoftKeyUtils.hideSoftKey();
            });

            tv_cancel.setOnClickListener(v -> {
                dialog.dismiss();
                SoftKeyUtils.hideSoftKey();
            });

            dialog.setContentView(layoutView);
            return dialog;
        }
    }

    /**
     * 点击接口
     */
    public interface OnItemClickListener {
        /**
         * item 点击
         *
         * @param position   点击的位置
         * @param itemString 点击的值
         */
        void OnItemClick(int position, String itemString);
    }

    /**
     * 确定按钮点击接口
     */
    public interface OnConfirmClickListener {

        /**
         * 确定按钮点击
         *
         * @param determineText 自定义输入框的值
         */
        void OnConfirmClick(String determineText);

        /**
         * 未选中
         */
        void OnNothingSelected();

        /**
         * 空数据
         */
        void OnItemsEmpty();
    }

    /**
     * Receives the shared index and the confirmed string. For typed text the index is -1.
     */
    public interface IClickCallback {
        public void onItemSelected(int position, String value);
    }

    /**
     * Same as the full overload, with no default text for the input field.
     */
    public static void showDialog(Context context,
                                  @StringRes int titleRes,
                                  List<String> list, int defaultIndex,
                                  int inputType,
                                  boolean isShowEditText,
                                  IClickCallback callback) {
        showDialog(context, titleRes, list, defaultIndex, inputType,
                isShowEditText, "", callback);
    }

    /**
     * Confirm passes the shared index with the string: a list choice gives (index, item) and typed
     * text gives (-1, text). The empty-list and nothing-selected callbacks do nothing, so in those
     * cases the callback is never called. show() resets the shared index from the given default
     * before any click.
     */
    public static void showDialog(Context context,
                                  @StringRes int titleRes,
                                  List<String> list, int defaultIndex,
                                  int inputType,
                                  boolean isShowEditText,
                                  String defaultEditTextStr,
                                  IClickCallback callback) {
        Builder builder = new Builder(context);
        // The adapter's click handler has already stored the position before this listener runs,
        // so this only repeats it.
        builder.setItemClickListener((position, value) -> selectedIndex = position);
        builder.setConfirmClickListener(new OnConfirmClickListener() {
            @Override
            public void OnItemsEmpty() {

            }

            @Override
            public void OnConfirmClick(String determineText) {
                callback.onItemSelected(selectedIndex, determineText);
            }

            @Override
            public void OnNothingSelected() {

            }
        });
        builder.setTitle(context.getString(titleRes));
        builder.setConfirmText(R.string.confirm);
        builder.setCancelText(R.string.cancel);
        builder.setShowEditText(isShowEditText);
        builder.setDefaultEditTextStr(defaultEditTextStr);
        builder.setInputFormat(inputType);
        builder.setListData(list, defaultIndex);
        builder.build().show();
    }

    /**
     * The parameter named selectedIndex shadows the static field; this passes the parameter.
     * INPUT_TYPE_TEXT leaves the layout's input type unchanged.
     */
    public static void showDialog(Context context,
                                  @StringRes int titleRes,
                                  List<String> list, int selectedIndex,
                                  boolean isShowEditText,
                                  IClickCallback callback) {
        showDialog(context, titleRes, list, selectedIndex, Builder.INPUT_TYPE_TEXT,
                isShowEditText, "", callback);
    }

    /**
     * Same as the full overload, with the text input type.
     */
    public static void showDialog(Context context,
                                  @StringRes int titleRes,
                                  List<String> list, int selectedIndex,
                                  boolean isShowEditText,
                                  String defaultEditTextStr,
                                  IClickCallback callback) {
        showDialog(context, titleRes, list, selectedIndex, Builder.INPUT_TYPE_TEXT,
                isShowEditText, defaultEditTextStr, callback);
    }
}
