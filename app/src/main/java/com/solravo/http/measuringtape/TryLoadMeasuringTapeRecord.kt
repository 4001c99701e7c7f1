package com.solravo.http.measuringtape

import androidx.sqlite.db.SimpleSQLiteQuery
import com.blankj.utilcode.util.Utils
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.http.objToRequestBody
import com.solravo.http.startSolravoApiRequest
import com.solravo.log.BCLog
import com.solravo.surveyor.activity.measuringtape.position.MeasuringTapeApiProvider
import java.util.Date
import com.solravo.data.surveyor.measuringtape.record.MeasuringTapeRecord as LocalRecord

/**
 * Brings the road's tunnel-advance data in step with the server: sends the positions, links and
 * records made or changed here, marks them synced, then stores the road's records the server
 * holds. Without the server nothing changes; returns whether both steps succeeded.
 */
suspend fun tryLoadMeasuringTapeRecord(userConfig: UserConfig, roadId: String): Boolean {
    val db = MeasuringTapeDatabase.getInstance().checkUser(Utils.getApp().applicationContext, userConfig)
    val references = db.referenceDao().rawQueryListData(
        SimpleSQLiteQuery("SELECT * FROM MeasuringTapeReference WHERE roadId = ? AND syncStatus != 0", arrayOf(roadId))
    )
    // Positions are picked through the road's references. A pending position linked by any
    // reference of the road is included, even when that reference is already synced.
    val positions = db.positionDao().rawQueryListData(
        SimpleSQLiteQuery(
            "SELECT * FROM MeasuringTapePosition WHERE syncStatus != 0 AND id IN" +
                " (SELECT positionId FROM MeasuringTapeReference WHERE roadId = ?)", arrayOf(roadId)
        )
    )
    val records = db.recordDao().rawQueryListData(
        SimpleSQLiteQuery("SELECT * FROM MeasuringTapeRecord WHERE roadId = ? AND syncStatus != 0", arrayOf(roadId))
    )
    val api = MeasuringTapeApiProvider()
    val upload = mapOf(
        "roadId" to roadId,
        "positions" to positions,
        "references" to references,
        "records" to records.map { it.toServer() },
    )
    // A null response makes ?.code null, which is also not 0, so a missing reply fails like an
    // error code and touches no row.
    if (startSolravoApiRequest { api.upload(upload.objToRequestBody()) }?.code != 0) {
        BCLog.MeasuringTapeApi.log { "上传进尺数据失败" }
        return false
    }
    // All three saves run in one transaction, so a throw midway leaves the stored rows unmarked.
    db.runInTransaction {
        positions.forEach { it.syncStatus = 0 }
        references.forEach { it.syncStatus = 0; it.hasUploaded = true }
        records.forEach { it.syncStatus = 0 }
        db.positionDao().save(positions)
        db.referenceDao().save(references)
        db.recordDao().save(records)
    }
    val result = startSolravoApiRequest { api.loadRecords(mapOf("roadId" to roadId).objToRequestBody()) }
    // Returning false here still leaves the upload marked synced.
    val serverRecords = result?.data ?: return false
    db.recordDao().save(serverRecords.map {
        LocalRecord(it.roadId, it.positionId, it.continueK, it.displayK, it.kString, it.isCycleStart, it.id, Date(it.createDate), syncStatus = 0)
    })
    BCLog.MeasuringTapeApi.log { "加载进尺记录${serverRecords.size}条" }
    return true
}

private fun LocalRecord.toServer() = mapOf(
    "id" to id, "roadId" to roadId, "positionId" to positionId, "continueK" to continueK, "displayK" to displayK,
    "kString" to kString, "isCycleStart" to isCycleStart, "createDate" to createDate.time, "isDeleted" to isDeleted,
)
