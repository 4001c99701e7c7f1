package com.solravo.utils;

import java.util.List;

/**
 * Hands a loaded list to the caller.
 */
public interface IOnListGetCallback<T> {

  void onGet(List<T> list);
}
