/*
 * Keeps the current coordinate system in a view model scoped to either an activity or a fragment,
 * and relays each change to listeners that register through observe. Each constructor creates one
 * holder for its owner and adds a lifecycle callback. When the owner is created, that callback
 * starts the view model's monitor, which feeds values into an internal observer. That observer
 * forwards each change, with its first-time flag, to every listener in registration order. Reading
 * the value before one is cached throws IllegalStateException, so callers can check isDataReady
 * first.
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solravo.coordlib.model.CoordinateSystem

class CachedCurrentCoordinateSystemKt {
    private val observer: AbstractCachedObserver<CoordinateSystem>
    private val coordinatorSystemObserverList = mutableListOf<CachedObserver<CoordinateSystem>>()
    private val holderInActivity: CurrentCoordinateSystemViewModelKt.HolderInActivity?
    private val holderInFragment: CurrentCoordinateSystemViewModelKt.HolderInFragment?

    private fun viewModel(): CurrentCoordinateSystemViewModelKt {
        // Resolves through the holder this instance's constructor created; each constructor leaves
        // the other holder null.
        return holderInActivity?.viewModel ?: holderInFragment?.viewModel ?: throw IllegalStateException("ViewModel is not initialized")
    }

    fun coordinateSystem(): CoordinateSystem {
        // Throws rather than returning null, so code that may run before the first value arrives
        // should check isDataReady first.
        return viewModel().getCachedCoordinateSystem() ?: throw IllegalStateException("CoordinateSystem is not initialized")
    }

    constructor(activity: FragmentActivity) {
        // Relays each change from the monitor to every registered listener; a listener added later
        // gets only later changes plus the cached replay in observe.
        observer = object : AbstractCachedObserver<CoordinateSystem>() {
            override fun onChanged(isFirstTimeDataChanged: Boolean, t: CoordinateSystem?) {
                coordinatorSystemObserverList.forEach { it.onChanged(isFirstTimeDataChanged, t) }
            }
        };
        holderInActivity = CurrentCoordinateSystemViewModelKt.HolderInActivity(activity)
        holderInFragment = null

        // The monitor starts in onCreate instead of in the constructor, so the view model's
        // monitoring begins only once the owner's lifecycle has reached created.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel().startCurrentProjectMonitor {
                    observer.onChanged(it)
                }
            }
        })
    }

    constructor(fragment: Fragment) {
        observer = object : AbstractCachedObserver<CoordinateSystem>() {
            override fun onChanged(isFirstTimeDataChanged: Boolean, t: CoordinateSystem?) {
                coordinatorSystemObserverList.forEach { it.onChanged(isFirstTimeDataChanged, t) }
            }
        };
        holderInFragment = CurrentCoordinateSystemViewModelKt.HolderInFragment(fragment)
        holderInActivity = null

        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel().startCurrentProjectMonitor {
                    observer.onChanged(it)
                }
            }
        })
    }

    /**
     * Registers a listener only once; a duplicate, judged by equals, is ignored and gets no second
     * replay.
     */
    fun observe(coordinateSystemCachedObserver: CachedObserver<CoordinateSystem>) {
        // Check for already added
        if (coordinatorSystemObserverList.contains(coordinateSystemCachedObserver)) {
            return
        }

        coordinatorSystemObserverList.add(coordinateSystemCachedObserver)

        // Send cached CoordinateSystem if exists
        viewModel().getCachedCoordinateSystem()?.let {
            // The replay is always flagged as first-time, so a late listener gets the cached value
            // as its first delivery.
            coordinateSystemCachedObserver.onChanged(true, it)
        }
    }

    fun isDataReady(): Boolean {
        return viewModel().getCachedCoordinateSystem() != null
    }

    fun isDataNotReady(): Boolean = !isDataReady()
}
