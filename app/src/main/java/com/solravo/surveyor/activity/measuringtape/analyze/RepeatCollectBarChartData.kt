/*
 * Runs the bar chart collection only while the lifecycle owner is at least STARTED, so the flows
 * are not collected while it is stopped.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.solravo.surveyor.activity.measuringtape.analyze.MeasuringTapAnalyzeActivityVMKt.BarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun LifecycleOwner.repeatCollectBarChartData(
  // 近三十日
  barView30DayListMutableFlow: Flow<List<VerticalBarChartView.Item>?>,

  // 近七日 或者 近三十日
  weekOrMonthMutableFlow: Flow<Boolean>,

  barChartDataMutableFlow: MutableStateFlow<BarData?>,
) {
  // repeatOnLifecycle cancels the collection when the owner drops below STARTED and restarts it on
  // the next start; it suspends until the lifecycle is destroyed, so it needs its own coroutine.
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectBarChartData(
      barView30DayListMutableFlow,
      weekOrMonthMutableFlow,
      barChartDataMutableFlow,
    )
  }
}
