/*
 * Keeps the most recent job record in a ViewModel and hands it to a single-method callback on the
 * main thread. observeSpecialJob starts a collection in viewModelScope that runs until the
 * ViewModel is cleared. With a job id, it queries the Job table under the current user's database
 * and replaces the cache on every emission. Without one, it reacts to the login flag. The two
 * holder classes lazily fetch the instance from a fragment's or an activity's store, so every
 * caller using the same owner shares one cache.
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.solravo.data.Configs
import com.solravo.data.base.config.LocalConfig
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.AppDataBase
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.JobDb
import com.solravo.data.surveyor.designdata.job.JobRecord
import com.solravo.utils.IOnSingleGetCallback
import com.solravo.utils.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 作业成果的缓存记录
 */
class SpecialJobViewModelKt : ViewModel() {
    /**
     * Read-only view of the cache; it stays null until a collection or updateCache sets it.
     */
    val cachedJob: JobRecord?
        get() = _jobRecord

    private var _jobRecord: JobRecord? = null
    /**
     * Overwrites the cache, then delivers it to the observer on Main. It must be called from a
     * coroutine, and it returns only after the callback has run.
     */
    suspend fun updateCache(jobRecord: JobRecord?, jobObserver: IOnSingleGetCallback<JobRecord>?) {
        _jobRecord = jobRecord
        updateCache(jobObserver)
    }

    // 在主线程把缓存的作业记录回调给观察者
    private suspend fun updateCache(jobObserver: IOnSingleGetCallback<JobRecord>?) =
        withContext(Dispatchers.Main) {
            // The observer can receive null, both when the cache is cleared and when no record has
            // been set yet.
            jobObserver?.onGet(_jobRecord)
        }

    /**
     * Each call launches another coroutine. If it is called twice, both collections write the same
     * _jobRecord, so whichever emits last decides what cachedJob holds.
     */
    fun observeSpecialJob(jobId: String? = null, jobObserver: IOnSingleGetCallback<JobRecord>?) {
        this.viewModelScope.launch {
            // With no job id, the current job of the current project is followed. Each change of
            // the login flag first hands the observer null, then follows the new user.
            if (StringUtil.hasNoContent(jobId)) {
                // distinctUntilChanged stops repeated writes of the same login value from clearing
                // the cache again.
                AppDataBase.getInstance().localConfigDao()
                    .findFlowData(Configs.KEY_IS_USER_LOGIN)
                    .map { LocalConfig.isYes(it) }
                    .distinctUntilChanged()
                    .onStart {
                        // 可根据业务执行指定操作，比如进行弹窗阻止用户继续操作等

                    }
                    .onCompletion {
                        // 可以进行完成界面跳转逻辑

                    }
                    .collectLatest {
                        // 根据业务进行缓存清除处理
                        _jobRecord = null
                        // If observeUserChange suspends, collectLatest cancels it as soon as the
                        // login flag takes a new value.
                        updateCache(jobObserver)
                        jobObserver?.let { observeUserChange(it) }
                    }
            } else {
                // The user is read once on IO and kept for this collection, so a later login
                // change does not redirect the query.
                val userConfig: UserConfig = withContext(Dispatchers.IO) { UserConfig.get() }
                jobId?.let { id ->
                    JobDb.getInstance().userSafe(userConfig)
                        .rawQueryFlowData(DBQueryConstant.findById("Job", id))
                        .collectLatest {
                            _jobRecord = it
                            updateCache(jobObserver)
                        }
                }
            }
        }
    }

    class HolderInFragment(fragment: Fragment) {
        /**
         * createViewModelLazy uses the fragment's default factory, so the instance lives as long
         * as that fragment's store.
         */
        private val viewModelDelegate = fragment.createViewModelLazy(
            viewModelClass = SpecialJobViewModelKt::class,
            storeProducer = {
                fragment.viewModelStore
            }
        )

        val viewModel: SpecialJobViewModelKt
            get() = viewModelDelegate.value
    }

    class HolderInActivity(activity: FragmentActivity) {
        /**
         * The activity's store, factory and extras are used, so all holders built on the same
         * activity get one shared instance.
         */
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
