/*
 * Raw SQLite queries that read MeasuringTapeRecord rows, with ids bound as query arguments.
 */
package com.solravo.data.surveyor.measuringtape.record

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

object MeasuringTapeRecordConstants {
    /**
     * Returns the row with that primary key even when it is marked deleted, because isDeleted is
     * not checked here.
     */
    @JvmStatic
    fun findById(id: String): SupportSQLiteQuery =
        SimpleSQLiteQuery("SELECT * FROM MeasuringTapeRecord WHERE id = ?", arrayOf(id))

    /** The position's records that are not deleted, oldest first. */
    @JvmStatic
    fun findAllByPositionId(positionId: String): SupportSQLiteQuery = SimpleSQLiteQuery(
        "SELECT * FROM MeasuringTapeRecord WHERE positionId = ? AND isDeleted = 0 ORDER BY createDate", arrayOf(positionId)
    )
}
