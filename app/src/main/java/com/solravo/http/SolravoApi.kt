package com.solravo.http

import com.google.gson.Gson
import com.solravo.log.BCLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

/** A server answer: code 0 is success, 1001 asks for a login; data is the payload. */
data class SolravoApiResult<T>(val code: Int, val msg: String?, val data: T?)

/** Runs the request; a failure to reach the server or read its answer gives null. */
suspend fun <T> startSolravoApiRequest(request: suspend () -> SolravoApiResult<T>): SolravoApiResult<T>? =
    try {
        request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        BCLog.MeasuringTapeApi.log { "请求失败:${e.message}" }
        null
    }

/** The object as a JSON request body. */
fun objToRequestBody(obj: Any?): RequestBody =
    Gson().toJson(obj).toRequestBody("application/json; charset=utf-8".toMediaType())

@JvmName("toRequestBody")
fun Any?.objToRequestBody(): RequestBody = objToRequestBody(this)
