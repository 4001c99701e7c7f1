package com.solravo.data.cache;

import androidx.lifecycle.Observer;

/**
 * Receives the values of a cache, told whether a value is the first one it gets.
 */
public interface CachedObserver<T> extends Observer<T> {

  void onChanged(boolean isFirstTimeDataChanged, T t);
}
