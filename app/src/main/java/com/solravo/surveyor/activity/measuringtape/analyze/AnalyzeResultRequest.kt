/*
 * Wraps the analysis-result request as a suspend function object that builds a request body from
 * the position id and base time, logs the parameters, then calls loadMeasuringTapeAnalyze through
 * the view model's api.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoApiResult
import com.solravo.http.measuringtape.MeasuringTapeAnalyzeResult
import com.solravo.http.objToRequestBody
import com.solravo.log.BCLog

internal class AnalyzeResultRequest(
    private val positionId: String,
    private val baseTime: Long,
    private val viewModel: MeasuringTapAnalyzeActivityVMKt,
) : suspend () -> SolravoApiResult<MeasuringTapeAnalyzeResult> {
    override suspend fun invoke(): SolravoApiResult<MeasuringTapeAnalyzeResult> {
        // The map keys are the field names sent to the server, so positionId goes out as partId.
        val params = mapOf(
            "partId" to positionId,
            "baseTime" to baseTime
        )
        BCLog.MeasuringTapeApi.log { "请求分析结果，请求参数:${params}" }
        val reqData = objToRequestBody(params)
        return viewModel.api.loadMeasuringTapeAnalyze(reqData)
    }
}
