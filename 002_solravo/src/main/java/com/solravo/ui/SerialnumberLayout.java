package com.solravo.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.solravo.utils.SimpleTextWatcher;

/**
 * The field of a six-digit share code: the code is handed on once all six digits are typed, or
 * as it stands when the keyboard's done key is pressed.
 */
public class SerialnumberLayout extends FrameLayout {

    public interface OnInputListener {
        void onInput(String code);
    }

    private static final int LENGTH = 6;
    private final EditText editText;
    private OnInputListener onInputListener;

    public SerialnumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == LENGTH) {
                    input();
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            input();
            return true;
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    private void input() {
        if (onInputListener != null) {
            onInputListener.onInput(editText.getText().toString());
        }
    }
}
