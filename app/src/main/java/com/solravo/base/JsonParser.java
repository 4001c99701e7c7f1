package com.solravo.base;

/**
 * Reads the "data" text of a share-code answer: the encrypted payload becomes its JSON text.
 */
public class JsonParser {

    public static String parse(String data) throws Exception {
        return DecryptUtils.normalDecrypt(data);
    }
}
