package com.solravo.data.cache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solravo.data.Configs
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.AppDataBase
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.JobDb
import com.solravo.data.surveyor.designdata.job.JobRecord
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

/**
 * 作业成果的缓存记录
 */
class SpecialJobViewModelKt : ViewModel() {
    /**
     * Latest record handed to the observer; it is reset to null whenever the login flag changes.
     */
    private var _jobRecord: JobRecord? = null

    /**
     * Each call starts another collector that runs until the ViewModel is cleared, and every
     * collector writes the same cached record.
     */
    fun observeSpecialJob(
        jobId: String?,
        jobObserver: IOnSingleGetCallback<JobRecord>?
    ) {
        viewModelScope.launch {
            // With no job id, only changes to the login flag are watched, and the observer gets
            // null on the first value and on each change.
            if (StringUtil.hasNoContent(jobId)) {
                AppDataBase.getInstance().localConfigDao()
                    .findFlowData(Configs.KEY_IS_USER_LOGIN)
                    .map { it != null }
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
                        updateCache(jobObserver)
                    }
            } else {
                // The user config is read on the IO dispatcher before the per-user job query is
                // built.
                val userConfig: UserConfig = withContext(Dispatchers.IO) { userConfig() }
                jobId?.let { id ->
                    JobDb.getInstance().userSafe(userConfig)
                        .rawQueryFlowData(DBQueryConstant.findById("Job", id))
                        .collectLatest {
                            // collectLatest cancels a pending callback when a newer row arrives.
                            _jobRecord = it
                            updateCache(jobObserver)
                        }
                }
            }
        }
    }

    // 在主线程把缓存的作业记录回调给观察者
    private suspend fun updateCache(jobObserver: IOnSingleGetCallback<JobRecord>?) =
        withContext(Dispatchers.Main) {
            jobObserver?.onGet(_jobRecord)
        }
}
