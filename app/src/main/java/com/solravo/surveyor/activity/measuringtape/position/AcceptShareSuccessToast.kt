/*
 * Shows the shared success string as a short toast after a share is accepted.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.blankj.utilcode.util.ToastUtils

import com.solravo.surveyorBase.R

internal suspend fun acceptShareSuccessToast() {
    ToastUtils.showShort(R.string.success)
}
