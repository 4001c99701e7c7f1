/*
 * Collects the ids of all measuring tape positions stored locally for one road, using the database
 * scoped to the given user.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.blankj.utilcode.util.Utils

import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants

fun loadPositionIds(roadId: String,userConfig: UserConfig): List<String>? {
    val positionList = MeasuringTapeDatabase
        .getInstance()
        .checkUser(Utils.getApp().applicationContext,userConfig)
        .positionDao()
        .rawQueryListData(MeasuringTapePositionConstants.findAllByRoad(roadId))
    // A null query result gives null, and a road with no stored positions gives an empty list.
    return positionList?.map { it.id }
}
