/*
 * Backs a list screen of measuring-tape positions for the current road. It keeps the displayed
 * rows in LiveData, validates and saves edits, and deletes rows. It also pages position records
 * from the server into the local database, shares positions by code, accepts shared codes and
 * exports a progress report to Excel. An activity wires it up through HolderInActivity, whose
 * lifecycle observer starts the observation and loading work when the activity is created. The
 * download, share-all, accept-share and export paths first resolve the user config and current
 * road id, and stop without a message when a lookup returns null. Network and database work runs
 * on Dispatchers.IO inside viewModelScope, and results reach the UI through toasts, the LiveData,
 * or callbacks switched to the main dispatcher.
 */
package com.solravo.surveyor.activity.measuringtape.position

import android.content.Context

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

import com.afollestad.materialdialogs.MaterialDialog
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePosition
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReferenceConstants
import com.solravo.data.sync.utils.loadCurrentProjectId
import com.solravo.data.sync.utils.loadCurrentRoadId
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.file.FileOperator
import com.solravo.http.startSolravoApiRequest
import com.solravo.http.measuringtape.MeasuringTapePositionExcelDataItem
import com.solravo.http.measuringtape.MeasuringTapePositionLoadResult
import com.solravo.log.BCLog
import com.solravo.surveyorBase.R
import com.solravo.utils.FileUtil
import com.solravo.utils.StringUtil

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

typealias MeasuringTapePositionListActivityVM = MeasuringTapePositionListActivityVMKt

class MeasuringTapePositionListActivityVMKt : ViewModel() {

    /**
     * Binds the view model to an activity. The viewModels delegate is lazy, so the instance is
     * first obtained when the onCreate callback reads it, with the activity passed as both context
     * and lifecycle owner. Because viewModels returns the same retained instance across
     * recreation, a recreated activity runs onActivityCreated again on the existing view model.
     */
    class HolderInActivity(activity: AppCompatActivity) {
        val viewModel: MeasuringTapePositionListActivityVMKt by activity.viewModels()

        init {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    viewModel.onActivityCreated(activity, owner)
                }
            })
        }
    }

    /**
     * Row model for the list; delete matches rows by the key that MeasuringTapeReference.idOf
     * builds from position.id and roadId, not by the position id alone.
     */
    data class PositionUIData(
        val roadId: String,
        val roadName: String,
        val position: MeasuringTapePosition
    )

    /**
     * Created on first access and then reused for the view model's lifetime.
     */
    internal val api by lazy { MeasuringTapeApiProvider() }

    /**
     * Starts as true; acceptShare emits true on it after a shared code is accepted successfully.
     */
    internal val downloadPositionListSwitch = MutableStateFlow(true)

    /**
     * Writable inside the module, as delete does directly; outside callers only get the read-only
     * positionLiveData view.
     */
    internal val positionMutableLiveData = MutableLiveData<List<PositionUIData>>()
    val positionLiveData: LiveData<List<PositionUIData>> get() = positionMutableLiveData

    /**
     * Starts two separate IO coroutines, one observing positions into this view model and one
     * running the creation-time work, so neither waits for the other and their order is not fixed.
     */
    private fun onActivityCreated(context: Context, owner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.IO) {
            observePositions(owner, context, this@MeasuringTapePositionListActivityVMKt)
        }
        viewModelScope.launch(Dispatchers.IO) {
            onActivityCreated(owner, context)
        }
    }

    /**
     * 确认对当前的数据进行保存
     */
    fun onConfirmSave(
        context: Context,
        dialog: MaterialDialog?,
        position: PositionUIData?,
        name: String?,
        baseReferenceId: String?,
        safeDistance: String?,
        orientation: Boolean,
        startDisplayK: String?,
        endDisplayK: String?
    ) {
        // Each failed check shows a toast and returns before any coroutine starts; the !!
        // assertions below depend on these checks having rejected null.
        if (StringUtil.isEmpty(name)) {
            ToastUtils.showShort("名称不能为空")
            return
        }
        if (StringUtil.isEmpty(startDisplayK)) {
            ToastUtils.showShort("起始桩号不能为空")
            return
        }
        if (StringUtil.isEmpty(endDisplayK)) {
            ToastUtils.showShort("结束桩号不能为空")
            return
        }
        // Calls the suspending onConfirmSave overload, whose parameters start with the position,
        // so the arguments are reordered here; the dialog is handed along, not dismissed here.
        viewModelScope.launch(Dispatchers.IO) {
            onConfirmSave(
                position,
                startDisplayK!!,
                endDisplayK!!,
                name!!,
                baseReferenceId,
                safeDistance,
                orientation,
                context,
                dialog
            )
        }
    }

    /**
     * Removes the row from the visible list at once and deletes its reference link in the
     * background; a null position does nothing. Setting value directly means the caller must be on
     * the main thread, as LiveData requires. Every row sharing the key is dropped, and if the list
     * has no value yet, filtered is null and null is published.
     */
    fun delete(context: Context, position: PositionUIData?) {
        if (position == null) return
        var id = MeasuringTapeReference.idOf(position.position.id, position.roadId)
        var filtered = positionLiveData.value?.filter { item ->
            val idItem = MeasuringTapeReference.idOf(item.position.id, item.roadId)
            idItem != id
        }

        positionMutableLiveData.value = filtered
        viewModelScope.launch(Dispatchers.IO) {
            position.deleteReferenceLink(context)
        }
    }

    /**
     * Fetches every page for the current road and saves each page locally as it arrives. A failed
     * page ends the loop, and the pages already saved stay in the database.
     */
    internal suspend fun downloadPositionListFromService() {
        var currentUserConfig = loadUserConfig()
        var projectId = loadCurrentProjectId(true, currentUserConfig) ?: return
        var roadId = loadCurrentRoadId(projectId, true, currentUserConfig) ?: return
        var road = (RoadDb.getInstance().userSafe(currentUserConfig)
            .rawQueryData(DBQueryConstant.findById("Road", roadId)) ?: return)
        // Pages start at 1 with 100 records each. Example: 250 records give pages of 100, 100 and
        // 50, and the third returns false. With exactly 200, a third, empty page is requested
        // before the loop stops.
        var currentPage = 1
        val pageSize = 100
        while (true) {
            BCLog.MeasuringTapeApi.log { "加载第${currentPage}页数据" }
            if (!download1PagePositionListFromService(
                    currentUserConfig,
                    roadId,
                    road.name,
                    currentPage,
                    pageSize
                )
            ) {
                BCLog.MeasuringTapeApi.log { "加载第${currentPage}页数据后退出继续加载" }
                break
            } else {
                BCLog.MeasuringTapeApi.log { "加载第${currentPage}页数据成功继续执行加载" }
            }
            currentPage++
        }
    }

    /**
     * Requests one page and reports whether another may follow. A null response, a non-zero code,
     * or missing data or list returns false without touching the database.
     */
    private suspend fun download1PagePositionListFromService(
        currUser: UserConfig,
        roadId: String,
        roadName: String,
        pageIndex: Int,
        pageSize: Int
    ): Boolean {
        var response = startSolravoApiRequest {
            requestPositionPage(pageIndex, pageSize, roadId, this@MeasuringTapePositionListActivityVMKt, roadName)
        }
        if (response == null) {
            BCLog.MeasuringTapeApi.log { "加载${roadName}(${roadId})部位列表失败 response = null" }
            return false
        }
        if (response.code != 0) {
            BCLog.MeasuringTapeApi.log { "加载${roadName}(${roadId})部位列表失败code=${response.code}" }
            return false
        }

        val result = (response.data as MeasuringTapePositionLoadResult?)
            ?: return false
        val records = result.list ?: return false
        val total = result.total
        BCLog.MeasuringTapeApi.log { "加载${roadName}(${roadId})部位列表成功,总共有($total" + "条数据)" }
        var positionList = ArrayList<MeasuringTapePosition>()
        var referenceList = ArrayList<MeasuringTapeReference>()
        // Each record fills both a new position and a new reference, so the two lists grow
        // together one entry per record.
        for (record in records) {
            val positionInstance = MeasuringTapePosition()
            record.update(positionInstance)
            positionList.add(positionInstance)
            val referenceInstance = MeasuringTapeReference()
            record.update(referenceInstance)
            referenceList.add(referenceInstance)
        }
        var db = MeasuringTapeDatabase.getInstance().checkUser(Utils.getApp().applicationContext, currUser);
        // Both saves run inside one runInTransaction block, so the page's positions and references
        // are written together.
        db.runInTransaction {
            db.positionDao().save(positionList);
            db.referenceDao().save(referenceList);
        }
        // A full page is the only signal that more data may exist; total is only logged.
        return records.size >= pageSize
    }

    /**
     * Does nothing when the item or its id is null; otherwise shares that single id.
     */
    fun shareMeasuringTapePosition(
        item: MeasuringTapePosition?,
        sharedCallback: ((String) -> Unit)
    ) {
        if (item != null && item.id != null)
            viewModelScope.launch(Dispatchers.IO) {
                sharePosition(listOf(item.id!!), sharedCallback)
            }
    }

    /**
     * Gathers positionId from each reference stored for the current road. No references, or a null
     * query result, leaves the list empty and shows a failure toast instead of sending a request.
     */
    fun shareAllMeasuringTapePosition(sharedCallback: ((String) -> Unit)) {
        viewModelScope.launch(Dispatchers.IO) {
            var currUser = loadUserConfig() ?: return@launch
            var roadId = loadCurrentRoadId(true, currUser) ?: return@launch
            var references = MeasuringTapeDatabase.getInstance()
                .checkUser(Utils.getApp().applicationContext, currUser).referenceDao()
                .rawQueryListData(MeasuringTapeReferenceConstants.findAllByRoad(roadId))
            var ids = ArrayList<String>()
            references?.forEach {
                ids.add(it.positionId)
            }
            if (ids.isEmpty()) {
                ToastUtils.showShort(R.string.share_failed)
                return@launch
            }
            sharePosition(ids, sharedCallback)
        }
    }

    /**
     * Code 0 with non-null string data treats the data as the share code and passes it to the
     * callback on the main dispatcher. Code 1001 means the user must log in. Any other code, a
     * null response or null data shows the share-failed toast.
     */
    private suspend fun sharePosition(ids: List<String>, sharedCallback: ((String) -> Unit)) {
        ToastUtils.showShort("分享中...")
        var response = startSolravoApiRequest { sharePositionResult(ids) }
        if (response == null) {
            ToastUtils.showShort(R.string.share_failed)
            return
        }
        when (response.code) {
            1001 -> {
                ToastUtils.showShort(R.string.measuring_tape_need_login)
            }

            0 -> {
                var code = (response.data as String?)
                if (code == null) {
                    ToastUtils.showShort(R.string.share_failed)
                } else {
                    BCLog.MeasuringTapeApi.log { "分享成功,分享码:${(response.data as String)}" }
                    withContext(Dispatchers.Main) {
                        sharedCallback(code)
                    }
                }
            }

            else -> {
                ToastUtils.showShort(R.string.share_failed)
                BCLog.MeasuringTapeApi.log { "分享失败，code=${response.code},msg=${response.msg}" }
            }
        }
    }

    /**
     * Accepts either a JSON object or a bare code. Example: {"type":"shareTPP","code":"X"} yields
     * X. A map with another type, or without a code, yields an empty string and is rejected, as is
     * empty input, which Gson parses to null. Text for which Gson throws JsonSyntaxException is
     * used unchanged as the code.
     */
    fun acceptShare(code: String) {
        var gson = Gson()
        val type = object : TypeToken<Map<String?, String?>?>() {}.type
        var resultCode = try {
            (gson.fromJson<Any>(code, type) as MutableMap<*, *>?)?.let {
                if (it["type"] == "shareTPP") {
                    (it["code"] as String?) ?: ""
                } else {
                    ""
                }
            } ?: ""
        } catch (e: JsonSyntaxException) {
            code
        }

        if (resultCode.isEmpty()) {
            ToastUtils.showShort("该分享码不是进尺分享码")
            return
        }
        ToastUtils.showShort("下载${resultCode}中...")
        // The road record goes to the request along with its id; a null road id or road stops
        // silently after the downloading toast has already shown.
        viewModelScope.launch(Dispatchers.IO) {
            var currUser = loadUserConfig()
            val roadId = loadCurrentRoadId(true, currUser) ?: return@launch
            var road = (RoadDb.getInstance().userSafe(currUser)
                .rawQueryData(DBQueryConstant.findById("Road", roadId)) ?: return@launch)
            var response = startSolravoApiRequest {
                acceptShareRequest(resultCode, roadId, road, this@MeasuringTapePositionListActivityVMKt)
            }
            // response may be null here; that falls to the else branch with a null message and the
            // generic failure toast.
            when (response?.code) {
                0 -> {
                    BCLog.MeasuringTapeApi.log { "接收分享成功,分享码:${(response?.data as String?)}" }
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(R.string.share_successful)
                    }
                    downloadPositionListSwitch.emit(true)
                }

                1001 -> {
                    ToastUtils.showShort(R.string.measuring_tape_need_login)
                }

                else -> {
                    BCLog.MeasuringTapeApi.log { "接收分享失败，code=${response?.code},msg=${response?.msg}" }
                    withContext(Dispatchers.Main) {
                        var errMsg = response?.msg
                        if (errMsg.isNullOrEmpty()) {
                            ToastUtils.showShort(R.string.receive_share_faile)
                        } else {
                            ToastUtils.showShort(
                                Utils.getApp()
                                    .getString(R.string.receive_share_faile_because_xxx, errMsg)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-suspending entry point that launches the export in viewModelScope on its default
     * dispatcher; the export's own withContext calls move the lookups onto IO.
     */
    fun exportAllPositionProgress2ExcelInJava(context: Context) {
        viewModelScope.launch {
            exportAllPositionProgress2Excel(context)
        }
    }

    /**
     * 导出所有的部位进展到Excel
     * 从服务端取部位列表报表数据
     */
    suspend fun exportAllPositionProgress2Excel(context: Context) {
        // Each lookup runs on IO; a null road id or a null position id list ends the export
        // silently.
        val currUser = withContext(Dispatchers.IO) {
            loadUserConfig()
        }
        val roadId = withContext(Dispatchers.IO) {
            loadCurrentRoadId(true, currUser)
        } ?: return
        val positionIds = withContext(Dispatchers.IO) {
            loadPositionIds(roadId, currUser)
        } ?: return

        val baseTime = withContext(Dispatchers.IO) {
            loadBaseTime(currUser, roadId)
        }
        val response = startSolravoApiRequest {
            requestPositionListAnalyzeResult(positionIds, baseTime)
        }
        if (response == null) {
            ToastUtils.showShort("加载部位列表报表分析失败")
            BCLog.MeasuringTapeApi.log { "请求部位报表数据失败，返回值为null" }
        } else {
            when (response.code) {
                1001 -> {
                    ToastUtils.showShort(R.string.measuring_tape_need_login)
                }

                // Code 0 with null data exports nothing and shows no message.
                0 -> {
                    BCLog.MeasuringTapeApi.log { "请求部位报表数据成功" }
                    val data = response.data as List<MeasuringTapePositionExcelDataItem>?
                    data?.let { export2Excel(context, it) }
                }

                else -> {
                    ToastUtils.showShort("加载部位列表报表分析失败")
                    BCLog.MeasuringTapeApi.log { "请求部位报表数据失败，code:${response.code},msg:${response.msg}" }
                }
            }
        }
    }

    /**
     * Moves the work to IO and delegates to the export2Excel overload that takes the data list
     * first.
     */
    private suspend fun export2Excel(
        context: Context,
        positionAnalyzeData: List<MeasuringTapePositionExcelDataItem>,
    ) = withContext(Dispatchers.IO) {
        export2Excel(positionAnalyzeData, context)
    }

    /**
     * Builds a dialog with three actions. Send shares the file through FileOperator with the given
     * applicationId, Open passes it to FileUtil.openFile, and Close has no handler of its own; a
     * null file is passed through unchanged.
     */
    fun showExportSuccessDialog(applicationId: String, context: Context, file: File?) {
        MaterialDialog.Builder(context)
            .title(R.string.export_successful)
            .content(R.string.exported_file_save_at_surveyor_exported_files)
            .positiveText(R.string.send_to)
            .negativeText(R.string.open)
            .neutralText(R.string.close)
            .onPositive { _, _ ->
                FileOperator.shareFile(context, file, applicationId)
            }
            .onNegative { _, _ ->
                FileUtil.openFile(context, file)
            }
            .show()
    }
}
