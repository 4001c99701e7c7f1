package com.solravo.bean;

/**
 * The answer to a share: the share code is its "data".
 */
public class CodeShareBean {
    private String data;

    public String getData() {
        return data;
    }
}
