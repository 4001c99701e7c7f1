/*
 * Generic value supplier whose get() delegates to value(); @Keep shields it from shrinking.
 */
package com.solravo.utils;

import androidx.annotation.Keep;

@Keep
public interface IProvider<T> {
    T value();

    default T get() {
        return value();
    }
}
