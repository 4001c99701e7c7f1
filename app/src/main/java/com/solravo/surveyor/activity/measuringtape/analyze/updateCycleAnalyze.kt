/*
 * Publishes the cycle analysis data from an api result to the view model's cycle analyze flow,
 * emitting null when the result has no data.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoApiResult
import com.solravo.http.measuringtape.MeasuringTapeCycleAnalyzeResult

internal suspend fun updateCycleAnalyze(
    vm: MeasuringTapAnalyzeActivityVM,
    result: SolravoApiResult<MeasuringTapeCycleAnalyzeResult>
) {
    vm.cycleAnalyzeMutableFlow.emit(result.data)
}
