/*
 * Shares a visibility flag through a StateFlow that starts as true; onVisibleChanged emits new
 * values from viewModelScope, and collectors read them via getVisibleStateFlow().
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FragmentVisibleViewModelKt : ViewModel() {
    private val mutableState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    fun onVisibleChanged(visible: Boolean) {
        viewModelScope.launch {
            mutableState.emit(visible)
        }
    }

    fun getVisibleStateFlow(): Flow<Boolean> {
        return mutableState
    }

    class HolderInFragment(fragment: Fragment) {
        val viewModel: FragmentVisibleViewModelKt by fragment.viewModels()
    }

    /**
     * This holder takes a Fragment but scopes the view model to its host activity, so all
     * fragments there share one state.
     */
    class HolderInActivity(activity: Fragment) {
        val viewModel: FragmentVisibleViewModelKt by activity.activityViewModels()
    }
}
