package com.solravo.data.cache

import com.solravo.log.BCLog

/**
 * 日志-实时获取项目当前路线
 * @param projectId 当前项目id
 * @param throwable 退出原因
 */
internal fun logProjectRoadExit(projectId: String, throwable: Throwable?) {
    // The exit reason is not written; only the project id appears.
    BCLog.MemoryLog.log { "退出监听 $projectId 的当前线路" }
}
