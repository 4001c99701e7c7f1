package com.solravo.utils;

import java.util.List;

/**
 * Receives a list.
 */
public interface IOnListGetCallback<T> {
  void onGet(List<T> list);
}
