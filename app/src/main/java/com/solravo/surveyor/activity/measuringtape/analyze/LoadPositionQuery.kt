/*
 * Loads one measuring-tape position by id from the database tied to the given user config,
 * returning whatever the position DAO yields, which may be null.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.blankj.utilcode.util.Utils
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePosition
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants
import kotlinx.coroutines.CoroutineScope

internal class LoadPositionQuery(
    private val userConfig: UserConfig,
    private val positionId: String
) : suspend (CoroutineScope) -> MeasuringTapePosition? {
    override suspend fun invoke(scope: CoroutineScope): MeasuringTapePosition? {
        // The database instance goes through checkUser with the application context from
        // Utils.getApp() and the user config before its position DAO runs the findById query.
        val position = MeasuringTapeDatabase.getInstance().checkUser(
            Utils.getApp().applicationContext, userConfig
        ).positionDao().rawQueryData(
            MeasuringTapePositionConstants.findById(positionId)
        )
        return position
    }
}
