/*
 * Requests a change to whether a position's data is shared. It posts the position id, the roadId
 * and the target status under the key "closed" as a request body through the view model's API
 * client.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoApiResult
import com.solravo.http.objToRequestBody

internal suspend fun switchDataSharedRequest(
    positionId: String,
    roadId: String,
    targetStatus: Boolean,
    vm: MeasuringTapAnalyzeActivityVMKt
): SolravoApiResult<String> {
    val map = mapOf(
        "id" to positionId,
        "roadId" to roadId,
        "closed" to targetStatus
    )

    return vm.api.switchDataShared(map.objToRequestBody())
}
