/*
 * Holds the outcome of generating a side slope. The SCS constructor marks it valid with an empty
 * message, while the other stores the flag and message it is given and no SCS.
 */
package com.solravo.logic.bean;

import cn.fenralio.surveyor.model.side.SCS;

/**
 * A generated gradual side slope, or why it could not be generated.
 */
public class ScsMatchingGenerateResult {
    private final boolean valid;
    private final String errorMsg;
    private final SCS scs;

    public ScsMatchingGenerateResult(SCS scs) {
        this.valid = true;
        this.errorMsg = "";
        this.scs = scs;
    }

    /**
     * getScs returns null for any result built here, whatever valid says.
     */
    public ScsMatchingGenerateResult(boolean valid, String errorMsg) {
        this.valid = valid;
        this.errorMsg = errorMsg;
        this.scs = null;
    }

    public boolean isValid() { return valid; }
    public String getErrorMsg() { return errorMsg; }
    public SCS getScs() { return scs; }
}
