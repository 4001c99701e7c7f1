/*
 * Sends a road's position ids and base time to the server and returns the raw api result, which
 * holds the excel data items, without inspecting it.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.solravo.http.SolravoApiResult
import com.solravo.http.objToRequestBody
import com.solravo.http.measuringtape.MeasuringTapePositionExcelDataItem
import com.solravo.log.BCLog

/**
 * 请求某条道路开挖进尺的所有分析结果
 */
suspend fun MeasuringTapePositionListActivityVM.requestPositionListAnalyzeResult(
    positionIds: List<String>,
    baseTime: Long,
): SolravoApiResult<List<MeasuringTapePositionExcelDataItem>> {
    // The partIds and baseTime keys form the request; the map is logged and then serialized by
    // objToRequestBody before the call.
    val map: Map<String, Any?> = mapOf(
        "partIds" to positionIds,
        "baseTime" to baseTime
    )
    BCLog.MeasuringTapeApi.log {
        "请求excel导出参数:${map}"
    }
    val requestBody = map.objToRequestBody()
    val res = api.loadMeasuringTapePositions2Excel(requestBody)
    return res
}
