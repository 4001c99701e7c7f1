/*
 * Writes one memory-log line naming the project; nothing is registered here.
 */
package com.solravo.data.cache

import com.solravo.log.BCLog

/** 记录开始监听项目当前线路*/
fun startListeningCurrentRoad(projectId: String) {
    BCLog.MemoryLog.log { "开始监听 $projectId 的当前线路" }
}
