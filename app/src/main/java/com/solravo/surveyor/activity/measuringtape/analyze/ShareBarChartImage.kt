/*
 * Saves the chart bitmap to a .png file in the context's cache directory, named by
 * IdUtils.getUUID, then passes that file to ImageShareUtils for sharing.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import android.content.Context
import android.graphics.Bitmap

import com.blankj.utilcode.util.Utils

import com.solravo.BaseApp
import com.solravo.file.ImageShareUtils
import com.solravo.utils.IdUtils

import java.io.File

fun MeasuringTapAnalyzeActivityVMKt.shareBarChartImage(context: Context, bitmap: Bitmap) {
  val cacheDir = context.cacheDir
  val fileName = "${IdUtils.getUUID()}.png"
  val distFile = File(cacheDir, fileName)
  // The file is written before sharing.
  save(distFile, bitmap)

  val app = Utils.getApp()
  // Falls back to an empty id when the global app is not a BaseApp.
  val applicationId = (app as? BaseApp)?.applicationId() ?: ""
  ImageShareUtils.shareFile(context, distFile, applicationId)
}
