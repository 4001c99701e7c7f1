/*
 * Thin wrappers that write fixed start and stop messages to the BCLog memory log, paired for user
 * state, a user's current project and a project's current job. The user variants print only the
 * id, and they print null when no config is passed.
 */
package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.log.BCLog

fun logStartUserStateObserving() {
    BCLog.MemoryLog.log { "开始监听当前用户状态" }
}

fun logStopUserStateObserving() {
    BCLog.MemoryLog.log { "退出监听当前用户状态" }
}

fun logStartUserProjectObserving(userConfig: UserConfig?) {
    BCLog.MemoryLog.log { "开始监听(${userConfig?.id})用户的当前项目" }
}

fun logStopUserProjectObserving(userConfig: UserConfig?) {
    BCLog.MemoryLog.log { "退出监听(${userConfig?.id})用户的当前项目" }
}

fun logStartJobObserving(projectId: String?) {
    BCLog.MemoryLog.log { "开始监听 $projectId 的当前作业" }
}

fun logStopJobObserving(projectId: String?) {
    BCLog.MemoryLog.log { "退出监听 $projectId 的当前作业" }
}
