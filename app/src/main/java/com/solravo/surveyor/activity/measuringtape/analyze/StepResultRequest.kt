/*
 * Turns a position id into a step-distance request: each invocation logs the parameters, converts
 * them to a request body and returns whatever the view model's API call yields.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoApiResult
import com.solravo.http.measuringtape.MeasuringTapeStepResult
import com.solravo.http.objToRequestBody
import com.solravo.log.BCLog

/**
 * Construction only stores the inputs; the API is read from the view model each time the request
 * is invoked.
 */
internal class StepResultRequest(
    private val positionId: String,
    private val viewModel: MeasuringTapAnalyzeActivityVMKt,
) : suspend () -> SolravoApiResult<MeasuringTapeStepResult> {
    override suspend fun invoke(): SolravoApiResult<MeasuringTapeStepResult> {
        // The position id is sent under the key partId, the same key AnalyzeResultRequest uses.
        val params = mapOf(
            "partId" to positionId
        )
        BCLog.MeasuringTapeApi.log { "请求步距结果，请求参数:${params}" }
        val reqData = objToRequestBody(params)
        return viewModel.api.loadMeasuringTapeStepData(reqData)
    }
}
