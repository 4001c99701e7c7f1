/*
 * Passes a share code string, unchanged, to the given callback.
 */
package com.solravo.surveyor.activity.measuringtape.position

/**
 * 分享部位后把分享码交给回调
 */
private fun sharePositionCallback(
    sharedCallback: (String) -> Unit,
    it: String,
) {
    sharedCallback.invoke(it)
}
