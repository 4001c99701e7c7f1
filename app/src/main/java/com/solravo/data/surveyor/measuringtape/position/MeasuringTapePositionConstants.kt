/*
 * Raw SQLite queries that read MeasuringTapePosition rows, with values bound as arguments rather
 * than pasted into the SQL. Positions are reached through a road via their MeasuringTapeReference
 * links.
 */
package com.solravo.data.surveyor.measuringtape.position

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

object MeasuringTapePositionConstants {
    /**
     * The id is bound as an argument, so a null id matches no row, because "id = NULL" is never
     * true in SQL.
     */
    @JvmStatic
    fun findById(id: String?): SupportSQLiteQuery =
        SimpleSQLiteQuery("SELECT * FROM MeasuringTapePosition WHERE id = ?", arrayOf(id))

    /** The positions linked to the road, newest link last. */
    @JvmStatic
    fun findAllByRoad(roadId: String): SupportSQLiteQuery = SimpleSQLiteQuery(
        "SELECT p.* FROM MeasuringTapePosition p JOIN MeasuringTapeReference r ON r.positionId = p.id" +
            " WHERE r.roadId = ? AND r.isDeleted = 0 ORDER BY r.rowid", arrayOf(roadId)
    )

    /**
     * Counts every position whose syncStatus is not 0, which is how many still wait to be
     * uploaded.
     */
    @JvmStatic
    fun countOfUnSynchronized(): SupportSQLiteQuery =
        SimpleSQLiteQuery("SELECT COUNT(*) FROM MeasuringTapePosition WHERE syncStatus != 0")
}
