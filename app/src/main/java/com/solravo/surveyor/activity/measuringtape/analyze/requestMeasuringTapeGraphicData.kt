/*
 * Requests bar chart data for one position and base time through the view model's api;
 * updateBarView30DayList turns the result into chart items.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoApiResult
import com.solravo.http.measuringtape.MeasuringTapeBarViewUnit
import com.solravo.http.objToRequestBody
import com.solravo.log.BCLog

internal suspend fun requestMeasuringTapeGraphic(
    vm: MeasuringTapAnalyzeActivityVM,
    positionId: String,
    baseTime: Long,
): SolravoApiResult<List<MeasuringTapeBarViewUnit>> {
    // positionId goes under partId and baseTime goes in as the raw Long, both serialized by
    // objToRequestBody.
    val params = mapOf(
        "partId" to positionId,
        "baseTime" to baseTime,
    )
    BCLog.MeasuringTapeApi.log { "请求柱状图，请求参数:$params" }
    return vm.api.loadMeasuringTapeGraphicData(objToRequestBody(params))
}
