package com.solravo.data.cache;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A cache that lives as long as the screen whose lifecycle it is given, and observes its sources
 * under that lifecycle.
 */
public abstract class CacheHelper implements LifecycleOwner {

  private final Lifecycle lifecycle;

  protected CacheHelper(Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }
}
