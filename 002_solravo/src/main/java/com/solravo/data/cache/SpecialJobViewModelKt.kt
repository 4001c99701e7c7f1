package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.solravo.data.surveyor.designdata.job.JobRecord
import com.solravo.utils.IOnSingleGetCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpecialJobViewModelKt : ViewModel() {
    val cachedJob: JobRecord?
        get() = _jobRecord

    private var _jobRecord: JobRecord? = null
    /**
     * Sets the cache before switching threads, so the observer already sees the new value through
     * cachedJob.
     */
    suspend fun updateCache(jobRecord: JobRecord?, jobObserver: IOnSingleGetCallback<JobRecord>?) {
        _jobRecord = jobRecord
        // The observer update always runs on the main thread, whatever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            updateCacheObserver(
                callback = jobObserver,
                holderViewModel = this@SpecialJobViewModelKt
            )
        }
    }

    fun observeSpecialJob(jobId: String? = null, jobObserver: IOnSingleGetCallback<JobRecord>?) {
        // Runs in viewModelScope, so observation is cancelled when this ViewModel is cleared.
        this.viewModelScope.launch {
            observeSpecialJobFlow(
                projectId = jobId,
                holderViewModel = this@SpecialJobViewModelKt,
                callback = jobObserver
            )
        }
    }

    /**
     * Uses the fragment's own store, so this instance is not shared with the host activity.
     */
    class HolderInFragment(fragment: Fragment) {
        private val viewModelDelegate = fragment.createViewModelLazy(
            viewModelClass = SpecialJobViewModelKt::class,
            storeProducer = {
                fragment.viewModelStore
            }
        )

        val viewModel: SpecialJobViewModelKt
            get() = viewModelDelegate.value
    }

    /**
     * Uses the activity's store, so all holders built on one activity get the same instance.
     */
    class HolderInActivity(activity: FragmentActivity) {
        private val viewModelDelegate = ViewModelLazy(
            viewModelClass = SpecialJobViewModelKt::class,
            storeProducer = {
                activity.viewModelStore
            },
            factoryProducer = {
                activity.defaultViewModelProviderFactory
            },
            extrasProducer = {
                activity.defaultViewModelCreationExtras
            }
        )

        val viewModel: SpecialJobViewModelKt
            get() = viewModelDelegate.value
    }
}
