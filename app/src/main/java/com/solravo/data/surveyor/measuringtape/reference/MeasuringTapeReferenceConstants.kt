/*
 * Raw SQLite queries that read MeasuringTapeReference links between positions and roads, with
 * values bound as arguments.
 */
package com.solravo.data.surveyor.measuringtape.reference

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

object MeasuringTapeReferenceConstants {
    @JvmStatic
    fun findById(id: String): SupportSQLiteQuery =
        SimpleSQLiteQuery("SELECT * FROM MeasuringTapeReference WHERE id = ?", arrayOf(id))

    /**
     * Skips links marked deleted and lists the rest in rowid order.
     */
    @JvmStatic
    fun findAllByRoad(roadId: String): SupportSQLiteQuery = SimpleSQLiteQuery(
        "SELECT * FROM MeasuringTapeReference WHERE roadId = ? AND isDeleted = 0 ORDER BY rowid", arrayOf(roadId)
    )

    /**
     * Deleted links are counted too, because this query has no isDeleted filter.
     */
    @JvmStatic
    fun countOfUnSynchronized(): SupportSQLiteQuery =
        SimpleSQLiteQuery("SELECT COUNT(*) FROM MeasuringTapeReference WHERE syncStatus != 0")
}
