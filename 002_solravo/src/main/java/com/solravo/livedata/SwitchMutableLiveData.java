package com.solravo.livedata;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;

/**
 * Live data whose owner can be switched on and off; the switch tells whether the owner is
 * visible.
 */
public class SwitchMutableLiveData<T> extends MutableLiveData<T> {
    public interface ISwitch {
        Flow<Boolean> visibleFlow();
    }
}
