/*
 * Requests the cycle analysis for one position through the view model's api and logs the
 * parameters before sending them as a request body.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoApiResult
import com.solravo.http.measuringtape.MeasuringTapeCycleAnalyzeResult
import com.solravo.http.objToRequestBody
import com.solravo.log.BCLog

internal suspend fun requestCycleAnalyze(
    vm: MeasuringTapAnalyzeActivityVM,
    positionId: String,
): SolravoApiResult<MeasuringTapeCycleAnalyzeResult> {
    // The position id is sent under the key partId.
    val params = mapOf("partId" to positionId)
    BCLog.MeasuringTapeApi.log { "请求循环分析结果，请求参数:$params" }
    return vm.api.loadMeasuringTapeCycleAnalyze(objToRequestBody(params))
}
