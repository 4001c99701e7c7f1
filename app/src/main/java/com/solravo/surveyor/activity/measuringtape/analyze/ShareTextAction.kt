/*
 * Builds a plain-text summary of one measuring-tape position and hands it to the system share
 * chooser. The summary body is filled on the IO dispatcher by shareTextContent into a
 * StringBuilder owned here. Back on the caller's context, a time line and footer are appended and
 * an ACTION_SEND chooser is launched.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils

import com.solravo.surveyorBase.R
import com.solravo.utils.DateUtils
import com.solravo.utils.StringUtil

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shareTextAction(
    context: Context,
    positionId: String,
    vm: MeasuringTapAnalyzeActivityVMKt
) {
    val stringBuilder = StringBuilder()

    // shareTextContent reads databases, so it runs on IO; the builder is only read after
    // withContext returns, so the two threads never touch it at once.
    withContext(Dispatchers.IO) {
        shareTextContent(context, positionId, stringBuilder, vm)
    }

    // shareTextContent's return value is ignored; an empty builder is the only sign that the road
    // or position lookup failed.
    if (StringUtil.isEmpty(stringBuilder.toString())) {
        ToastUtils.showShort(R.string.share_failed)
        return
    }

    stringBuilder.append(context.getString(R.string.time)).append(":\t").append(DateUtils.toFull(Date())).append("\n")
        .append("来自测量员APP")

    val textToShare = stringBuilder.toString()

    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
    context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.measuring_tape)))
}
