/*
 * Saves a tape-measure progress record for a position on the user's current road, and offers two
 * holders that fetch this view model from a Fragment or an AppCompatActivity. The save runs off
 * the main thread. It loads the road, converts the display K to a continuous K, and checks that
 * value against the position's range. Only then does it write the record and run the caller's
 * callback on the main thread.
 */
package com.solravo.surveyor.fragment.backbreak

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import cn.fenralio.surveyor.controller.RoadEditor
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants
import com.solravo.data.surveyor.measuringtape.record.MeasuringTapeRecord
import com.solravo.data.sync.utils.loadCurrentRoadId
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.log.BCLog
import com.solravo.surveyorBase.R
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeasuringTapeRecordViewModelKt : ViewModel() {
    /**
     * 保存进尺记录
     */
    fun saveMeasuringTapeRecord(
        positionId: String,
        displayK: String,
        isCycleStart: Boolean,
        createDate: Date?,
        saveSuccessCallback: Runnable?
    ) {
        // All lookups and the write run on the IO dispatcher. Each failure path shows a toast and
        // returns from the coroutine, so the callback is never run.
        viewModelScope.launch(Dispatchers.IO) {
            val userConfig = loadUserConfig()
            val roadId = loadCurrentRoadId(true, userConfig) ?: run {
                ToastUtils.showShort(R.string.save_failed)
                return@launch
            }
            // The road row is needed only to build a RoadEditor, which performs both K conversions
            // below. A missing row aborts the save.
            val roadRecord = RoadDb.getInstance().userSafe(userConfig).rawQueryData(
                DBQueryConstant.findById(
                    "Road",
                    roadId
                )
            ) ?: run {
                ToastUtils.showShort(R.string.save_failed)
                return@launch
            }
            val road = RoadDb.getInstance().roadConverter().convert(roadRecord)
            val re = RoadEditor(road)
            // continueK is the value checked against the position's range and stored on the
            // record.
            val continueK = re.displayKInMetre2ContinueKInMetre(displayK)
            // The position lookup uses the same user config as the road lookup.
            val position = MeasuringTapeDatabase.getInstance().checkUser(
                Utils.getApp().applicationContext, userConfig
            ).positionDao().rawQueryData(
                MeasuringTapePositionConstants.findById(positionId)
            ) ?: run {
                ToastUtils.showShort(R.string.save_failed)
                return@launch
            }
            // Both bounds are inclusive. With a range of 100 to 200, a continueK of 200 saves and
            // 200.5 is rejected.
            if (position.startContinueK > continueK || position.endContinueK < continueK) {
                ToastUtils.showShort(R.string.k_out_of_range)
                return@launch
            }
            val kString = re.displayKInMetre2KStringInMetre(displayK, true)
            val record = MeasuringTapeRecord(
                roadId, positionId, continueK, displayK, kString, isCycleStart
            )
            // Without a caller-supplied date, the record keeps whatever createDate its constructor
            // sets.
            if (createDate != null) {
                record.createDate = createDate
            }
            MeasuringTapeDatabase.getInstance()
                .checkUser(Utils.getApp().applicationContext, userConfig)
                .recordDao().save(record)
            ToastUtils.showShort(R.string.save_success)
            // Switches to Main so the caller's Runnable runs on the main thread, after the record
            // is saved and the success toast is shown.
            withContext(Dispatchers.Main) {
                saveSuccessCallback?.run()
            }
            BCLog.MeasuringTapeApi.log { "保存进尺记录:" + record.positionId }
        }
    }

    /**
     * 在 Fragment 中使用：
     *
     * private val viewModel = MeasuringTapeRecordViewModelKt.HolderInFragment(this).viewModel
     */
    class HolderInFragment(fragment: Fragment) {
        /**
         * The lazy delegate resolves on the first read of viewModel. The instance is kept in the
         * fragment's own ViewModelStore, so it is scoped to that fragment.
         */
        private val viewModelDelegate = fragment.createViewModelLazy(
            MeasuringTapeRecordViewModelKt::class,
            { fragment.viewModelStore }
        )
        val viewModel get() = viewModelDelegate.value
    }

    /**
     * 在 AppCompatActivity 中使用：
     *
     * private val viewModel = MeasuringTapeRecordViewModelKt.HolderInActivity(this).viewModel
     */
    class HolderInActivity(activity: AppCompatActivity) {
        /**
         * Uses the activity's store, default factory and creation extras. Every holder built for
         * the same activity therefore returns the same instance.
         */
        private val viewModelDelegate = ViewModelLazy(
            MeasuringTapeRecordViewModelKt::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
        val viewModel get() = viewModelDelegate.value
    }
}
