/*
 * Fragment that reports hidden and shown changes to a per-fragment visibility view model, and
 * exposes that model's state as the Flow that SwitchMutableLiveData.ISwitch asks for.
 */
package com.solravo.fragment;

import androidx.fragment.app.Fragment;

import com.solravo.data.cache.FragmentVisibleViewModelKt;
import com.solravo.livedata.SwitchMutableLiveData;

import kotlinx.coroutines.flow.Flow;

public abstract class AbstractSwitchFragment extends Fragment implements SwitchMutableLiveData.ISwitch {

    private final FragmentVisibleViewModelKt.HolderInFragment holderInFragment
            =   new FragmentVisibleViewModelKt.HolderInFragment(this);

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Inverts the flag because the framework passes "hidden", while the view model tracks
        // "visible".
        holderInFragment.getViewModel().onVisibleChanged(!hidden);
    }

    @Override
    public Flow<Boolean> visibleFlow() {
        return holderInFragment.getViewModel().getVisibleStateFlow();
    }
}
