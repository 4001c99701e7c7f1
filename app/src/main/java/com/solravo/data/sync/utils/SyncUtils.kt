package com.solravo.data.sync.utils

import com.solravo.data.Configs
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.KeyValueDb
import com.solravo.data.database.ProjectDb
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants
import com.solravo.data.surveyor.designdata.road.RoadRecord

/** Whoever the app works for now: the logged-in user, else the local user. Reads the database. */
fun loadUserConfig(): UserConfig = UserConfig.get()

/** The user's current project id; with [orFirst], the first project when none is chosen. */
fun loadCurrentProjectId(orFirst: Boolean, userConfig: UserConfig?): String? {
    val projectId = KeyValueDb.getInstance().userSafe(userConfig).findData(Configs.KEY_CURRENT_PROJECT_ID)?.value
    if (projectId != null || !orFirst) {
        return projectId
    }
    return ProjectDb.getInstance().userSafe(userConfig).rawQueryListData(DBQueryConstant.findAll("Project")).firstOrNull()?.id
}

/** The project's current road id; with [orFirst], its first road when none is chosen. */
fun loadCurrentRoadId(projectId: String, orFirst: Boolean, userConfig: UserConfig?): String? {
    val roadId = KeyValueDb.getInstance().userSafe(userConfig)
        .findData(KeyValueConstants.keyOfProjectCurrentRoad(projectId))?.value
    if (roadId != null || !orFirst) {
        return roadId
    }
    return RoadDb.getInstance().userSafe(userConfig)
        .rawQueryListData(DBQueryConstant.findAllByProject("Road", projectId)).firstOrNull()?.id
}

/** The current road id of the user's current project. */
fun loadCurrentRoadId(orFirst: Boolean, userConfig: UserConfig?): String? =
    loadCurrentProjectId(orFirst, userConfig)?.let { loadCurrentRoadId(it, orFirst, userConfig) }

fun loadRoadRecord(roadId: String?, userConfig: UserConfig?): RoadRecord? =
    roadId?.let { RoadDb.getInstance().userSafe(userConfig).rawQueryData(DBQueryConstant.findById("Road", it)) }
