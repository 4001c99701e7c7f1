/*
 * Holds the outcome of generating a cross-section. The TCS constructor marks it valid with an
 * empty message, while the other stores the flag and message it is given and no TCS.
 */
package com.solravo.logic.bean;

import cn.fenralio.surveyor.model.tcs.TCS;

/**
 * A generated gradual cross-section, or why it could not be generated.
 */
public class TcsMatchingGenerateResult {
    private final boolean valid;
    private final String errorMsg;
    private final TCS tcs;

    public TcsMatchingGenerateResult(TCS tcs) {
        this.valid = true;
        this.errorMsg = "";
        this.tcs = tcs;
    }

    /**
     * getTcs returns null for any result built here, whatever valid says.
     */
    public TcsMatchingGenerateResult(boolean valid, String errorMsg) {
        this.valid = valid;
        this.errorMsg = errorMsg;
        this.tcs = null;
    }

    public boolean isValid() { return valid; }
    public String getErrorMsg() { return errorMsg; }
    public TCS getTcs() { return tcs; }
}
