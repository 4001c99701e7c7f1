/*
 * Holds a Road cached in a view model and passes each change to registered observers, wrapping it
 * in a fresh IRoad every time. The activity constructor forwards changes as soon as the activity
 * is created. The fragment constructor records a time for each change and delivers only while the
 * switcher reports visible, so a change made while hidden arrives once the fragment becomes
 * visible. Accessors throw IllegalStateException until a road is cached, so check isDataReady
 * first.
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import cn.fenralio.surveyor.model.base.Road
import com.solravo.data.database.RoadDb
import com.solravo.livedata.SwitchMutableLiveData
import com.solravo.road.IRoad
import com.solravo.road.IRoadEditor
import com.solravo.road.RoadImpl
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * [observe]
 * [road]
 * [isDataReady]
 * [isDataNotReady]
 * [roadEditor]
 *
 * */
class CachedCurrentRoadKt {

    private val holderInActivity: SpecialRoadViewModelKt.HolderInActivity?
    private val holderInFragment: SpecialRoadViewModelKt.HolderInFragment?

    internal val roadObserverList: MutableList<CachedObserver<IRoad>> = mutableListOf()
    /**
     * Relays every change to all observers in roadObserverList, in the order they were added.
     */
    internal val observer = object : AbstractCachedObserver<IRoad>(true) {
        override fun onChanged(isFirstTimeDataChanged: Boolean, t: IRoad?) {
            roadObserverList.forEach {
                it.onChanged(isFirstTimeDataChanged, t)
            }
        }
    }

    /**
     * Each constructor sets exactly one holder. The activity holder is used when present,
     * otherwise the fragment holder.
     */
    internal fun viewModel(): SpecialRoadViewModelKt {
        return holderInActivity?.viewModel
            ?: (holderInFragment ?: throw IllegalStateException("ViewModel is not initialized")).viewModel
    }

    private fun cachedRoad(): Road {
        return viewModel().cachedRoad ?: throw IllegalStateException("Road is not initialized")
    }

    fun data(): IRoad {
        return RoadImpl.roadInstance(cachedRoad())
    }

    fun road(): IRoad {
        return data()
    }

    constructor(activity: FragmentActivity) {
        holderInActivity = SpecialRoadViewModelKt.HolderInActivity(activity)
        holderInFragment = null

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel().observeSpecialRoad {
                    observer.onChanged(it)
                }
            }
        })
    }

    constructor(fragment: Fragment, switcher: SwitchMutableLiveData.ISwitch) {
        holderInFragment = SpecialRoadViewModelKt.HolderInFragment(fragment)
        holderInActivity = null

        // A value of -1 means no change has happened yet, and the check at 102 drops it, so
        // nothing is delivered before the first real change.
        val mutableFlowRoadChangedTime = MutableStateFlow(-1L)
        val latestModifyTime = Ref.LongRef()
        latestModifyTime.element = -1L

        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var collectJob: Job? = null

            override fun onCreate(owner: LifecycleOwner) {
                viewModel().observeSpecialRoad {
                    // Because this is a StateFlow, it keeps only the newest time, so several quick
                    // changes collapse into one delivery.
                    viewModel().viewModelScope.launch {
                        mutableFlowRoadChangedTime.emit(Date().time)
                    }
                }

                collectJob = viewModel().viewModelScope.launch {
                    // For example, a change at time 100 while hidden leaves latestModifyTime at
                    // -1, so nothing is sent. When the fragment turns visible, the value becomes
                    // 100 and is delivered once. Later emissions that still yield 100 are dropped
                    // by distinctUntilChanged.
                    switcher.visibleFlow().combine(mutableFlowRoadChangedTime) { isVisible, changedTime ->
                        if (isVisible) {
                            latestModifyTime.element = changedTime
                        }
                        latestModifyTime.element
                    }.distinctUntilChanged().collectLatest {
                        if (it >= 0L) {
                            // If the road was cleared after the change, observers receive null.
                            observer.onChanged(viewModel().cachedRoad?.let { RoadImpl.roadInstance(it) })
                        }
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The job runs in the view model scope, which can outlive this fragment.
                // Cancelling it stops later changes from reaching this instance's observer.
                collectJob?.cancel()
                collectJob = null
            }
        })
    }

    fun observe(roadObserver: CachedObserver<IRoad>) {
        // A duplicate registration is ignored, so the observer is neither added twice nor notified
        // again.
        if (roadObserverList.contains(roadObserver)) return
        roadObserverList.add(roadObserver)
        // A road that is already cached is replayed at once with the first-time flag set to true.
        viewModel().cachedRoad?.let {
            roadObserver.onChanged(true, RoadImpl.roadInstance(it))
        }
    }

    fun isDataReady() = viewModel().cachedRoad != null
    fun isDataNotReady() = !isDataReady()

    fun roadEditor(): IRoadEditor {
        return RoadImpl.roadEditorInstance(cachedRoad())
    }

    fun saveRoadData() {
        saveRoadData(null)
    }

    fun saveRoadData(completed: Runnable?) {
        // The completed callback runs on the IO dispatcher, not the main thread.
        viewModel().viewModelScope.launch(Dispatchers.IO) {
            RoadDb.getInstance().save(cachedRoad())
            completed?.run()
        }
    }
}
