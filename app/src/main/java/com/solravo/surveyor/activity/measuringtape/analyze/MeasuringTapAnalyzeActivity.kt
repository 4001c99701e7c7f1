/*
 * Shows one position's progress figures, its current cycle, its step distances and a bar chart,
 * and lets the user switch the chart period, toggle sharing and share the screen as text or as an
 * image. onCreate first hands both ids to the view model, then observes the share status and
 * collects four view-model flows, each in its own coroutine on lifecycleScope. At the same time
 * the road record is loaded once on the IO dispatcher. Every stake label awaits that one Deferred,
 * so chainage text waits for the road, while metre values are shown at once.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import android.os.Bundle
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.fenralio.surveyor.controller.RoadEditor
import com.solravo.data.database.RoadDb
import com.solravo.data.sync.utils.loadRoadRecord
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.surveyorBase.R
import com.solravo.utils.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** The analysis of one position of a road (extras positionId and roadId), as the server computes it. */
class MeasuringTapAnalyzeActivity : AppCompatActivity() {
    /**
     * Created lazily on first use in onCreate, from a holder bound to this activity.
     */
    private val viewModel by lazy { MeasuringTapAnalyzeActivityVMKt.HolderInActivity(this).viewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_measuring_tape_analyze)
        // Both extras are required; a missing one makes the !! throw before any view is wired.
        val positionId = intent.getStringExtra(EXTRA_POSITION_ID)!!
        val roadId = intent.getStringExtra(EXTRA_ROAD_ID)!!
        val shareSwitch = findViewById<Switch>(R.id.sw_share)
        val chart = findViewById<VerticalBarChartView>(R.id.bar_chart)
        viewModel.onCreate(this, this, positionId, roadId)
        viewModel.positionDataShareStatusLiveData.observe(this) { shareSwitch.isChecked = it }
        // Chainages show as the road's stakes and distances in metres, as the share text gives them.
        val roadEditor = lifecycleScope.async(Dispatchers.IO) {
            // When no record is found for the road id, the Deferred yields null and every stake
            // shows "*".
            loadRoadRecord(roadId, loadUserConfig())?.let { RoadEditor(RoadDb.getInstance().roadConverter().convert(it)) }
        }
        // A null chainage or a missing road gives "*". Otherwise the continuous chainage is turned
        // into a display chainage and then into stake text. The call suspends until the road load
        // has finished.
        suspend fun stake(k: Double?) = k?.let { roadEditor.await()?.run { displayKInMetre2KStringInMetre(continueKInMetre2DisplayKInMetre(it), true) } } ?: "*"
        // A null distance shows as "*", the same placeholder used for a missing stake.
        fun metres(d: Double?) = d?.let { Util.formatDouble2String(it, 2) + "m" } ?: "*"
        lifecycleScope.launch {
            viewModel.positionDataAnalyzeFlow.collect {
                // A null emission keeps the previous text rather than clearing it.
                it ?: return@collect
                // Each label resource is paired with its value, and the rows are joined by
                // newlines; only the current position is shown as a stake, and the rest are
                // lengths.
                findViewById<TextView>(R.id.tv_analyze).text = listOf(
                    R.string.measuring_tape_day_progress to metres(it.dayMileageNum),
                    R.string.measuring_tape_month_progress to metres(it.monthMileageNum),
                    R.string.current_measuring_tape to stake(it.currentMileageNum),
                    R.string.measuring_tape_completed to metres(it.completeMileageNum),
                    R.string.measuring_tape_last to metres(it.lastMileageNum),
                ).joinToString("\n") { (label, value) -> "${getString(label)}: $value" }
            }
        }
        lifecycleScope.launch {
            viewModel.cycleAnalyzeFlow.collect {
                it ?: return@collect
                findViewById<TextView>(R.id.tv_cycle).text =
                    "${getString(R.string.measuring_tape_cycle)}: ${stake(it.startMileage)} / ${metres(it.mileage)}"
            }
        }
        lifecycleScope.launch {
            viewModel.stepDistanceDataDistanceFlow.collect {
                it ?: return@collect
                findViewById<TextView>(R.id.tv_step).text =
                    "${getString(R.string.measuring_tape_step_distance)}: ${metres(it.actualDistance)} / ${metres(it.safeDistance)} / ${metres(it.outDistance)}"
            }
        }
        lifecycleScope.launch {
            // Unlike the text flows, a null emission here clears the chart by passing an empty
            // list.
            viewModel.barChartDataFlow.collect { chart.refresh(it?.dataList ?: listOf()) }
        }
        findViewById<TextView>(R.id.btn_week).setOnClickListener { viewModel.onWeekClicked() }
        findViewById<TextView>(R.id.btn_month).setOnClickListener { viewModel.onMonthClicked() }
        // The switch's own checked state is not read; the observer above sets the switch from the
        // status the view model stores.
        shareSwitch.setOnClickListener { viewModel.switchDataShared(positionId, roadId) }
        findViewById<TextView>(R.id.btn_share_text).setOnClickListener { viewModel.shareText(this, positionId) }
        findViewById<TextView>(R.id.btn_share_image).setOnClickListener {
            // The content layout is the source of the image, and 30f and the title are passed
            // through as they are.
            viewModel.shareImage(this, findViewById(R.id.content_layout), 30f, getString(R.string.measuring_tape))
        }
    }

    companion object {
        /**
         * Intent keys that the list and records screens import to build and read their intents.
         */
        const val EXTRA_POSITION_ID = "positionId"
        const val EXTRA_ROAD_ID = "roadId"
    }
}
