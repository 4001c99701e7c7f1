/*
 * Supplies the records screen for one measuring-tape position with a live list of that position's
 * records, and lets the screen soft-delete a record. onCreated starts two independent IO
 * coroutines. One calls tryLoadMeasuringTapeRecord for the current road. The other resolves the
 * road and position, then watches the record table and pushes each mapped list into
 * measuringTapeRecordsLiveData on the main thread. delete reloads a record by id, marks it deleted
 * with syncStatus -1 and saves it.
 */
package com.solravo.surveyor.activity.measuringtape.records

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import cn.fenralio.surveyor.controller.RoadEditor
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants
import com.solravo.data.surveyor.measuringtape.record.MeasuringTapeRecordConstants
import com.solravo.data.sync.utils.loadCurrentRoadId
import com.solravo.data.sync.utils.loadRoadRecord
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.http.measuringtape.tryLoadMeasuringTapeRecord
import com.solravo.log.BCLog
import com.solravo.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeasuringTapRecordsActivityVMKt : ViewModel() {

    /**
     * Display row built from a stored record; positionName comes from the position loaded once in
     * onCreated, and date is createDate formatted by DateUtils.toFull.
     */
    data class RecordItem(val id: String, val kString: String, val positionName: String, val date: String, val isCycleStart: Boolean)

    class HolderInActivity(activity: AppCompatActivity) {
        /**
         * viewModels resolves lazily from this activity's ViewModelStore, so every holder built
         * from the same activity gets the same instance.
         */
        val viewModel by activity.viewModels<MeasuringTapRecordsActivityVMKt>()
    }

    private val measuringTapRecordsMutableLiveData = MutableLiveData<List<RecordItem>>()

    val measuringTapeRecordsLiveData: LiveData<List<RecordItem>> get() = measuringTapRecordsMutableLiveData

    fun onCreated(lifecycleOwner: LifecycleOwner, positionId: String) {
        // Both coroutines load userConfig and the road id on their own and run concurrently, so
        // the list can appear before or after this load ends; a missing road id ends a coroutine
        // silently.
        viewModelScope.launch(Dispatchers.IO) {
            val userConfig = loadUserConfig()
            val id = loadCurrentRoadId(true, userConfig) ?: return@launch
            tryLoadMeasuringTapeRecord(userConfig, id)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val userConfig = loadUserConfig()
            val id = loadCurrentRoadId(true, userConfig) ?: return@launch
            val roadRecord = loadRoadRecord(id, userConfig) ?: return@launch
            val road = RoadDb.getInstance().roadConverter().convert(roadRecord)
            val editor = RoadEditor(road)
            // If no position matches positionId, this coroutine ends and the LiveData never
            // receives a value.
            val position = MeasuringTapeDatabase.getInstance().checkUser(Utils.getApp().applicationContext, userConfig).positionDao().rawQueryData(
                MeasuringTapePositionConstants.findById(positionId)
            ) ?: return@launch
            // Collection runs only while lifecycleOwner is at least STARTED; it is cancelled on
            // stop and re-queries when the owner starts again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MeasuringTapeDatabase.getInstance().checkUser(Utils.getApp().applicationContext, userConfig).recordDao().rawQueryFlowListData(
                    MeasuringTapeRecordConstants.findAllByPositionId(positionId)
                ).collectLatest { records ->
                    val _records = records?.map { record ->
                        RecordItem(
                            record.id,
                            record.kString,
                            position.name,
                            DateUtils.toFull(record.createDate),
                            record.isCycleStart
                        )
                    } ?: listOf()
                    // LiveData.value must be set on the main thread, hence the switch;
                    // collectLatest drops this step if a newer list arrives first, and a null
                    // result becomes an empty list.
                    withContext(Dispatchers.Main) {
                        measuringTapRecordsMutableLiveData.value = _records
                    }
                }
            }
        }
    }

    /**
     * Soft delete: the row stays stored with isDeleted true and syncStatus -1; if no record
     * matches the id, nothing is changed.
     */
    fun delete(instance: RecordItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            val userConfig = loadUserConfig()
            val dao = MeasuringTapeDatabase.getInstance().checkUser(Utils.getApp().applicationContext, userConfig).recordDao()
            val record =
                dao.rawQueryData(MeasuringTapeRecordConstants.findById(instance?.id ?: ""))
                    ?: return@launch
            record.isDeleted= true
            record.syncStatus = -1
            MeasuringTapeDatabase.getInstance().checkUser(Utils.getApp().applicationContext, userConfig).recordDao().save(record)
            // Logs the kString of the record just marked deleted.
            BCLog.MeasuringTapeApi.log { "删除部位记录:" + record.kString }
        }
    }
}
