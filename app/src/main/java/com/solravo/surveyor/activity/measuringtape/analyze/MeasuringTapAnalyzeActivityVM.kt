/*
 * Adds an onCreate extension that, while the owner is started, watches the stored reference row
 * for one position and road and publishes its closed flag to
 * positionDataShareStatusMutableLiveData. A second coroutine loads the position's data from the
 * service alongside it. Both run in the owner's lifecycleScope and end when it is destroyed.
 */
@file:JvmName("MeasuringTapAnalyzeActivityVMExt")

package com.solravo.surveyor.activity.measuringtape.analyze

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReferenceConstants
import com.solravo.data.sync.utils.loadUserConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

typealias MeasuringTapAnalyzeActivityVM = MeasuringTapAnalyzeActivityVMKt

fun MeasuringTapAnalyzeActivityVM.onCreate(
    lifecycleOwner: LifecycleOwner, context: Context,
    positionId: String,
    roadId: String
) {
    lifecycleOwner.lifecycleScope.launch {
        // Loaded once per onCreate, before the restartable block, so each restart reuses the same
        // config.
        val userConfig = loadUserConfig()
        // Collection is cancelled on stop and started again on start, which reruns the query.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MeasuringTapeDatabase.getInstance().checkUser(context, userConfig).referenceDao()
                .rawQueryFlowData(
                    MeasuringTapeReferenceConstants.findById(
                        MeasuringTapeReference.idOf(positionId, roadId)
                    )
                )
                .map {
                    // A missing row counts as not closed.
                    it?.isClosed ?: false
                }.distinctUntilChanged()
                .collectLatest {
                    // The LiveData value setter must run on the main thread.
                    withContext(Dispatchers.Main) {
                        positionDataShareStatusMutableLiveData.value = it
                    }
                }
        }
    }

    // A separate launch keeps the service load from waiting on the collection above, which does
    // not finish on its own.
    lifecycleOwner.lifecycleScope.launch {
        loadDataFromService(positionId)
    }
}
