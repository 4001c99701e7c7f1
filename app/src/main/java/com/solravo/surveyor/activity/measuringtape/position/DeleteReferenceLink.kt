/*
 * Marks the stored link between a measuring-tape position and a road as deleted in the current
 * surveyor's local database. The link is found by an id built from the position id and road id. If
 * no row matches, nothing is changed. The sync flags and the soft delete are written together in
 * one transaction, so either all of them are saved or none are.
 */
package com.solravo.surveyor.activity.measuringtape.position

import android.content.Context

import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReferenceConstants
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.log.BCLog

internal suspend fun MeasuringTapePositionListActivityVMKt.PositionUIData.deleteReferenceLink(context: Context) {
    val surveyor = loadUserConfig()
    val referenceId = MeasuringTapeReference.idOf(this.position.id, this.roadId)
    val db = MeasuringTapeDatabase.getInstance().checkUser(context, surveyor)
    val reference = db.referenceDao().rawQueryData(
        MeasuringTapeReferenceConstants.findById(referenceId)
    )
    if (reference != null) {
        db.runInTransaction {
            // A link that was already uploaded gets syncStatus -1. A link that was never uploaded
            // keeps its own status, and its position is set to syncStatus 1 instead, if that
            // position still exists.
            if (reference.hasUploaded) {
                reference.syncStatus = -1
            } else {
                val matchPosition = db.positionDao().rawQueryData(
                    MeasuringTapePositionConstants.findById(reference.positionId)
                )
                if (matchPosition != null) {
                    matchPosition.syncStatus = 1
                    db.positionDao().save(matchPosition)
                }
            }
            // The row is not removed: it is saved again with isDeleted set, after the sync change
            // above.
            reference.isDeleted = true
            db.referenceDao().save(reference)
            BCLog.MeasuringTapeApi.log { "删除关联:${reference.roadId} - ${reference.positionId}" }
        }
    }
}
