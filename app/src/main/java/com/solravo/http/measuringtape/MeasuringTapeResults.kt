package com.solravo.http.measuringtape

import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePosition
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference

/** Mileages of a position, in metres of continuous chainage; percentages as fractions. */
data class MeasuringTapeAnalyzeResult(
    val dayMileageNum: Double?,
    val monthMileageNum: Double?,
    val currentMileageNum: Double?,
    val completeMileageNum: Double?,
    val completePercentage: Double?,
    val lastMileageNum: Double?,
    val lastPercentage: Double?,
)

/** The advance of one day of the bar chart. */
data class MeasuringTapeBarViewUnit(val date: String?, val num: Double?)

/** The cycle in progress: since its start record, at which chainage, how far and how long (ms). */
data class MeasuringTapeCycleAnalyzeResult(
    val startMileage: Double?,
    val startDate: Long?,
    val mileage: Double?,
    val time: Long?,
)

data class MeasuringTapeStepResult(
    val safeDistance: Double?,
    val stepDistance: Double?,
    val overstepDistance: Double?,
)

/** One row of the progress report. */
data class MeasuringTapePositionExcelDataItem(
    val id: String,
    val name: String?,
    val currentMileage: Double?,
    val yesterdayMileage: Double?,
    val dayMileage: Double?,
    val monthStartMileage: Double?,
    val monthMileage: Double?,
    val totalMileage: Double?,
    val yearMileage: Double?,
    val stepDistance: Double?,
    val safeDistance: Double?,
    val overstepDistance: Double?,
)

data class MeasuringTapePositionLoadResult(val total: Int, val list: List<MeasuringTapePositionRecord>?)

/** A position of the road as the server keeps it, with its link to the road. */
data class MeasuringTapePositionRecord(
    val id: String,
    val roadId: String,
    val name: String,
    val startContinueK: Double,
    val endContinueK: Double,
    val startDisplayK: String?,
    val endDisplayK: String?,
    val startKString: String?,
    val endKString: String?,
    val orientationFromSmall2Big: Boolean,
    val baseReferenceId: String?,
    val safeDistance: String?,
    val creator: Boolean,
    val closed: Boolean,
) {
    fun update(position: MeasuringTapePosition) {
        position.id = id
        position.name = name
        position.startContinueK = startContinueK
        position.endContinueK = endContinueK
        position.startDisplayK = startDisplayK
        position.endDisplayK = endDisplayK
        position.startKString = startKString
        position.endKString = endKString
        position.orientationFromSmall2Big = orientationFromSmall2Big
        position.baseReferenceId = baseReferenceId
        position.safeDistance = safeDistance
        position.isCreator = creator
        position.syncStatus = 0
    }

    fun update(reference: MeasuringTapeReference) {
        reference.id = MeasuringTapeReference.idOf(id, roadId)
        reference.positionId = id
        reference.roadId = roadId
        reference.isClosed = closed
        reference.hasUploaded = true
        reference.syncStatus = 0
    }
}

/** A record as the server keeps it; createDate in ms. */
data class MeasuringTapeRecord(
    val id: String,
    val roadId: String,
    val positionId: String,
    val continueK: Double,
    val displayK: String,
    val kString: String,
    val isCycleStart: Boolean,
    val createDate: Long,
)
