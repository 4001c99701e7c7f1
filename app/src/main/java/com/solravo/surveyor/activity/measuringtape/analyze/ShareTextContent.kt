/*
 * Collects the share text for a position. It resolves the current road and the position record
 * from the local databases, and uses a RoadEditor for that road to turn continuous mileages into
 * display K strings. It then appends sections from the view model's progress, cycle and
 * step-distance flows. Each section is written only if its flow holds a non-null value at that
 * moment. Missing progress numbers print as 0, while missing cycle and step fields print "*".
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import android.content.Context

import cn.fenralio.surveyor.controller.RoadEditor

import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants
import com.solravo.data.sync.utils.loadCurrentRoadId
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.surveyorBase.R
import com.solravo.utils.Util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun shareTextContent(
    context: Context,
    positionId: String,
    stringBuilder: StringBuilder,
    vm: MeasuringTapAnalyzeActivityVMKt
): Any? {
    val userConfig = loadUserConfig()

    // Each early return of "" leaves the builder untouched, which the caller treats as a failed
    // share.
    val roadId = loadCurrentRoadId(true, userConfig) ?: return ""

    val roadRecord =
        RoadDb.getInstance().userSafe(userConfig).rawQueryData(DBQueryConstant.findById("Road", roadId))

    if (roadRecord == null) return ""

    val road = RoadDb.getInstance().roadConverter().convert(roadRecord)

    // Every mileage below goes through the same two steps on this editor: continuous K to display
    // K, then display K to a K string.
    val roadEditor = RoadEditor(road)

    val position =
        MeasuringTapeDatabase.getInstance().checkUser(context.applicationContext, userConfig)
            .positionDao().rawQueryData(MeasuringTapePositionConstants.findById(positionId))

    if (position == null) return ""

    // The ends are swapped when orientationFromSmall2Big is false. For example, with
    // startContinueK 1200 and endContinueK 800, the text shows the 800 conversion first and the
    // 1200 one second.
    val startKString = roadEditor.displayKInMetre2KStringInMetre(
        roadEditor.continueKInMetre2DisplayKInMetre(
            if (position.orientationFromSmall2Big) position.startContinueK else position.endContinueK
        ), true
    )

    val endKString = roadEditor.displayKInMetre2KStringInMetre(
        roadEditor.continueKInMetre2DisplayKInMetre(
            if (position.orientationFromSmall2Big) position.endContinueK else position.startContinueK
        ), true
    )

    // Produces a line shaped like "<position label>:\t<name>(<start>～<end>)".
    stringBuilder.append(context.getString(R.string.position))
        .append(":\t")
        .append(position.name)
        .append("(")
        .append(startKString)
        .append("～")
        .append(endKString)
        .append(")\n")

    // The flow value is read once as a snapshot, so a null value skips the whole progress block.
    // Percentages are stored as fractions and scaled before formatting, so 0.375 becomes 37.5
    // before it gets the "%" suffix.
    vm.positionDataAnalyzeMutableFlow.value?.let {
        stringBuilder.append(context.getString(R.string.measuring_tape_day_progress))
            .append(":\t")
            .append(Util.formatDouble2String(it.dayMileageNum ?: 0.0, 2)).append("m")
            .append("\n")
            .append(context.getString(R.string.measuring_tape_month_progress))
            .append(":\t")
            .append(Util.formatDouble2String(it.monthMileageNum ?: 0.0, 2)).append("m")
            .append("\n")
            .append(context.getString(R.string.current_measuring_tape))
            .append(":\t")
            .append(roadEditor.displayKInMetre2KStringInMetre(
                roadEditor.continueKInMetre2DisplayKInMetre(it.currentMileageNum ?: 0.0), true))
            .append("\n")
            .append(context.getString(R.string.measuring_tape_completed))
            .append(":\t")
            .append(Util.formatDouble2String(it.completeMileageNum ?: 0.0, 2)).append("m")
            .append("(")
            .append(Util.formatDouble2String((it.completePercentage ?: 0.0) * 100, 2))
            .append("%)")
            .append("\n")
            .append(context.getString(R.string.measuring_tape_last))
            .append(":\t")
            .append(Util.formatDouble2String(it.lastMileageNum ?: 0.0, 2)).append("m")
            .append("(")
            .append(Util.formatDouble2String((it.lastPercentage ?: 0.0) * 100, 2))
            .append("%)")
            .append("\n")
    }
    // Each cycle field is indented by three spaces. A null start mileage, start date, mileage or
    // time prints "*" in place of a value.
    vm.cycleAnalyzeMutableFlow.value?.let {
        stringBuilder.append(context.getString(R.string.measuring_tape_cycle))
            .append("\n")
            .append("   ").append(context.getString(R.string.begin_k)).append(":")
            .append(it.startMileage?.let { startMileage ->
                roadEditor.displayKInMetre2KStringInMetre(roadEditor.continueKInMetre2DisplayKInMetre(startMileage), true)
            } ?: "*")
            .append("\n")
            .append("   ").append(context.getString(R.string.start_time)).append(":")
            .append(it.startDate?.let { startDate -> SimpleDateFormat("MM月dd日HH点mm分", Locale.CHINA).format(Date(startDate)) } ?: "*")
            .append("\n")
            .append("   ").append(context.getString(R.string.measuring_tape)).append(":")
            .append(it.mileage?.let { mileage -> Util.formatDouble2String(mileage, 2) + "m" } ?: "*")
            .append("\n")
            .append("   ").append(context.getString(R.string.used_time)).append(":")
            .append(it.time?.let { time ->
                // Split the elapsed milliseconds into years, days and fractional hours
                var time1 = time
                // The elapsed milliseconds are split using 365-day years. For example, 95,400,000
                // ms gives 0 years, 1 day (86,400,000 ms) and a remainder of 9,000,000 ms, which
                // is 2.5 hours.
                val hourMilSeconds = 1000L * 60 * 60
                val dayMilSeconds = hourMilSeconds * 24
                val yearMilSeconds = dayMilSeconds * 365

                val year = time1 / yearMilSeconds
                time1 %= yearMilSeconds
                val day = time1 / dayMilSeconds
                time1 %= dayMilSeconds
                val hour = time1.toDouble() / hourMilSeconds

                // Zero parts are dropped. A time of 0 therefore yields an empty string rather than
                // "*".
                val yearStr =
                    if (year > 0) "${year}年" else ""

                val dayStr =
                    if (day > 0) "${day}天" else ""

                // Hours keep their fractional part and are formatted with 1 as the digit count,
                // unlike the whole-number years and days.
                val hourStr = if (hour > 0) Util.formatDouble2String(hour, 1) + "小时" else ""

                "$yearStr$dayStr$hourStr"
            } ?: "*")
            .append("\n")
    }

    // The function returns the builder when step-distance data exists and null when it does not;
    // shareTextAction ignores this value either way.
    return vm.stepDistanceDataDistanceMutableFlow.value?.let {
        stringBuilder.append(context.getString(R.string.measuring_tape_step_distance))
            .append("\n")
            .append("   ").append(context.getString(R.string.measuring_tape_safe_step_distance)).append(":")
            .append(it.safeDistance?.let { dis -> Util.formatDouble2String(dis, 2) + "m" } ?: "*")
            .append("\n")
            .append("   ").append(context.getString(R.string.measuring_tape_actual_step_distance)).append(":")
            .append(it.actualDistance?.let { dis -> Util.formatDouble2String(dis, 2) + "m" } ?: "*")
            .append("\n")
            .append("   ").append(context.getString(R.string.measuring_tape_out_step_distance)).append(":")
            .append(it.outDistance?.let { dis -> Util.formatDouble2String(dis, 2) + "m" } ?: "*")
            .append("\n")
    }
}
