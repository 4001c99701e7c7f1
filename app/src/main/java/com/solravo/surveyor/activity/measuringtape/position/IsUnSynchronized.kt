package com.solravo.surveyor.activity.measuringtape.position

// True only when downloading is switched on and nothing is left waiting for synchronization.
internal fun isUnSynchronized(
    openDownloadSwitch: Boolean,
    unSynchronizedPosition: Long,
    unSynchronizedReference: Long
): Boolean {
    // Counts at or below zero mean nothing pending; either positive gives false.
    return openDownloadSwitch && unSynchronizedPosition <= 0 && unSynchronizedReference <= 0
}
