/*
 * Gives an activity or fragment a handle on a road collection kept in a scoped view model:
 * reading, listening, and editing through static calls on CachedRoadCollect. Each constructor
 * picks one holder and adds a lifecycle observer that subscribes a forwarding observer on create.
 * Edits take the view model's current project id or the loaded collection as context. Listeners
 * added through observe() get the present value replayed before later updates.
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import cn.fenralio.surveyor.model.base.Road

import com.solravo.data.surveyor.designdata.road.RoadRecord

class CachedRoadCollectKt {
    private val holderInActivity: RoadCollectViewModelKt.HolderInActivity?
    private val holderInFragment: RoadCollectViewModelKt.HolderInFragment?
    private val viewModel get() = holderInActivity?.viewModel ?: holderInFragment?.viewModel ?: error("ViewModel is not initialized")

    /**
     * Throws until the view model has a collection, so current(), delete() and updateRoadOrder()
     * fail before the first update.
     */
    private val cachedRoadCollect get() = viewModel.cachedRoadCollect ?: error("Road is not initialized")

    fun roadRecordList(): CachedRoadCollect.RoadCollect = cachedRoadCollect

    fun updateRoad(roadRecord: RoadRecord) {
        CachedRoadCollect.updateRoad(roadRecord)
    }

    @JvmOverloads
    fun addRoad(road: Road?, callback: Runnable? = null) {
        // The road is attached to the view model's current project id; a null road is passed
        // through as is.
        CachedRoadCollect.addRoad(viewModel.currentProjectId, road, callback)
    }

    fun current(): RoadRecord = cachedRoadCollect.currentRoad()
    @JvmOverloads
    fun delete(roadRecord: RoadRecord, callback: Runnable? = null) {
        // current() is read first, so this throws when no collection is loaded, even though the
        // road to delete is given.
        CachedRoadCollect.delete(current(), roadRecord, callback)
    }

    fun updateRoadOrder() {
        // Hands over the loaded collection together with the project id, so the ordering sent is
        // the one held in memory now.
        CachedRoadCollect.updateRoadOrder(viewModel.currentProjectId, cachedRoadCollect)
    }

    constructor(activity: FragmentActivity) {
        holderInActivity = RoadCollectViewModelKt.HolderInActivity(activity)
        holderInFragment = null
        // An already-created lifecycle dispatches onCreate to a newly added observer at once, so
        // construction after creation still subscribes.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel.observeRoadCollect(observer::onChanged)
            }
        })
    }

    constructor(fragment: Fragment) {
        holderInFragment = RoadCollectViewModelKt.HolderInFragment(fragment)
        holderInActivity = null
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel.observeRoadCollect(observer::onChanged)
            }
        })
    }

    private val roadCollectObserverList: MutableList<CachedObserver<CachedRoadCollect.RoadCollect>> = mutableListOf()
    private val observer = object : AbstractCachedObserver<CachedRoadCollect.RoadCollect>(true) {
        override fun onChanged(isFirstTimeDataChanged: Boolean, t: CachedRoadCollect.RoadCollect?) {
            // Forwards the view model's flag and value unchanged to every registered listener.
            roadCollectObserverList.forEach { it.onChanged(isFirstTimeDataChanged, t) }
        }
    }

    fun observe(roadObserver: CachedObserver<CachedRoadCollect.RoadCollect>) {
        if (roadCollectObserverList.contains(roadObserver)) {
            return
        }
        roadCollectObserverList.add(roadObserver)
        // Replays the present collection to the new listener as a first change; when none is
        // loaded yet, the listener waits for the next update.
        viewModel.cachedRoadCollect?.let {
            roadObserver.onChanged(true, it)
        }
    }
}
