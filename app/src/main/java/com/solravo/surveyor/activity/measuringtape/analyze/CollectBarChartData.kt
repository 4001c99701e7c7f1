/*
 * Merges the thirty-day item list with the seven-or-thirty-day flag and writes each derived
 * BarData into the given state flow, suspending for as long as both sources stay active.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.surveyor.activity.measuringtape.analyze.MeasuringTapAnalyzeActivityVMKt.BarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun collectBarChartData(
  // 近三十日
  barView30DayListMutableFlow: Flow<List<VerticalBarChartView.Item>?>,

  // 近七日 或者 近三十日
  weekOrMonthMutableFlow: Flow<Boolean>,

  barChartDataMutableFlow: MutableStateFlow<BarData?>,
) {
  // combine waits until both flows have emitted once, then re-runs combineBarData on every change;
  // a null result is emitted too, which clears the chart state.
  combine(
    barView30DayListMutableFlow, weekOrMonthMutableFlow
  ) { itemList, weekOrMonth ->
    itemList.combineBarData(weekOrMonth)
  }.collectLatest {
    barChartDataMutableFlow.emit(it)
  }
}
