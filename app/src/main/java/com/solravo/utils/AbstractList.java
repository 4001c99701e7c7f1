package com.solravo.utils;

import java.util.List;

/**
 * The list view that adapters hold over their items.
 */
public abstract class AbstractList {

  public interface IList<T> {
    void addAll(List<T> list);

    void clear();

    T get(int index);

    T remove(int index);

    int size();
  }
}
