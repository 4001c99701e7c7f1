/*
 * Writes one memory-log line naming the project whose road-list listening begins.
 */
package com.solravo.data.cache

import com.solravo.log.BCLog

/** 记录开始监听项目线路列表*/
fun startListeningRoadList(projectId: String) {
    BCLog.MemoryLog.log { "开始监听 $projectId 的线路列表" }
}
