/*
 * Builds a tunnel progress export from the server's advance data for the current road, running on
 * the IO dispatcher. It finds the current road through the user config and wraps it in a
 * RoadEditor that formats every mileage value. It then turns each returned item into a
 * TunnelProgressPartBean row, using the position stored locally under the same id and that
 * position's base reference. The rows, the road name and a date with weekday go into a
 * TunnelProgressBean for TunnelProgressExportUtils.export. The export's callback shows a success
 * dialog on the main thread or a failure toast.
 */
package com.solravo.surveyor.activity.measuringtape.position

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

import cn.fenralio.surveyor.controller.RoadEditor

import com.solravo.BaseApp
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants
import com.solravo.data.sync.utils.loadCurrentRoadId
import com.solravo.data.sync.utils.loadRoadRecord
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.http.measuringtape.MeasuringTapePositionExcelDataItem
import com.solravo.log.BCLog
import com.solravo.surveyor.bean.TunnelProgressBean
import com.solravo.surveyor.bean.TunnelProgressPartBean
import com.solravo.surveyor.util.TunnelProgressExportUtils
import com.solravo.surveyorBase.R
import com.solravo.utils.StringUtil
import com.solravo.utils.ThreadPoolUtil
import com.solravo.utils.Util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 导出开挖进尺数据到Excel
 * @param positionAnalyzeData 从服务器返回的该道路的进尺数据
 */
suspend fun MeasuringTapePositionListActivityVM.export2Excel(
    positionAnalyzeData: List<MeasuringTapePositionExcelDataItem>,
    context: Context
) = withContext(Dispatchers.IO) {
    //  将进尺数据导出Excel
    BCLog.MeasuringTapeApi.log {
        "收到进尺数据:$positionAnalyzeData"
    }

    // One userConfig is passed to every lookup below, so the road id, the road record and all
    // local position queries read the same user's data.
    val userConfig = loadUserConfig()

    val roadId = loadCurrentRoadId(true, userConfig)
    // A missing road id or road record ends the export with a failure toast before any row is
    // built or any file is written.
    if (roadId == null) {
        ToastUtils.showShort(R.string.export_failed)
        return@withContext
    }

    val road = loadRoadRecord(roadId, userConfig)
    if (road == null) {
        ToastUtils.showShort(R.string.export_failed)
        return@withContext
    }

    // The stored road is converted into the form RoadEditor takes, and that one editor formats
    // every mileage string in the loop below.
    val r =
        RoadDb.getInstance().roadConverter().convert(road)
    val re = RoadEditor(r)

    val roadName = road.name

    // Locale.CHINESE makes EEEE print the weekday name in Chinese, and the current time is read
    // once for the whole export.
    val dateWithWeek = SimpleDateFormat("yyyy.MM.dd EEEE", Locale.CHINESE).format(Date())
    // Rows keep the order of positionAnalyzeData, and each item costs one local query by id, plus
    // a second query when a base reference is set.
    val d = positionAnalyzeData.map {
        val position = MeasuringTapeDatabase.getInstance()
            .checkUser(
                context.applicationContext,
                userConfig
            )
            .positionDao()
            .rawQueryData(MeasuringTapePositionConstants.findById(it.id))
        val name = it.name ?: ""
        // A mileage goes through two steps: the continuous metre value becomes a display value,
        // then a string with the flag true, and null becomes an empty string.
        val startMileStr = it.currentMileage?.let {
            val kInMetreStr = re.continueKInMetre2DisplayKInMetre(it)
            re.displayKInMetre2KStringInMetre(
                kInMetreStr,
                true
            )
        } ?: ""
        val endMileStr = it.yesterdayMileage?.let {
            val kInMetreStr = re.continueKInMetre2DisplayKInMetre(it)
            re.displayKInMetre2KStringInMetre(
                kInMetreStr,
                true
            )
        } ?: ""
        // Numeric fields are formatted by Util.formatDouble2String with the argument 2, and a null
        // value becomes an empty string.
        val todayMile = it.dayMileage?.let { Util.formatDouble2String(it, 2) } ?: ""
        val monthMileStr = it.monthStartMileage?.let {
            val kInMetreStr = re.continueKInMetre2DisplayKInMetre(it)
            re.displayKInMetre2KStringInMetre(
                kInMetreStr,
                true
            )
        } ?: ""
        val monthMile = it.monthMileage?.let { Util.formatDouble2String(it, 2) } ?: ""
        // kwkz is startKString when the local position has orientationFromSmall2Big set and
        // endKString otherwise, and it is empty when no local position matches the id.
        val kwkz =
            (if (position != null && position.orientationFromSmall2Big) position.startKString else position?.endKString)
                ?: ""
        val totalMile = it.totalMileage?.let { Util.formatDouble2String(it, 2) } ?: ""
        val yearMile = it.yearMileage?.let { Util.formatDouble2String(it, 2)
        } ?: ""
        val stepDistance = it.stepDistance?.let { Util.formatDouble2String(it, 2) } ?: ""
        val safeDistance = it.safeDistance?.let { Util.formatDouble2String(it, 2) } ?: ""
        val diff = it.overstepDistance?.let { Util.formatDouble2String(it, 2) } ?: ""
        // Gives "<position>距<reference>" from the two local names, and an empty string when the
        // position is missing, its baseReferenceId is empty, or the reference is not found.
        val startPointName =if (position != null && StringUtil.isNotEmpty(position.baseReferenceId)) {
            val targetPosition = MeasuringTapeDatabase.getInstance()
                .checkUser(context.applicationContext,userConfig).positionDao()
                .rawQueryData(MeasuringTapePositionConstants.findById(position.baseReferenceId))
            if (targetPosition != null) {
                "${position.name}距${targetPosition.name}"
            }else {
                ""
            }
        }else {
            ""
        }
        // The arguments are positional, so changing their order would move values into the wrong
        // fields of the bean.
        TunnelProgressPartBean(name, startMileStr, endMileStr, todayMile, monthMileStr,
            monthMile, kwkz, totalMile, yearMile, stepDistance, safeDistance, diff,startPointName)
    }
    val data = TunnelProgressBean(roadName, dateWithWeek, d)
    // On success the returned path is wrapped in a File and the appId falls back to an empty
    // string; on failure only a toast is shown and the error is not used.
    TunnelProgressExportUtils.export(context, data) { success, error, file ->
        if (success) {
            // The dialog is shown only after switching to the main thread through
            // ThreadPoolUtil.executeInMain.
            ThreadPoolUtil.executeInMain {
                val appId = (Utils.getApp() as? BaseApp)?.applicationId() ?: ""
                showExportSuccessDialog(appId, context, File(file))
            }
        } else {
            ToastUtils.showShort(R.string.export_failed)
        }
    }
}
