/*
 * Keeps the road collect last passed to observers for the screens that get this ViewModel through
 * the holder classes. observeRoadCollect maps the login config row to a distinct yes/no flow and
 * calls observeRoadCollectChange on each change. updateCache stores each result and then passes it
 * to the observer on the main thread.
 */
package com.solravo.data.cache

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solravo.data.Configs
import com.solravo.data.base.config.LocalConfig
import com.solravo.data.cache.CachedRoadCollect.RoadCollect
import com.solravo.data.database.AppDataBase
import com.solravo.log.BCLog
import com.solravo.utils.IOnSingleGetCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoadCollectViewModelKt : ViewModel() {

  /**
   * Only code in the same module can write this; other callers read it through currentProjectId.
   */
  internal var _currentProjectId:String? = null

  val currentProjectId get() = _currentProjectId

  private var _roadCollect: RoadCollect? = null

  val cachedRoadCollect get() = _roadCollect

  // 更新缓存后在主线程通知观察者
  internal suspend fun updateCache(
    roadCollect: RoadCollect?,
    roadObserver: IOnSingleGetCallback<RoadCollect>?
  ) {
    // Stored before the thread switch, so cachedRoadCollect already returns the new value when the
    // observer runs; null is stored and passed on too.
    _roadCollect = roadCollect
    withContext(Dispatchers.Main) {
      roadObserver?.onGet(_roadCollect)
    }
  }

  fun observeRoadCollect(roadObserver: IOnSingleGetCallback<RoadCollect>?) {
    // Runs until viewModelScope is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
      AppDataBase.getInstance().localConfigDao().findFlowData(Configs.KEY_IS_USER_LOGIN)
        .map { LocalConfig.isYes(it) }
        .distinctUntilChanged()
        .onStart { BCLog.MemoryLog.log { "开始监听当前用户状态" } }
        .onCompletion { BCLog.MemoryLog.log { "退出监听当前用户状态" } }
        .collectLatest {
          // 用户状态变化后，重新监听该用户的当前项目; collectLatest cancels the previous user's watch
          // of the project, its current road and its road list.
          observeRoadCollectChange(roadObserver, true)
        }
    }
  }

  /**
   * The ViewModel is created or reused, scoped to the fragment, on first access.
   */
  class HolderInFragment(fragment: Fragment) {
    val viewModel: RoadCollectViewModelKt by fragment.viewModels()
  }

  class HolderInActivity(activity: FragmentActivity) {
    val viewModel: RoadCollectViewModelKt by activity.viewModels()
  }

}
