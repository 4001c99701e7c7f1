package com.solravo.data.cache

import com.solravo.log.BCLog

/**
 * 日志-实时获取线路数据变化
 * @param roadId 线路id
 */
internal fun logRoadDataStart(roadId: String) {
    // Called from onStart, before the road query emits its first row.
    BCLog.MemoryLog.log { "开始监听 $roadId 的数据变化" }
}
