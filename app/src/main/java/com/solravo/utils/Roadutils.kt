/*
 * Resolves which road record to load for an Activity or Fragment and reads it from the road
 * database. A non-blank road id from the host is used directly. Otherwise the stored current
 * project is used, or else the first project. Then that project's stored current road is used, or
 * else its first road. Returns null when no project or road is found.
 */
package com.solravo.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.KeyValueDb
import com.solravo.data.database.ProjectDb
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants
import com.solravo.data.surveyor.designdata.road.RoadRecord
import com.solravo.road.RoadIntentUtil

/**
 * 载入路线数据，从数据库
 * @param activity 上下文
 * */
fun loadRoadFromDatabase(activity: Activity): RoadRecord? {
    // The `!!` makes a null id throw here, while an empty or blank id falls back to the stored
    // current road.
    val roadId = RoadIntentUtil.getRoadId(activity)!!
    return loadRoadFromDatabase(roadId)
}

/**
 * 载入路线数据，从数据库
 * @param fragment 上下文
 * */
fun loadRoadFromDatabase(fragment: Fragment): RoadRecord? {
    val roadId = RoadIntentUtil.getRoadId(fragment)!!
    return loadRoadFromDatabase(roadId)
}

private fun loadRoadFromDatabase(roadIdInIntent: String): RoadRecord? {
    // An id such as "  " counts as blank and goes to the fallback.
    val roadId = if (roadIdInIntent.isNotEmpty() && roadIdInIntent.isNotBlank()) {
        roadIdInIntent
    } else {
        // A null from the fallback makes this function return null without querying.
        currentRoadId()
    } ?: return null

    return RoadDb.getInstance()
        .rawQueryData(DBQueryConstant.findById("Road", roadId))
}

private fun currentRoadId(): String? {
    val projectConfig = KeyValueDb.getInstance().findData("current_project_id")
    // An empty stored value is treated the same as a missing key.
    val projectId = if (projectConfig != null && projectConfig.value.isNotEmpty()) {
        projectConfig.value
    } else {
        val projectList = ProjectDb.getInstance()
            .rawQueryListData(DBQueryConstant.findAll("Project"))
        if (projectList.isNullOrEmpty()) {
            return null
        }
        // With no stored project, the first project returned by the query becomes the default.
        projectList[0].id
    }

    // The current road is stored under a key derived from the project id, so each project keeps
    // its own choice.
    val roadConfig = KeyValueDb.getInstance().findData(KeyValueConstants.keyOfProjectCurrentRoad(projectId))
    if (roadConfig != null && roadConfig.value.isNotEmpty()) {
        return roadConfig.value
    }
    val roadList = RoadDb.getInstance()
        .rawQueryListData(
            DBQueryConstant.findAllByProject(
                "Road",
                projectId
            )
        )
    if (roadList.isNullOrEmpty()) {
        return null
    }
    // The first road of the project is used when no current road is stored.
    return roadList[0].id
}
