package com.solravo.data.cache;

/**
 * Turns plain value changes into onChanged(isFirstTimeDataChanged, value): the flag is true for
 * the first value passed on. Null values are passed on only when the observer accepts them.
 */
public abstract class AbstractCachedObserver<T> implements CachedObserver<T> {

  private final boolean acceptNull;
  private boolean changed;

  public AbstractCachedObserver() {
    this(false);
  }

  public AbstractCachedObserver(boolean acceptNull) {
    this.acceptNull = acceptNull;
  }

  @Override
  public void onChanged(T t) {
    if (t == null && !acceptNull) {
      return;
    }
    boolean isFirstTimeDataChanged = !changed;
    changed = true;
    onChanged(isFirstTimeDataChanged, t);
  }
}
