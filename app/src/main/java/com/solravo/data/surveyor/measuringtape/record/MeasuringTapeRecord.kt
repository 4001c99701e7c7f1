package com.solravo.data.surveyor.measuringtape.record

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import androidx.room.TypeConverter
import com.solravo.utils.IdUtils
import java.util.Date

/** The face of a position measured at a chainage; a cycle start opens a new excavation cycle. */
@Entity(tableName = "MeasuringTapeRecord")
@TypeConverters(MeasuringTapeRecord.DateMillis::class)
class MeasuringTapeRecord(
    var roadId: String = "",
    var positionId: String = "",
    var continueK: Double = 0.0,
    var displayK: String = "",
    var kString: String = "",
    var isCycleStart: Boolean = false,
    @PrimaryKey var id: String = IdUtils.getUUID(),
    var createDate: Date = Date(),
    var isDeleted: Boolean = false,
    var syncStatus: Int = 1,
) {
    /** The date is stored as its milliseconds. */
    object DateMillis {
        @TypeConverter
        @JvmStatic
        fun toDate(time: Long): Date = Date(time)

        @TypeConverter
        @JvmStatic
        fun fromDate(date: Date): Long = date.time
    }
}
