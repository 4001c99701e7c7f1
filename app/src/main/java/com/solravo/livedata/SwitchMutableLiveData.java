package com.solravo.livedata;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;

/**
 * A MutableLiveData for values that follow a switchable owner, such as a fragment shown and hidden.
 */
public class SwitchMutableLiveData<T> extends MutableLiveData<T> {

  /** Something that is switched between visible and hidden. */
  public interface ISwitch {

    Flow<Boolean> visibleFlow();
  }
}
