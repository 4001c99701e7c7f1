/*
 * Asks the server API to share a batch of positions and returns its string result.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.solravo.http.SolravoApiResult
import com.solravo.http.objToRequestBody

internal suspend fun MeasuringTapePositionListActivityVMKt.sharePositionResult(
    ids: List<String>,
): SolravoApiResult<String> {
    val api = api

    // The ids are sent in the request body under the key "partIds".
    return api.batchPositionShare(
        mapOf(
            "partIds" to ids
        )
            .objToRequestBody()
    )
}
