/*
 * Keeps the current job record in a view model scoped to an activity or a fragment, and relays
 * each change to listeners that register through observer. The constructor creates the matching
 * holder and subscribes to the view model's job stream when the owner is created. Incoming jobs
 * pass through one internal observer, which fans them out to every listener in the order they
 * registered. data() throws until the view model holds a cached job.
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solravo.data.surveyor.designdata.job.JobRecord

class CachedCurrentJobKt {
    private val observer: AbstractCachedObserver<JobRecord>
    private val holderInActivity: SpecialJobViewModelKt.HolderInActivity?
    private val holderInFragment: SpecialJobViewModelKt.HolderInFragment?
    private val roadObserverList = mutableListOf<CachedObserver<JobRecord>>()

    private fun viewModel(): SpecialJobViewModelKt {
        return holderInActivity?.viewModel
            ?: holderInFragment?.viewModel
            ?: throw IllegalStateException("ViewModel is not initialized")
    }

    /**
     * Throws when the view model has no cached job yet; data() passes that exception straight
     * through.
     */
    private fun cachedRoad(): JobRecord {
        return viewModel().cachedJob
            ?: throw IllegalStateException("Road is not initialized")
    }

    fun data(): JobRecord {
        return cachedRoad()
    }

    constructor(activity: FragmentActivity) {
        // Unlike the coordinate-system cache, this observer passes true to its base class; it
        // forwards each job to every listener.
        observer = object : AbstractCachedObserver<JobRecord>(true) {
            override fun onChanged(isFirstTimeDataChanged: Boolean, t: JobRecord?) {
                roadObserverList.forEach { it.onChanged(isFirstTimeDataChanged, t) }
            }
        }
        holderInActivity = SpecialJobViewModelKt.HolderInActivity(activity)
        holderInFragment = null

        // Job observation starts when the owner reaches created, so data() called before the view
        // model delivers a job throws.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel().observeSpecialJob {
                    observer.onChanged(it)
                }
            }
        })

    }

    constructor(fragment: Fragment) {
        observer = object : AbstractCachedObserver<JobRecord>(true) {
            override fun onChanged(isFirstTimeDataChanged: Boolean, t: JobRecord?) {
                roadObserverList.forEach { it.onChanged(isFirstTimeDataChanged, t) }
            }
        }
        holderInFragment = SpecialJobViewModelKt.HolderInFragment(fragment)
        holderInActivity = null

        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel().observeSpecialJob {
                    observer.onChanged(it)
                }
            }
        })
    }

    /**
     * Ignores a listener that is already in the list, so each listener is registered and replayed
     * at most once.
     */
    fun observer(roadObserver: CachedObserver<JobRecord>) {
        // Check for already added
        if (roadObserverList.contains(roadObserver)) {
            return
        }

        roadObserverList.add(roadObserver)

        // Send cached Road if exists
        viewModel().cachedJob?.let {
            // Replays the current job flagged as first-time, so a late listener starts from the
            // cached value.
            roadObserver.onChanged(true, it)
        }
    }

    fun isDataReady(): Boolean {
        // Lets callers check for a job before calling data(), which throws when none is cached.
        return viewModel().cachedJob != null
    }

    fun isDataNotReady(): Boolean = !isDataReady()
}
