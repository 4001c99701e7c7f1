/*
 * Writes one memory-log line naming the project whose current-road listening ended.
 */
package com.solravo.data.cache

import com.solravo.log.BCLog

/** 记录退出监听项目当前线路*/
fun stopListeningCurrentRoad(projectId: String, throwable: Throwable?) {
    BCLog.MemoryLog.log { "退出监听 $projectId 的当前线路" }
}
