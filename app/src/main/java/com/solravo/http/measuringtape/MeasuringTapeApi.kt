package com.solravo.http.measuringtape

import com.solravo.http.SolravoApiResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The tunnel-advance service of the maker's server; every request posts a JSON body. */
interface MeasuringTapeApi {
    @POST("measuringTape/part/analyze")
    suspend fun loadMeasuringTapeAnalyze(@Body body: RequestBody): SolravoApiResult<MeasuringTapeAnalyzeResult>

    @POST("measuringTape/part/graphic")
    suspend fun loadMeasuringTapeGraphicData(@Body body: RequestBody): SolravoApiResult<List<MeasuringTapeBarViewUnit>>

    @POST("measuringTape/part/cycle")
    suspend fun loadMeasuringTapeCycleAnalyze(@Body body: RequestBody): SolravoApiResult<MeasuringTapeCycleAnalyzeResult>

    @POST("measuringTape/part/step")
    suspend fun loadMeasuringTapeStepData(@Body body: RequestBody): SolravoApiResult<MeasuringTapeStepResult>

    @POST("measuringTape/part/shared")
    suspend fun switchDataShared(@Body body: RequestBody): SolravoApiResult<String>

    @POST("measuringTape/part/list")
    suspend fun loadPositionList(@Body body: RequestBody): SolravoApiResult<MeasuringTapePositionLoadResult>

    @POST("measuringTape/part/excel")
    suspend fun loadMeasuringTapePositions2Excel(@Body body: RequestBody): SolravoApiResult<List<MeasuringTapePositionExcelDataItem>>

    @POST("measuringTape/share/create")
    suspend fun batchPositionShare(@Body body: RequestBody): SolravoApiResult<String>

    @POST("measuringTape/share/accept")
    suspend fun acceptShare(@Body body: RequestBody): SolravoApiResult<String>

    /** Takes the road's positions, references and records that are not on the server yet. */
    @POST("measuringTape/upload")
    suspend fun upload(@Body body: RequestBody): SolravoApiResult<String>

    /** The road's records on the server. */
    @POST("measuringTape/record/list")
    suspend fun loadRecords(@Body body: RequestBody): SolravoApiResult<List<MeasuringTapeRecord>>
}
