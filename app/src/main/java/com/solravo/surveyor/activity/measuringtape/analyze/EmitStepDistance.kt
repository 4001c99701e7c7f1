/*
 * Turns a step-distance API result into StepDistanceData and emits it on the view model's
 * step-distance flow.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoApiResult
import com.solravo.http.measuringtape.MeasuringTapeStepResult
import kotlinx.coroutines.CoroutineScope

internal class EmitStepDistance(
    private val viewModel: MeasuringTapAnalyzeActivityVMKt,
    private val apiResult: SolravoApiResult<MeasuringTapeStepResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every field is read with ?., so a null data emits an object whose three distances are
        // all null; stepDistance maps to actualDistance and overstepDistance to outDistance.
        viewModel.stepDistanceDataDistanceMutableFlow.emit(
            MeasuringTapAnalyzeActivityVMKt.StepDistanceData(
                safeDistance = apiResult.data?.safeDistance,
                actualDistance = apiResult.data?.stepDistance,
                outDistance = apiResult.data?.overstepDistance
            )
        )
    }

}
