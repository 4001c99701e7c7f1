/*
 * While the owner is at least STARTED, loads the user config, current road id and road row, then
 * collects that road's stored positions. Each list is published to the view model's LiveData, with
 * every position paired with the road id and name.
 */
package com.solravo.surveyor.activity.measuringtape.position

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants
import com.solravo.data.sync.utils.loadCurrentRoadId
import com.solravo.data.sync.utils.loadUserConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observePositions(
    owner: LifecycleOwner,
    context: Context,
    vm: MeasuringTapePositionListActivityVMKt,
) {
    // The block is cancelled when the owner falls below STARTED and runs again on each later
    // start, so the config and road are reloaded every time.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val userConfig = loadUserConfig()
        // A missing road id or road row ends this run early, and nothing is published until the
        // next start.
        val roadId = loadCurrentRoadId(true, userConfig) ?: return@repeatOnLifecycle
        val road = RoadDb.getInstance().userSafe(userConfig).rawQueryData(
            DBQueryConstant.findById(
                "Road",
                roadId
            )
        ) ?: return@repeatOnLifecycle
        MeasuringTapeDatabase.getInstance().checkUser(context, userConfig).positionDao()
            .rawQueryListFlowData(MeasuringTapePositionConstants.findAllByRoad(roadId))
            .collectLatest { list ->
                val uiList = mutableListOf<MeasuringTapePositionListActivityVMKt.PositionUIData>()
                // A null list leaves uiList empty, and the empty list is still published.
                list?.forEach {
                    uiList.add(
                        MeasuringTapePositionListActivityVMKt.PositionUIData(
                            roadId,
                            road.name,
                            it,
                        )
                    )
                }
                // LiveData.value must be set on the main thread, so the assignment switches
                // dispatcher.
                withContext(Dispatchers.Main) { vm.positionMutableLiveData.value = uiList }
            }
    }
}
