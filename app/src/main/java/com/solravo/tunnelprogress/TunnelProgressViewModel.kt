/*
 * Each share method launches a coroutine in viewModelScope, which is cancelled when this ViewModel
 * is cleared.
 */
package com.solravo.tunnelprogress

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TunnelProgressViewModel : ViewModel() {
    class HolderInActivity(activity: AppCompatActivity) {
        /**
         * Lazy delegate: the first read must come after the activity is attached to its
         * application.
         */
        val viewModel: TunnelProgressViewModel by activity.viewModels()
    }

    fun shareTunnelProgress() {
        viewModelScope.launch {
        }
    }

    fun shareTunnelProgressList() {
        viewModelScope.launch {
        }
    }
}
