/*
 * Emits an analysis API result on the view model's analysis flow.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoApiResult
import com.solravo.http.measuringtape.MeasuringTapeAnalyzeResult
import kotlinx.coroutines.CoroutineScope

internal class EmitAnalyzeResult(
    private val viewModel: MeasuringTapAnalyzeActivityVMKt,
    private val apiResult: SolravoApiResult<MeasuringTapeAnalyzeResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The data is passed as is, with no success check, so collectors may receive null.
        viewModel.positionDataAnalyzeMutableFlow.emit(apiResult.data)
    }
}
