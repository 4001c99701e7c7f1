/*
 * Caches a Road in a SpecialRoadViewModelKt obtained from either an activity or a fragment, and
 * fans its changes out to registered observers. At the owner's onCreate it reads the road id and
 * starts observation in the view model. That view model's callback feeds the internal observer,
 * which relays each change to roadObserverList. Saving writes the cached Road to RoadDb on the IO
 * dispatcher.
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import cn.fenralio.surveyor.model.base.Road

import com.solravo.data.database.RoadDb
import com.solravo.road.IRoad
import com.solravo.road.IRoadEditor
import com.solravo.road.RoadImpl
import com.solravo.road.RoadIntentUtil
import com.solravo.utils.StringUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 基于 [SpecialRoadViewModelKt] 缓存 [Road]，并将数据变化分发给外部观察者。
 */
class CachedRoadKt {
    /**
     * Exactly one holder is non-null, set by whichever constructor ran; viewModel() uses that one.
     */
    private val holderInActivity: SpecialRoadViewModelKt.HolderInActivity?
    private val holderInFragment: SpecialRoadViewModelKt.HolderInFragment?

    internal fun viewModel(): SpecialRoadViewModelKt =
        holderInActivity?.viewModel ?: holderInFragment?.viewModel ?: throw IllegalStateException("ViewModel is not initialized")

    /**
     * Throws until the view model has cached a road, so guard road(), data() and roadEditor() with
     * isDataReady().
     */
    private fun cachedRoad(): Road =
        viewModel().cachedRoad ?: throw IllegalStateException("Road is not initialized")

    constructor(activity: FragmentActivity) {
        holderInActivity = SpecialRoadViewModelKt.HolderInActivity(activity)
        holderInFragment = null
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val roadId = activity.intent?.let { RoadIntentUtil.getRoadIdFromIntent(it) }
                // A missing or blank id is passed on as null rather than as an empty string.
                viewModel().observeSpecialRoad(roadId.takeUnless { StringUtil.hasNoContent(it) }) { observer.onChanged(it) }
            }
        })
    }

    constructor(fragment: Fragment) {
        holderInActivity = null
        holderInFragment = SpecialRoadViewModelKt.HolderInFragment(fragment)
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val roadId = fragment.arguments?.let { RoadIntentUtil.getRoadIdFromBundle(it) }
                viewModel().observeSpecialRoad(roadId.takeUnless { StringUtil.hasNoContent(it) }) { observer.onChanged(it) }
            }
        })
    }

    fun road(): IRoad = data()

    fun data(): IRoad = RoadImpl.roadInstance(cachedRoad())

    fun isDataReady(): Boolean = viewModel().cachedRoad != null

    fun roadEditor(): IRoadEditor = RoadImpl.roadEditorInstance(cachedRoad())

    /**
     * Receives each change from the view model and passes the same flag and value to every
     * registered observer, in registration order.
     */
    internal val observer = object : AbstractCachedObserver<IRoad>() {
        override fun onChanged(isFirstTimeDataChanged: Boolean, t: IRoad?) {
            for (observer in roadObserverList) {
                observer.onChanged(isFirstTimeDataChanged, t)
            }
        }
    }

    internal val roadObserverList = mutableListOf<CachedObserver<IRoad>>()

    fun observer(roadObserver: CachedObserver<IRoad>) {
        // Registering the same observer twice is a no-op, so it is neither duplicated nor
        // replayed.
        if (roadObserverList.contains(roadObserver)) {
            return
        }
        roadObserverList.add(roadObserver)
        // A late observer gets the current road at once, flagged as the first change; if nothing
        // is cached yet, it waits for the next change.
        viewModel().cachedRoad?.let {
            roadObserver.onChanged(true, RoadImpl.roadInstance(it))
        }
    }

    fun saveRoadData(completed: Runnable?) {
        // The road is read inside the coroutine, and completed runs on the IO thread rather than
        // the main thread. The work is cancelled if the view model is cleared first.
        viewModel().viewModelScope.launch(Dispatchers.IO) {
            RoadDb.getInstance().save(cachedRoad())
            completed?.run()
        }
    }
    fun saveRoadData() {
        saveRoadData(null)
    }
}
