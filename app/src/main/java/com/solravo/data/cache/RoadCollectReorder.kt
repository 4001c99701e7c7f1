/*
 * Reorders a project's roads to follow the sequence on its project record, then finds where the
 * current road landed; only the record lookup runs on the IO dispatcher.
 */
package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.ProjectDb
import com.solravo.data.surveyor.designdata.project.ProjectRecord
import com.solravo.data.surveyor.designdata.road.RoadRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reorderRoadCollect(
    context: UserConfig?,
    projectId: String,
    currentId: String?,
    rawRoadList: List<RoadRecord>,
): CachedRoadCollect.RoadCollect {
    // 重新排序道路（按项目定义的顺序）
    val projectRecord: ProjectRecord? = withContext(Dispatchers.IO) {
        ProjectDb.getInstance().userSafe(context).rawQueryData(DBQueryConstant.findById("Project", projectId))
    }
    val sequence = projectRecord?.roadSequence
    val remaining = rawRoadList.toMutableList()
    val alignedRoads = ArrayList<RoadRecord>()
    // Each matched road is removed from remaining, so sequence ids with no road are skipped and no
    // road is added twice.
    sequence?.forEach { id ->
        val record = remaining.find { it.id == id }
        if (record != null) {
            alignedRoads.add(record)
            remaining.remove(record)
        }
    }
    // Roads outside the sequence follow in their original order; sequence [b, a] over [a, b, c]
    // yields [b, a, c].
    alignedRoads.addAll(remaining)

    // Stays 0 when currentId is null or matches no road, even for an empty list.
    var newCurrentIndex = 0
    for (i in alignedRoads.indices) {
        if (alignedRoads[i].id == currentId) {
            newCurrentIndex = i
            break
        }
    }
    return CachedRoadCollect.RoadCollect(newCurrentIndex, currentId, alignedRoads)
}
