package com.solravo.utils;

import android.util.Log;

/**
 * Loads the native licence engine that the SDK's native methods live in. The engine is not part
 * of this build: when it is missing, every native call fails and nothing is licensed.
 */
public class BaseSoInitUtils {
    static {
        try {
            System.loadLibrary("solravosdk");
        } catch (UnsatisfiedLinkError e) {
            Log.w("BaseSoInitUtils", "licence engine not available", e);
        }
    }
}
