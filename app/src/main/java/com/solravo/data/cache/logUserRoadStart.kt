/*
 * Records in the memory log that watching a user's current project has begun.
 */
package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.log.BCLog

/**
 * 日志-实时获取当前项目
 * @param user 当前登录用户的信息
 */
internal fun logUserRoadStart(user: UserConfig?) {
    BCLog.MemoryLog.log { "开始监听(${user?.id})用户的当前项目" }
}
