package com.solravo.utils;

/**
 * Hands one value to the caller once it is loaded.
 */
public interface IOnSingleGetCallback<T> {

  void onGet(T t);
}
