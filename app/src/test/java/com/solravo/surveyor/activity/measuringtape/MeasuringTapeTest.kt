/*
 * Drives the three measuring-tape screens and the settings behind them under Robolectric against a
 * local HTTP service. setUp registers MeasuringTapeService with a fixed clock, starts the server
 * and stores a project with roads road1 and road2, with road1 current. Each test writes positions,
 * references and records straight into MeasuringTapeDatabase and sends them with
 * tryLoadMeasuringTapeRecord where the server must know them. It then opens an activity with
 * positionId and roadId extras and waits through Await until the view model's flows or LiveData
 * show what the server computed. The last test reads the base-time setting and SyncedFilterFlow
 * with no screen at all.
 */
package com.solravo.surveyor.activity.measuringtape

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import cn.fenralio.surveyor.model.base.Road
import com.solravo.Await
import java.util.function.BooleanSupplier
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.solravo.data.Configs
import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.KeyValueDb
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.database.RoadDb
import com.solravo.data.database.UserDataBase
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord
import com.solravo.data.surveyor.designdata.project.ProjectRecord
import com.solravo.data.surveyor.designdata.road.RoadRecord
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePosition
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants
import com.solravo.data.surveyor.measuringtape.record.MeasuringTapeRecord
import com.solravo.data.surveyor.measuringtape.record.MeasuringTapeRecordConstants
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReferenceConstants
import com.solravo.http.measuringtape.tryLoadMeasuringTapeRecord
import com.solravo.path.PathManager
import com.solravo.stubserver.MeasuringTapeService
import com.solravo.stubserver.StubServer
import com.solravo.surveyor.activity.measuringtape.analyze.MeasuringTapAnalyzeActivity
import com.solravo.surveyor.activity.measuringtape.analyze.MeasuringTapAnalyzeActivityVMKt
import com.solravo.surveyor.activity.measuringtape.analyze.VerticalBarChartView
import com.solravo.surveyor.activity.measuringtape.position.MeasuringTapePositionListActivity
import com.solravo.surveyor.activity.measuringtape.position.MeasuringTapePositionListActivityVMKt
import com.solravo.surveyor.activity.measuringtape.records.MeasuringTapRecordsActivity
import com.solravo.surveyor.activity.measuringtape.records.MeasuringTapRecordsActivityVMKt
import com.solravo.surveyorBase.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.util.Date

/** Tunnel advance: the three screens against the stand-in server, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class MeasuringTapeTest {
    /**
     * Set anew in each setUp, so server.handle in the records test answers from the data that test
     * uploaded.
     */
    private lateinit var server: MeasuringTapeService
    /**
     * One hour in milliseconds; every record time below is now minus whole hours.
     */
    private val hour = 3600 * 1000L

    /** 2026-12-16 12:00 local time: the server's "now". */
    private val now = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16, 12, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    @Before
    fun setUp() {
        server = MeasuringTapeService.register()
        // Set before the server starts, so day, month and cycle boundaries are computed from this
        // fixed instant and not from the machine clock.
        server.now = now
        StubServer.start()
        val project = ProjectRecord()
        UserDataBase.of(null).projectDao().save(project)
        // road2 is used only by the share test, which switches to it to accept a share code.
        for (id in listOf("road1", "road2")) {
            UserDataBase.of(null).roadDao().save(RoadRecord().also { it.id = id; it.projectId = project.id; it.name = id })
        }
        // Must come before setCurrentRoad, whose key is built from KeyValueDb.currentProjectId().
        KeyValueDb.getInstance().save(KeyValueRecord(Configs.KEY_CURRENT_PROJECT_ID, project.id))
        setCurrentRoad("road1")
    }

    /**
     * Stores which road the current project has open; a position list opened after a change shows
     * that road's positions, which the road2 share check relies on.
     */
    private fun setCurrentRoad(roadId: String) = KeyValueDb.getInstance()
        .save(KeyValueRecord(KeyValueConstants.keyOfProjectCurrentRoad(KeyValueDb.currentProjectId()), roadId))

    private fun db() = MeasuringTapeDatabase.getInstance()

    /**
     * Adapts the Kotlin lambda to the BooleanSupplier that Await.await takes; the tests use it to
     * wait for work the screens finish off the calling thread.
     */
    private fun await(condition: () -> Boolean) = Await.await(BooleanSupplier(condition))

    /**
     * The id doubles as the name, and the start and end strings are the bare numbers; the matching
     * reference on road1 carries the same id and is looked up later as "P_road1".
     */
    private fun position(id: String, start: Double, end: Double, base: String? = null, safe: String? = null) {
        db().positionDao().save(MeasuringTapePosition(id, id, start, end, "$start", "$end", baseReferenceId = base, safeDistance = safe))
        db().referenceDao().save(MeasuringTapeReference(id, "road1"))
    }

    /**
     * The K string is "K0+" plus the raw number, e.g. k = 120.0 gives "K0+120.0"; createDate is
     * the time the server sorts into days, and cycleStart marks the record that opens a cycle.
     */
    private fun record(positionId: String, k: Double, time: Long, cycleStart: Boolean = false) =
        db().recordDao().save(MeasuringTapeRecord("road1", positionId, k, "$k", "K0+$k", cycleStart, createDate = Date(time)))

    /**
     * positionId may be null, as for the position list; setup() takes the activity through create,
     * start and resume before it is returned.
     */
    private fun <T : AppCompatActivity> open(screen: Class<T>, positionId: String? = null): T {
        val intent = Intent(Utils.getApp(), screen).putExtra("positionId", positionId).putExtra("roadId", "road1")
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Native graphics make chart.draw paint real pixels, which the white-bitmap check below
     * depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun analysisScreenShowsWhatTheServerComputedFromTheRecords() {
        // Road YK: past its 50 -> 30 break chain the stakes read 20 m less than the chainage.
        RoadDb.getInstance().save(Road("road1").apply { id = "road1"; prefix = "YK"; breakChainList.add(50.0, 30.0) })
        // P runs from 100 to 300 upwards; B is its base position, 5 m the safe step.
        position("P", 100.0, 300.0, base = "B", safe = "5")
        // B exists only as P's base; its record at 170 against P's latest 160 matches the asserted
        // step values: 10 m apart, safe 5, and 5 beyond that.
        position("B", 100.0, 400.0)
        // This record opens the cycle and lies 25 hours before P's last record at now - hour,
        // which is the asserted cycle time.
        record("P", 120.0, now - 26 * hour, cycleStart = true) // yesterday 10:00
        record("P", 150.0, now - 5 * hour) // today 07:00
        record("P", 160.0, now - hour) // today 11:00
        record("B", 170.0, now - hour)
        // The day starts yesterday at 18:00: today's advance counts from the 120 record.
        KeyValueDb.getInstance().save(KeyValueRecord(keyOfMeasuringTapeTimeBase("road1"), MEASURING_TAPE_CONFIG_TIME_BASE_YESTERDAY_18_00))
        // Uploads road1's positions and records; the analysis screen shows only what the server
        // returns for them.
        assertTrue(runBlocking { tryLoadMeasuringTapeRecord(UserConfig.get(), "road1") })

        val activity = open(MeasuringTapAnalyzeActivity::class.java, "P")
        val vm = MeasuringTapAnalyzeActivityVMKt.HolderInActivity(activity).viewModel
        // Waits until step data has arrived; the analysis and cycle flows are then read once with
        // first().
        await { runBlocking { vm.stepDistanceDataDistanceFlow.first() } != null }
        val analyze = runBlocking { vm.positionDataAnalyzeFlow.first() }!!
        assertEquals(40.0, analyze.dayMileageNum!!, 1e-9) // 160 - 120
        assertEquals(60.0, analyze.monthMileageNum!!, 1e-9) // 160 - 100
        assertEquals(160.0, analyze.currentMileageNum!!, 1e-9)
        assertEquals(0.3, analyze.completePercentage!!, 1e-9) // 60 of 200
        // 160 lies past the 50 -> 30 break chain, so the stake is 160 - 20 = 140, shown later as
        // YK0+140.000.
        assertEquals(140.0, analyze.lastMileageNum!!, 1e-9)
        val cycle = runBlocking { vm.cycleAnalyzeFlow.first() }!!
        assertEquals(120.0, cycle.startMileage!!, 1e-9)
        assertEquals(40.0, cycle.mileage!!, 1e-9)
        // From the cycle-start record at now - 26 h to the last one at now - 1 h: 25 hours.
        assertEquals(25 * hour, cycle.time)
        val step = runBlocking { vm.stepDistanceDataDistanceFlow.first() }!!
        assertEquals(listOf(5.0, 10.0, 5.0), listOf(step.safeDistance, step.actualDistance, step.outDistance))

        // The last 7 days, then all 30: yesterday 120 - 100, today 40.
        await { runBlocking { vm.barChartDataFlow.first() } != null }
        // Of the last three days, two days back has no records and gives 0; yesterday's 120 over
        // the start 100 gives 20; today gives 40.
        assertEquals(listOf(0.0, 20.0, 40.0), runBlocking { vm.barChartDataFlow.first() }!!.dataList.takeLast(3).map { it.value })
        assertEquals(7, runBlocking { vm.barChartDataFlow.first() }!!.dataList.size)
        // The bars stand out from the white panel: half way up, the tallest one is drawn.
        val chart = activity.findViewById<VerticalBarChartView>(R.id.bar_chart)
        // Erased to white, so any other pixel on the middle row must come from a bar.
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        chart.draw(Canvas(bitmap))
        assertTrue((0 until bitmap.width).any { bitmap.getPixel(it, bitmap.height / 2) != Color.WHITE })
        // Switching to the month reloads the chart; the wait ends when it holds 30 days.
        vm.onMonthClicked()
        await { runBlocking { vm.barChartDataFlow.first() }!!.dataList.size == 30 }

        // The started intent wraps the share intent in EXTRA_INTENT, and that is where the text is
        // read from.
        vm.shareText(activity, "P")
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The day advance 40.00m, the current stake YK0+140.000 and the safe step 5.00m must all
        // appear.
        assertTrue(text, text.contains("40.00m") && text.contains("YK0+140.000") && text.contains("5.00m"))

        val texts = { listOf(R.id.tv_analyze, R.id.tv_cycle, R.id.tv_step).joinToString("\n") { activity.findViewById<TextView>(it).text } }
        await { texts().contains("YK0+140.000") }
        // The cycle line shows its start of 120 as the stake YK0+100.000 (120 - 20 past the break)
        // with the 40 m advance; the step line reads actual / safe / out.
        assertTrue(texts(), texts().contains("40.00m") && texts().contains("YK0+100.000 / 40.00m") && texts().contains("10.00m / 5.00m / 5.00m"))
        // Renders content_layout with a mark of size 30; the shared stream is a .png Uri.
        vm.shareImage(activity, activity.findViewById(R.id.content_layout), 30f, "mark")
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val image = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(image.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(".png"))

        // The switch closes the data on the server and in the store.
        activity.findViewById<Switch>(R.id.sw_share).performClick()
        // The reference id is the position id joined to the road id with "_".
        await { db().referenceDao().rawQueryData(MeasuringTapeReferenceConstants.findById("P_road1")).isClosed }
        await { vm.positionDataShareStatusLiveData.value == true }
    }

    @Test
    fun positionListDownloadsAddsSharesAcceptsDeletesAndExports() {
        // Another device has put position S on road1, with one record.
        position("S", 0.0, 100.0)
        // The record is uploaded and then every local table is cleared, so S can reach the list
        // only by download from the server.
        record("S", 30.0, now - hour)
        runBlocking { tryLoadMeasuringTapeRecord(UserConfig.get(), "road1") }
        db().clearAllTables()

        val activity = open(MeasuringTapePositionListActivity::class.java)
        val vm = ViewModelProvider(activity)[MeasuringTapePositionListActivityVMKt::class.java]
        // The list holds S alone once the download is in.
        await { vm.positionLiveData.value?.map { it.position.name } == listOf("S") }

        vm.onConfirmSave(activity, null, null, "N", null, "5", true, "200", "100") // end before start: refused
        // Only this call adds N, so a size of 2 also shows that the reversed call saved nothing.
        vm.onConfirmSave(activity, null, null, "N", null, "5", true, "100", "200")
        await { vm.positionLiveData.value?.size == 2 }
        val added = vm.positionLiveData.value!!.first { it.position.name == "N" }.position
        // The start of 100 is formatted with three decimals as K0+100.000.
        assertEquals("K0+100.000", added.startKString)

        var code: String? = null
        // The callback receives the share code, which is kept for acceptance on road2.
        vm.shareMeasuringTapePosition(vm.positionLiveData.value!!.first { it.position.name == "S" }.position) { code = it }
        await { code != null }

        // All four buttons show on a narrow screen; Export writes the report.
        val buttons = listOf(R.id.btn_add, R.id.btn_share_all, R.id.btn_accept, R.id.btn_export).map { activity.findViewById<TextView>(it) }
        // A width above zero means each button was laid out on the test screen.
        assertTrue(buttons.all { it.width > 0 })
        // Dialogs already shown are counted first, so the wait below ends only on a new one.
        val dialogs = ShadowDialog.getShownDialogs().size
        buttons.last().performClick()
        await { ShadowDialog.getShownDialogs().size > dialogs } // the success dialog, once the file is written
        // The export folder must hold exactly one file; its first sheet is read with Apache POI.
        val sheet = File(PathManager.appFolder(), "ExportedFiles").listFiles()!!.single().inputStream()
            .use { HSSFWorkbook(it).getSheetAt(0) }
        // Data rows start at index 2; the row is found by the position name in column 0.
        val row = (2..sheet.lastRowNum).map { sheet.getRow(it) }.first { it.getCell(0).stringCellValue == "S" }
        // S's one record at 30 appears as K0+030.000, zero-padded, and as 30.00 in columns 3 and
        // 7, with column 2 empty.
        assertEquals(listOf("K0+030.000", "", "30.00", "30.00"), listOf(1, 2, 3, 7).map { row.getCell(it).stringCellValue })

        vm.delete(activity, vm.positionLiveData.value!!.first { it.position.name == "N" })
        await { vm.positionLiveData.value?.map { it.position.name } == listOf("S") }
        // The reference row remains in the store, flagged isDeleted.
        await { db().referenceDao().rawQueryData(MeasuringTapeReferenceConstants.findById("${added.id}_road1")).isDeleted }

        // Once road1 is synced, on road2 the share code brings S in.
        runBlocking { tryLoadMeasuringTapeRecord(UserConfig.get(), "road1") }
        // The first screen is finished before another is opened on road2.
        activity.finish()
        setCurrentRoad("road2")
        val other = open(MeasuringTapePositionListActivity::class.java)
        val otherVm = ViewModelProvider(other)[MeasuringTapePositionListActivityVMKt::class.java]
        // acceptShare works on the current road, now road2, so S comes in there.
        otherVm.acceptShare(code!!)
        await { otherVm.positionLiveData.value?.map { it.roadId to it.position.name } == listOf("road2" to "S") }
        // The accepting side is not the creator of S.
        assertTrue(!otherVm.positionLiveData.value!!.single().position.isCreator)
    }

    @Test
    fun anEmptyShareCodeIsRefused() {
        val activity = open(MeasuringTapePositionListActivity::class.java)
        ViewModelProvider(activity)[MeasuringTapePositionListActivityVMKt::class.java].acceptShare("")
        // Idling the main looper lets the toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Compares against the exact message the screen shows for a code it rejects.
        assertEquals("该分享码不是进尺分享码", ShadowToast.getLatestToast().view.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun recordsScreenSavesWithinThePositionAndSyncs() {
        // The range runs from 100 to 200, so 250 falls outside it while 150 and 200 are kept.
        position("P", 100.0, 200.0)
        val activity = open(MeasuringTapRecordsActivity::class.java, "P")
        val vm = MeasuringTapRecordsActivityVMKt.HolderInActivity(activity).viewModel
        val k = activity.findViewById<EditText>(R.id.et_k)
        for (value in listOf("250", "150", "200")) { // 250 lies beyond the end: refused
            k.setText(value)
            activity.findViewById<android.view.View>(R.id.btn_save).performClick()
            // A successful save empties the field; for 250 the refusal leaves it filled, so that
            // pass does not wait.
            await { k.text.isEmpty() || value == "250" }
        }
        await { vm.measuringTapeRecordsLiveData.value?.size == 2 }
        // Both rows are in the store, not only in the screen's LiveData.
        assertEquals(2, db().recordDao().rawQueryListData(MeasuringTapeRecordConstants.findAllByPositionId("P")).size)
        assertEquals(listOf("K0+150.000", "K0+200.000"), vm.measuringTapeRecordsLiveData.value!!.map { it.kString })

        // Index 1 is the 200 record.
        vm.delete(vm.measuringTapeRecordsLiveData.value!![1])
        await { vm.measuringTapeRecordsLiveData.value?.size == 1 }
        // Opening the screen again sends them: the server measures 50 m from the one left.
        open(MeasuringTapRecordsActivity::class.java, "P")
        // The deleted record still has a row; the wait ends when both rows, the deleted one
        // included, hold syncStatus 0.
        await { db().recordDao().rawQueryListData(androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM MeasuringTapeRecord WHERE syncStatus = 0")).size == 2 }
        // Asks the service directly with baseTime 0: the record left, 150, minus the start of 100
        // gives 50.
        val body = server.handle("POST", "/measuringTape/part/analyze", null, "{\"partId\":\"P\",\"baseTime\":0}")
        assertTrue(body, body.contains("\"completeMileageNum\":50.0"))
    }

    @Test
    fun baseTimeAndSyncedFilter() = runBlocking {
        val user = UserConfig.get()
        // With no setting stored, the base time is 0.
        assertEquals(0L, loadMeasuringTapeBaseTime(user, "road1"))
        // Today 08:00 gives +8 hours and yesterday 18:00 gives -6 hours, as offsets from the day's
        // midnight.
        for ((id, offset) in listOf(MEASURING_TAPE_CONFIG_TIME_BASE_TODAY_08_00 to 8 * hour, MEASURING_TAPE_CONFIG_TIME_BASE_YESTERDAY_18_00 to -6 * hour)) {
            KeyValueDb.getInstance().save(KeyValueRecord(keyOfMeasuringTapeTimeBase("road1"), id))
            assertEquals(offset, loadMeasuringTapeBaseTime(user, "road1"))
        }
        // A position waiting to be uploaded holds the download back; the list's own rows stay.
        position("P", 0.0, 10.0)
        // One position is not yet uploaded.
        assertEquals(1, db().positionDao().rawQueryFlowSize(MeasuringTapePositionConstants.countOfUnSynchronized()).first())
        // From false, true, false, true, only the two true values pass.
        val filtered = com.solravo.surveyor.activity.measuringtape.position.SyncedFilterFlow(flowOf(false, true, false, true)).toList()
        assertEquals(listOf(true, true), filtered)
    }
}
