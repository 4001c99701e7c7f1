package com.solravo.error;

import com.blankj.utilcode.util.ToastUtils;

/**
 * The outcome of an edit: success, or the error code that says why it was refused.
 */
public class SolraVoResult {
    private static final int SUCCESS = 0;
    private final int code;

    private SolraVoResult(int code) {
        this.code = code;
    }

    public static SolraVoResult success() {
        return new SolraVoResult(SUCCESS);
    }

    public static SolraVoResult error(int code) {
        return new SolraVoResult(code);
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    /** The error's message, "" on success. */
    public String describe() {
        return isSuccess() ? "" : SolraVoErrorCode.describe(code);
    }

    /** Shows the error's message; nothing on success. */
    public void toast() {
        if (!isSuccess()) {
            ToastUtils.showShort(describe());
        }
    }
}
