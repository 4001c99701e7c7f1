/*
 * Records in the memory log that watching a road's data has stopped.
 */
package com.solravo.data.cache

import com.solravo.log.BCLog

/**
 * 日志-实时获取线路数据变化
 * @param roadId 线路id
 */
internal fun logRoadDataExit(roadId: String, throwable: Throwable?) {
    BCLog.MemoryLog.log { "退出监听 $roadId 的数据变化" }
}
