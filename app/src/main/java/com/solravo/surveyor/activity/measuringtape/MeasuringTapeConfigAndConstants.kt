/*
 * Stores a per-road time-base choice in the user's key-value store and turns it back into a
 * millisecond offset from midnight. measuringTapeTimeBaseList pairs each stored id with a
 * localized label. loadMeasuringTapeBaseTime reads a road's saved id on the IO dispatcher and maps
 * it to that offset.
 */
package com.solravo.surveyor.activity.measuringtape

import android.content.Context
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.KeyValueDb
import com.solravo.surveyorBase.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户选择的时间基准
 */
fun keyOfMeasuringTapeTimeBase(roadId: String) = "__measuring_tape_time_base_${roadId}__"

const val MEASURING_TAPE_CONFIG_TIME_BASE_TODAY_00_00 = "0"
const val MEASURING_TAPE_CONFIG_TIME_BASE_TODAY_08_00 = "${3600 * 1000 * 8}"
/**
 * Ids are hour offsets in milliseconds written as strings. This one is 18 hours ("64800000"), but
 * the loader maps it to minus six hours.
 */
const val MEASURING_TAPE_CONFIG_TIME_BASE_YESTERDAY_18_00 = "${3600 * 1000 * (24 - 6)}"

const val VALUE_MIL_SECONDS_IN_HOUR = 3600 * 1000L

fun measuringTapeTimeBaseList(context: Context): List<MeasuringTapeTimeBase> {
    return listOf(
        MeasuringTapeTimeBase(
            id = MEASURING_TAPE_CONFIG_TIME_BASE_TODAY_00_00,
            name = context.getString(R.string.measuring_tape_base_time_00_00)
        ),
        MeasuringTapeTimeBase(
            id = MEASURING_TAPE_CONFIG_TIME_BASE_TODAY_08_00,
            name = context.getString(R.string.measuring_tape_base_time_08_00)
        ),
        MeasuringTapeTimeBase(
            id = MEASURING_TAPE_CONFIG_TIME_BASE_YESTERDAY_18_00,
            name = context.getString(R.string.measuring_tape_base_time_18_00)
        )
    )
}

suspend fun loadMeasuringTapeBaseTime(userConfig: UserConfig?, roadId: String): Long {
    return withContext(Dispatchers.IO) {
        val timeBaseKey = keyOfMeasuringTapeTimeBase(roadId)
        val timeBaseConfig =
            KeyValueDb.getInstance().userSafe(userConfig).findData(timeBaseKey)?.value
                ?: MEASURING_TAPE_CONFIG_TIME_BASE_TODAY_00_00
        // A missing record defaults to the 00:00 id, and any unknown id also gives 0. For example,
        // "28800000" yields 28,800,000 ms, and the 18:00 id yields -21,600,000 ms.
        when (timeBaseConfig) {
            MEASURING_TAPE_CONFIG_TIME_BASE_TODAY_08_00 -> VALUE_MIL_SECONDS_IN_HOUR * 8
            MEASURING_TAPE_CONFIG_TIME_BASE_YESTERDAY_18_00 -> -VALUE_MIL_SECONDS_IN_HOUR * 6
            else -> 0 // for MEASURING_TAPE_CONFIG_TIME_BASE_TODAY_00_00 or other
        }
    }
}

/**
 * Returns the raw stored string, or null when the key has no record.
 */
suspend fun loadMeasuringTapeTimeConfig(userConfig: UserConfig?, configKey: String) = withContext(Dispatchers.IO) {
    KeyValueDb.getInstance().userSafe(userConfig).findData(configKey)?.value
}
