/*
 * Builds a Retrofit MeasuringTapeApi from SolravoRetrofitClient.getInstance(); create is called
 * again on each invocation, and the object is visible only in this file.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.http.SolravoRetrofitClient
import com.solravo.http.measuringtape.MeasuringTapeApi

private object MeasuringTapeApiProvider : () -> MeasuringTapeApi {
    override fun invoke(): MeasuringTapeApi {
        return SolravoRetrofitClient.getInstance().create(MeasuringTapeApi::class.java)
    }
}
