package com.solravo.utils;

/**
 * Receives one value.
 */
public interface IOnSingleGetCallback<T> {
  void onGet(T t);
}
