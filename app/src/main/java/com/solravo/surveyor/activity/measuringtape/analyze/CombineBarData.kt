/*
 * Derives the BarData for the chosen range from the thirty-day list, or null when the list is null
 * or empty.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.surveyor.activity.measuringtape.analyze.MeasuringTapAnalyzeActivityVMKt.BarData

internal fun List<VerticalBarChartView.Item>?.combineBarData(weekOrMonth: Boolean): BarData? {
  this ?: return null
  return when {
    isNotEmpty() -> {
      when {
        // 近七日
        weekOrMonth -> {
          // Keeps the last seven items, e.g. size 30 keeps indices 23 to 29; fewer than seven
          // keeps all.
          val weekList = if (size < 7) this else subList(size - 7, size)
          BarData(true, weekList)
        }

        // 近三十日
        else -> BarData(false, this)
      }
    }

    else -> null
  }
}
