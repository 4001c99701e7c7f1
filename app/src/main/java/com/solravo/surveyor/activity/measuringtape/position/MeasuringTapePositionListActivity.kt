/*
 * Lists the current road's positions from the view model's LiveData and sends every user action
 * back to the view model. Each new list rebuilds both the adapter and the click listener. Tapping
 * a row opens an action menu. Its choices either start the analysis or records screen with the
 * position and road ids as extras, or call the view model to edit, share or delete. One edit
 * dialog serves both adding (null item) and editing, and it converts the base position between
 * name and id by searching the list currently shown.
 */
package com.solravo.surveyor.activity.measuringtape.position

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.solravo.surveyor.activity.measuringtape.analyze.MeasuringTapAnalyzeActivity
import com.solravo.surveyor.activity.measuringtape.analyze.MeasuringTapAnalyzeActivity.Companion.EXTRA_POSITION_ID
import com.solravo.surveyor.activity.measuringtape.analyze.MeasuringTapAnalyzeActivity.Companion.EXTRA_ROAD_ID
import com.solravo.surveyor.activity.measuringtape.records.MeasuringTapRecordsActivity
import com.solravo.surveyorBase.R

/** The positions of the current road: add, edit, delete, share, accept a share, export, open one. */
class MeasuringTapePositionListActivity : AppCompatActivity() {
    private val viewModel by lazy { MeasuringTapePositionListActivityVMKt.HolderInActivity(this).viewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_measuring_tape_positions)
        val list = findViewById<ListView>(R.id.list)
        // A row shows the name, then the start and end stakes, with a null stake shown as empty:
        // "P1", "K1+000" and null give "P1  K1+000 ~ ".
        viewModel.positionLiveData.observe(this) { items ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.map {
                "${it.position.name}  ${it.position.startKString ?: ""} ~ ${it.position.endKString ?: ""}"
            })
            // The listener captures this emission's items, so it is reset with each list to keep
            // click indexes in step with the rows drawn.
            list.setOnItemClickListener { _, _, index, _ -> onItemClicked(items[index]) }
        }
        // The code a share returns is shown in a long toast; the accept dialog below takes such a
        // code as its input.
        val shareCallback: (String) -> Unit = { code -> ToastUtils.showLong(code) }
        findViewById<TextView>(R.id.btn_add).setOnClickListener { showEditDialog(null) }
        findViewById<TextView>(R.id.btn_share_all).setOnClickListener { viewModel.shareAllMeasuringTapePosition(shareCallback) }
        findViewById<TextView>(R.id.btn_export).setOnClickListener { viewModel.exportAllPositionProgress2ExcelInJava(this) }
        // The typed download code goes to acceptShare as plain text, and an empty entry is not
        // filtered here.
        findViewById<TextView>(R.id.btn_accept).setOnClickListener {
            MaterialDialog.Builder(this)
                .title(R.string.please_input_download_code)
                .input("", "") { _, code -> viewModel.acceptShare(code.toString()) }
                .show()
        }
    }

    private fun onItemClicked(item: MeasuringTapePositionListActivityVMKt.PositionUIData) {
        // The order of this list sets the menu indexes, and the callback maps each index back
        // through it.
        val actions = listOf(R.string.measuring_tape_analyze, R.string.measuring_tape_records, R.string.edit, R.string.share, R.string.delete)
        MaterialDialog.Builder(this)
            .items(actions.map { getString(it) })
            .itemsCallback { _, _, index, _ ->
                when (actions[index]) {
                    // The resource id picked by index selects the branch; the final else takes the
                    // one action left, delete.
                    R.string.measuring_tape_analyze -> open(MeasuringTapAnalyzeActivity::class.java, item)
                    R.string.measuring_tape_records -> open(MeasuringTapRecordsActivity::class.java, item)
                    R.string.edit -> showEditDialog(item)
                    R.string.share -> viewModel.shareMeasuringTapePosition(item.position) { ToastUtils.showLong(it) }
                    else -> viewModel.delete(this, item)
                }
            }
            .show()
    }

    private fun open(screen: Class<*>, item: MeasuringTapePositionListActivityVMKt.PositionUIData) {
        // Both screens read EXTRA_POSITION_ID, and the analysis screen also requires
        // EXTRA_ROAD_ID.
        startActivity(Intent(this, screen).putExtra(EXTRA_POSITION_ID, item.position.id).putExtra(EXTRA_ROAD_ID, item.roadId))
    }

    /** The base position is given by name and saved as its id. */
    private fun showEditDialog(item: MeasuringTapePositionListActivityVMKt.PositionUIData?) {
        val view = layoutInflater.inflate(R.layout.dialog_measuring_tape_position, null)
        val text = { id: Int -> view.findViewById<EditText>(id) }
        val small2big = view.findViewById<CheckBox>(R.id.cb_small2big)
        // For a new position (null item) the fields start empty and the checkbox stays unchecked.
        item?.position?.let { p ->
            text(R.id.et_name).setText(p.name)
            text(R.id.et_start_k).setText(p.startDisplayK)
            text(R.id.et_end_k).setText(p.endDisplayK)
            text(R.id.et_safe_distance).setText(p.safeDistance)
            // Shows the name of the row whose id equals baseReferenceId; with no match the text is
            // set to null, so the field is left empty.
            text(R.id.et_base_position).setText(viewModel.positionLiveData.value?.find { it.position.id == p.baseReferenceId }?.position?.name)
            small2big.isChecked = p.orientationFromSmall2Big
        }
        // autoDismiss(false) keeps the dialog open after Save, and the dialog is handed to
        // onConfirmSave; Cancel dismisses it explicitly.
        MaterialDialog.Builder(this)
            .customView(view, true)
            .positiveText(R.string.save)
            .negativeText(R.string.cancel)
            .autoDismiss(false)
            .onPositive { dialog, _ ->
                val baseName = text(R.id.et_base_position).text.toString()
                // Matches by exact name against the current list. An unknown or blank name gives a
                // null base id, and if names repeat, the first match wins.
                val base = viewModel.positionLiveData.value?.find { it.position.name == baseName }?.position?.id
                // Every field goes over as raw text; no chainage or distance is parsed here.
                viewModel.onConfirmSave(
                    this, dialog, item, text(R.id.et_name).text.toString(), base,
                    text(R.id.et_safe_distance).text.toString(), small2big.isChecked,
                    text(R.id.et_start_k).text.toString(), text(R.id.et_end_k).text.toString()
                )
            }
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
