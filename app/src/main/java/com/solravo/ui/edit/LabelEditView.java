/*
 * Shows a label above two edit fields, one for text and one for numbers, of which only one is
 * visible, chosen once in init from the is-num attribute. Every read, write, hint, error and
 * enabled call goes to the visible field through currentEdit. Attributes also set a rejected value
 * with its tip, whether empty input is allowed, and the value returned for empty input. getText
 * applies these rules when read, and the shared text watcher applies the same rules while the user
 * types.
 */
package com.solravo.ui.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.LabelValueEditLayoutBinding;
import com.solravo.utils.SimpleTextWatcher;
import com.solravo.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class LabelEditView extends FrameLayout {
    /**
     * Fixed by init; picks the field that is shown and that currentEdit returns.
     */
    private boolean isNum = false;
    private LabelValueEditLayoutBinding binding;
    /**
     * Input equal to this exact string makes getText return an empty string and shows
     * invalidateTips if set; null turns the check off.
     */
    private String invalidateValue = null;
    private String invalidateTips = null;
    private boolean canEmpty = true;
    /**
     * Returned by getText for empty input when canEmpty is true; a null here gives an empty string
     * instead.
     */
    private String emptyValue = null;

    public LabelEditView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LabelEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LabelEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LabelEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        binding = LabelValueEditLayoutBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With null attrs, as from the one-argument constructor, every getter below returns its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelEditView);
        isNum = typedArray.getBoolean(R.styleable.LabelEditView_label_edit_is_num, false);
        String labelString = typedArray.getString(R.styleable.LabelEditView_label_edit_label);
        binding.label.setText(labelString);
        String hintString = typedArray.getString(R.styleable.LabelEditView_label_edit_hint);
        // Both fields get the hint, the watcher and the enabled state, so either would work if
        // shown, but only the one matching isNum is visible.
        binding.etString.setVisibility(isNum ? GONE : VISIBLE);
        binding.etNum.setVisibility(isNum ? VISIBLE : GONE);
        binding.etString.setHint(hintString);
        binding.etNum.setHint(hintString);
        invalidateValue = typedArray.getString(R.styleable.LabelEditView_label_edit_invalidate_value);
        invalidateTips = typedArray.getString(R.styleable.LabelEditView_label_edit_invalidate_tips);
        canEmpty = typedArray.getBoolean(R.styleable.LabelEditView_label_edit_can_empty, true);
        emptyValue = typedArray.getString(R.styleable.LabelEditView_label_edit_empty_value);
        // One watcher serves both fields; it reports its errors on currentEdit, which is the
        // visible one.
        binding.etString.addTextChangedListener(textWatcher);
        binding.etNum.addTextChangedListener(textWatcher);
        boolean editable = typedArray.getBoolean(R.styleable.LabelEditView_label_edit_editable, true);
        binding.etString.setEnabled(editable);
        binding.etNum.setEnabled(editable);
        typedArray.recycle();
    }

    private MaterialEditText currentEdit() {
        return isNum ? binding.etNum : binding.etString;
    }

    public void setError(String error) {
        currentEdit().setError(error);
    }

    public void setError(@StringRes int error) {
        currentEdit().setError(getContext().getString(error));
    }

    @NonNull
    public String getText() {
        // Example: with canEmpty true and emptyValue "0", blank input returns "0"; with
        // invalidateValue "-" and input "-", the field shows the tip and the call returns "".
        Editable editable = currentEdit().getText();
        String value = editable == null ? null : editable.toString();
        if (StringUtil.isEmpty(value)) {
            if (canEmpty) {
                return emptyValue == null ? "" : emptyValue;
            } else {
                // The empty string here matches what an allowed empty input with no emptyValue
                // returns; only the error on the field tells the two cases apart.
                currentEdit().setError(getContext().getString(R.string.cannot_be_empty));
                return "";
            }
        } else {
            if (invalidateValue != null && invalidateValue.equals(value)) {
                if (invalidateTips != null) {
                    currentEdit().setError(invalidateTips);
                }
                return "";
            }
            return value;
        }
    }

    @NonNull
    public String getText(@Nullable IChecker checker) {
        String string = getText();
        if (checker == null) {
            return string;
        }
        String error = checker.check(string);
        if (StringUtil.isEmpty(error)) {
            return string;
        }


        currentEdit().setError(error);
        return "";
    }

    public void setHint(String hintString) {
        currentEdit().setHint(hintString);
    }


    public void setText(String string) {
        currentEdit().setText(string);
    }


    @Override
    public void setEnabled(boolean enable) {
        // Acts only on the visible edit field, and isEnabled reads that same field back.
        currentEdit().setEnabled(enable);
    }

    public boolean isEnabled() {
        return currentEdit().isEnabled();
    }


    /**
     * Sets an error for empty input when canEmpty is false, or for input equal to invalidateValue
     * when a tip exists; it never clears an error itself.
     */
    private final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtil.isEmpty(s.toString()) && !canEmpty) {
                currentEdit().setError(getContext().getString(R.string.cannot_be_empty));
                return;
            }

            String text = s.toString();
            if (invalidateValue != null && invalidateValue.equals(text)) {
                if (invalidateTips != null) {
                    currentEdit().setError(invalidateTips);
                }
            }
        }
    };

    /**
     * Returns an error message for the text, or a value StringUtil.isEmpty accepts to let it
     * through.
     */
    public interface IChecker {
        String check(String text);
    }
}
