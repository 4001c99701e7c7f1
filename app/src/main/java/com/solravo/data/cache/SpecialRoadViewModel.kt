/*
 * Caches and publishes one road: the one named by an id or, when no id is given, the current road
 * while a user is logged in. observeSpecialRoad starts the companion's flow collection in
 * viewModelScope. Each emitted RoadRecord goes to updateCache, which converts it, stores it in
 * _cachedRoad and passes the wrapped IRoad to the observer on the main thread. The two holder
 * classes get the shared instance scoped to a fragment or an activity.
 */
package com.solravo.data.cache

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.fenralio.surveyor.model.base.Road

import com.solravo.data.Configs
import com.solravo.data.base.config.LocalConfig
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.AppDataBase
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.designdata.road.RoadRecord
import com.solravo.log.BCLog
import com.solravo.road.IRoad
import com.solravo.road.RoadImpl
import com.solravo.utils.IOnSingleGetCallback
import com.solravo.utils.StringUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SpecialRoadViewModelKt : ViewModel() {
    /**
     * Written only by updateCache and read through cachedRoad; stays null until a record arrives,
     * and becomes null again when a null record is delivered.
     */
    private var _cachedRoad: Road? = null

    val cachedRoad: Road?
        get() = _cachedRoad

    /**
     * The viewModels delegate is lazy, so the instance is looked up on the first read of
     * viewModel, not when the holder is built.
     */
    class HolderInFragment(fragment: Fragment) {
        private val viewModelDelegate = fragment.viewModels<SpecialRoadViewModelKt>()

        val viewModel: SpecialRoadViewModelKt
            get() = viewModelDelegate.value
    }

    class HolderInActivity(activity: FragmentActivity) {
        private val viewModelDelegate = activity.viewModels<SpecialRoadViewModelKt>()

        val viewModel: SpecialRoadViewModelKt
            get() = viewModelDelegate.value
    }

    /**
     * 观察指定道路（未指定时观察当前道路），回调在主线程执行
     */
    fun observeSpecialRoad(
        roadId: String? = null,
        roadObserver: IOnSingleGetCallback<IRoad>?
    ) {
        // The collection lasts until viewModelScope is cleared, and each call starts its own, so
        // repeated calls add observers instead of replacing one.
        viewModelScope.launch {
            observeSpecialRoadOrCurrentRoad(roadId) { roadRecord ->
                launch { updateCache(roadRecord, roadObserver) }
            }
        }
    }

    internal suspend fun updateCache(
        roadRecord: RoadRecord?,
        roadObserver: IOnSingleGetCallback<IRoad>?
    ) {
        val road = roadRecord?.let {
            RoadDb.getInstance().roadConverter().convert(it)
        }

        _cachedRoad = road

        withContext(Dispatchers.Main) {
            // A null road stays null, so the observer learns that no road is available.
            val transferredRoads = _cachedRoad?.let(RoadImpl::roadInstance)

            roadObserver?.onGet(transferredRoads)
        }
    }

    companion object {
        suspend fun observeSpecialRoadOrCurrentRoad(
            roadId: String? = null,
            roadObserver: IOnSingleGetCallback<RoadRecord>?
        ) {
            // A missing or empty id selects the login-driven path; any other id follows that row
            // directly.
            if (StringUtil.hasNoContent(roadId)) {
                AppDataBase.getInstance().localConfigDao().findFlowData(Configs.KEY_IS_USER_LOGIN)
                    .map { data ->
                        LocalConfig.isYes(data)
                    }
                    .distinctUntilChanged()
                    .onStart { BCLog.MemoryLog.log { "开始监听当前用户状态" } }
                    .onCompletion { BCLog.MemoryLog.log { "退出监听当前用户状态" } }
                    .collectLatest { isUserLogin ->
                        // When logged out, the observer receives null, not the last road. Logged
                        // in, the project's current road and its record are followed.
                        if (isUserLogin) observeCurrentRoadChanges(roadObserver, true) else roadObserver?.onGet(null)
                    }
            } else {
                // Load from IO thread.
                val userConfig = withContext(Dispatchers.IO) { UserConfig.get() }

                // The user config is read once before the query starts, so a later user change is
                // not picked up by this query flow.
                roadId?.let { nonMissedRoadId ->
                    RoadDb.getInstance().userSafe(userConfig)
                        .rawQueryFlow(
                            DBQueryConstant.findById("Road", nonMissedRoadId)
                        )
                        .collectLatest { roadRecord ->
                            roadObserver?.onGet(roadRecord)
                        }
                }
            }
        }
    }
}
