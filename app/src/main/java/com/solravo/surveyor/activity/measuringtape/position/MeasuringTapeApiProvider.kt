/*
 * Singleton producer that creates a MeasuringTapeApi service from the shared Retrofit client each
 * time it is invoked.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.solravo.http.SolravoRetrofitClient
import com.solravo.http.measuringtape.MeasuringTapeApi

internal object MeasuringTapeApiProvider: Function0<MeasuringTapeApi> {
    override fun invoke(): MeasuringTapeApi {
        return SolravoRetrofitClient.getInstance().create(MeasuringTapeApi::class.java)
    }
}
