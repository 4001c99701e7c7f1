/*
 * Lists one position's records and saves new face chainages through a second view model taken from
 * its own activity holder. onCreated starts the records for the position id. Each update rebuilds
 * the adapter, and tapping a row deletes that record at once, with no confirmation. Blank input is
 * not saved, and the field is cleared only when the callback passed last runs.
 */
package com.solravo.surveyor.activity.measuringtape.records

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solravo.surveyor.activity.measuringtape.analyze.MeasuringTapAnalyzeActivity.Companion.EXTRA_POSITION_ID
import com.solravo.surveyor.fragment.backbreak.MeasuringTapeRecordViewModelKt
import com.solravo.surveyorBase.R

/** The records of one position (extra positionId): enter a face chainage, list and delete records. */
class MeasuringTapRecordsActivity : AppCompatActivity() {
    private val viewModel by lazy { MeasuringTapRecordsActivityVMKt.HolderInActivity(this).viewModel }
    private val recordViewModel by lazy { MeasuringTapeRecordViewModelKt.HolderInActivity(this).viewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_measuring_tape_records)
        // The extra is required; the !! throws if it is missing.
        val positionId = intent.getStringExtra(EXTRA_POSITION_ID)!!
        val list = findViewById<ListView>(R.id.list)
        viewModel.onCreated(this, positionId)
        // A row shows the stake text and the date, with a trailing "  *" marking a cycle start.
        viewModel.measuringTapeRecordsLiveData.observe(this) { records ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                records.map { "${it.kString}  ${it.date}${if (it.isCycleStart) "  *" else ""}" })
            list.setOnItemClickListener { _, _, index, _ -> viewModel.delete(records[index]) }
        }
        val k = findViewById<EditText>(R.id.et_k)
        findViewById<TextView>(R.id.btn_save).setOnClickListener {
            if (k.text.isBlank()) return@setOnClickListener
            // The field is cleared in the trailing callback, not right after this call returns.
            recordViewModel.saveMeasuringTapeRecord(
                positionId, k.text.toString(), findViewById<CheckBox>(R.id.cb_cycle_start).isChecked, null
            ) { k.setText("") }
        }
    }
}
