package com.solravo.surveyor.activity.measuringtape.analyze

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReferenceConstants
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.http.startSolravoApiRequest
import com.solravo.log.BCLog
import com.solravo.surveyorBase.R

suspend fun switchDataShared(positionId: String, roadId: String) {
    val base = loadUserConfig()
    val db = MeasuringTapeDatabase
        .getInstance()
        .checkUser(Utils.getApp().applicationContext, base)

    val referenceId = MeasuringTapeReference.idOf(positionId, roadId)
    // A null result ends the call before any request is sent.
    var candidate = db.referenceDao()
        .rawQueryData(
            MeasuringTapeReferenceConstants.findById(referenceId)
        ) ?: return

    // The new value is the inverse of the stored closed flag, so each call toggles the sharing
    // state.
    val access = !candidate.isClosed

    startSolravoApiRequest {
        switchDataShared(positionId, roadId, access)
    }.also {
        when (it?.code) {
            0 -> {
                BCLog.MeasuringTapeApi.log { "切换数据共享状态成功,更新本地数据" }
                // The local record changes only after code 0. On 1001, any other code or a null
                // response, the stored flag stays as it was.
                candidate.isClosed = access
                db.referenceDao().save(candidate)
                ToastUtils.showShort(R.string.success)
            }
            1001 -> {
                ToastUtils.showShort(R.string.measuring_tape_need_login)
            }
            else -> {
                BCLog.MeasuringTapeApi.log { "切换数据共享状态失败msg:${it?.msg}" }
                ToastUtils.showShort("切换分享状态失败")
            }
        }
    }
}
