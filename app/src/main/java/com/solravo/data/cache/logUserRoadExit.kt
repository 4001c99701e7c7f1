package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.log.BCLog

/**
 * 日志-实时获取当前项目
 * @param user 当前登录用户的信息
 * @param throwable 退出原因
 */
internal fun logUserRoadExit(user: UserConfig?, throwable: Throwable?) {
    // A null user prints as "null"; the exit reason is not written.
    BCLog.MemoryLog.log { "退出监听(${user?.id})用户的当前项目" }
}
