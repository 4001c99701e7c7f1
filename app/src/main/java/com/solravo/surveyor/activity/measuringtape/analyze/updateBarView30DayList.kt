/*
 * Converts a bar chart api result into chart items and emits them on the view model's 30-day bar
 * flow.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoApiResult
import com.solravo.http.measuringtape.MeasuringTapeBarViewUnit

internal suspend fun updateBarView30DayList(
    vm: MeasuringTapAnalyzeActivityVM,
    result: SolravoApiResult<List<MeasuringTapeBarViewUnit>>,
) {
    // A result without data emits null rather than an empty list; a unit missing num or date
    // becomes 0.0 or an empty label.
    vm.barView30DayListMutableFlow.emit(
        result.data?.map {
            VerticalBarChartView.Item(
                (it.num ?: 0.0),
                it.date ?: ""
            )
        }
    )
}
