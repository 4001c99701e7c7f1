/*
 * Requests one page of measuring-tape positions for a road through the view model's api, and logs
 * the road name and id first. It returns the raw result.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.solravo.http.SolravoApiResult
import com.solravo.http.objToRequestBody
import com.solravo.http.measuringtape.MeasuringTapePositionLoadResult
import com.solravo.log.BCLog

internal suspend fun requestPositionPage(
    pageIndex: Int,
    pageSize: Int,
    roadId: String,
    viewModel: MeasuringTapePositionListActivityVMKt,
    roadName: String,
) : SolravoApiResult<MeasuringTapePositionLoadResult> {
    // pageIndex and pageSize go into the body unchanged, with a fixed descending sortStr. roadName
    // is used only in the log line, never in the request.
    val map = mapOf(
        "pageNum" to pageIndex,
        "pageSize" to pageSize,
        "sortStr" to "desc",
        "roadId" to roadId
    )
    BCLog.MeasuringTapeApi.log { "加载${roadName}($roadId)下所有部位" }
    return viewModel.api.loadPositionList(map.objToRequestBody())
}
