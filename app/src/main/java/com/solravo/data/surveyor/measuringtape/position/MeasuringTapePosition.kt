package com.solravo.data.surveyor.measuringtape.position

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solravo.utils.IdUtils

/**
 * A stretch of a road whose advance is measured: chainages in continuous metres and as entered.
 * syncStatus 0 is on the server; any other value waits to be uploaded.
 */
@Entity(tableName = "MeasuringTapePosition")
class MeasuringTapePosition(
    @PrimaryKey var id: String = IdUtils.getUUID(),
    var name: String = "",
    var startContinueK: Double = 0.0,
    var endContinueK: Double = 0.0,
    var startDisplayK: String? = null,
    var endDisplayK: String? = null,
    var startKString: String? = null,
    var endKString: String? = null,
    var orientationFromSmall2Big: Boolean = true,
    /** The position whose face this one keeps its step distance from. */
    var baseReferenceId: String? = null,
    var safeDistance: String? = null,
    var isCreator: Boolean = true,
    var syncStatus: Int = 1,
)
