/*
 * Sends an accept-share call through the view model's api. The share code and the target road's id
 * and name go in a request body, and the raw result comes back without being checked.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.solravo.data.surveyor.designdata.road.RoadRecord
import com.solravo.http.SolravoApiResult
import com.solravo.http.objToRequestBody

internal suspend fun acceptShareRequest(
    actualCode: String,
    roadId: String,
    roadRecord: RoadRecord,
    viewModel: MeasuringTapePositionListActivityVMKt,
): SolravoApiResult<String> = viewModel.api.acceptShare(
    mapOf(
        "code" to actualCode,
        "roadId" to roadId,
        "roadName" to roadRecord.name
    ).objToRequestBody()
)
