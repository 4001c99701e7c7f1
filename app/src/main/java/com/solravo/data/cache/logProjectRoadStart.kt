package com.solravo.data.cache

import com.solravo.log.BCLog

/**
 * 日志-实时获取项目当前路线
 * @param projectId 当前项目id
 */
internal fun logProjectRoadStart(projectId: String) {
    // Pairs with logProjectRoadExit to bracket one listening run per project.
    BCLog.MemoryLog.log { "开始监听 $projectId 的当前线路" }
}
