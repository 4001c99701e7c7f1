/*
 * Gives an activity or fragment access to a job collection held by a scoped view model, and passes
 * each change on to listeners registered here. The constructor that runs picks the holder. A
 * lifecycle observer then subscribes one forwarding observer to the view model on create. data()
 * and the replay in observer() read the view model's current value.
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CachedJobKt {
    private val holderInActivity: JobCollectViewModelKt.HolderInActivity?
    private val holderInFragment: JobCollectViewModelKt.HolderInFragment?
    private val viewModel get() = holderInActivity?.viewModel ?: holderInFragment?.viewModel ?: error("ViewModel is not initialized")

    /**
     * Throws until the view model holds a collection, so data() must wait for the first update.
     */
    private val cachedJobCollect get() = viewModel.cachedJobCollect ?: error("Road is not initialized")

    fun data(): CachedJob.JobCollect = cachedJobCollect

    constructor(activity: FragmentActivity) {
        holderInActivity = JobCollectViewModelKt.HolderInActivity(activity)
        holderInFragment = null
        // If the lifecycle is already past created, the lifecycle library dispatches onCreate as
        // soon as the observer is added, so late construction still subscribes.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel.observeJobCollect(observer::onChanged)
            }
        })
    }

    constructor(fragment: Fragment) {
        holderInFragment = JobCollectViewModelKt.HolderInFragment(fragment)
        holderInActivity = null
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel.observeJobCollect(observer::onChanged)
            }
        })
    }

    private val jobCollectObserverList: MutableList<CachedObserver<CachedJob.JobCollect>> = mutableListOf()
    private val observer = object : AbstractCachedObserver<CachedJob.JobCollect>(true) {
        override fun onChanged(isFirstTimeDataChanged: Boolean, t: CachedJob.JobCollect?) {
            // Passes the view model's flag and value unchanged to every listener, in registration
            // order.
            jobCollectObserverList.forEach { it.onChanged(isFirstTimeDataChanged, t) }
        }
    }

    fun observer(roadObserver: CachedObserver<CachedJob.JobCollect>) {
        // Duplicates are judged by equals and ignored, so no listener is stored or replayed twice.
        if (jobCollectObserverList.contains(roadObserver)) {
            return
        }
        jobCollectObserverList.add(roadObserver)
        // A late listener gets the current value at once, marked as a first change; with no value
        // yet, it waits for the next forwarded update.
        viewModel.cachedJobCollect?.let {
            roadObserver.onChanged(true, it)
        }
    }
}
