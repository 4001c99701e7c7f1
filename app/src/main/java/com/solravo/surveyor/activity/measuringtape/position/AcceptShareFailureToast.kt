/*
 * Shows the message from an accept-share result as a short toast.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.blankj.utilcode.util.ToastUtils

import com.solravo.http.SolravoApiResult

internal suspend fun acceptShareFailureToast(result: SolravoApiResult<String>?) {
    ToastUtils.showShort(result?.msg)
}
