package com.solravo.data.surveyor.measuringtape.reference

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links a position to a road. isClosed: the position's data is not shared. A deleted link stays
 * until the server has heard of it.
 */
@Entity(tableName = "MeasuringTapeReference")
class MeasuringTapeReference(
    var positionId: String = "",
    var roadId: String = "",
    @PrimaryKey var id: String = idOf(positionId, roadId),
    var isClosed: Boolean = false,
    var hasUploaded: Boolean = false,
    var isDeleted: Boolean = false,
    var syncStatus: Int = 1,
) {
    companion object {
        @JvmStatic
        fun idOf(positionId: String, roadId: String) = "${positionId}_$roadId"
    }
}
