/*
 * Serializes any object to JSON with a fresh, default Gson.
 */
package com.solravo.utils;

import com.google.gson.Gson;

public class JsonUtils {

    public static String ObjectToJson(Object object) {
        return new Gson().toJson(object);
    }
}
