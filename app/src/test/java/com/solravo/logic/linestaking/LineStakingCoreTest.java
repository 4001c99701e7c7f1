/*
 * Drives LineStakingCore on a Robolectric activity. Stub delegates record what the core reports:
 * the aim, the surveyor result, the UI data, the record button state, saved records and refreshed
 * lines. setup hands the core a line list and a history holding one record with no line. Results
 * arrive through callbacks on the main looper, so each check first waits in await, which keeps
 * idling that looper. The tests cover staking a measured point against a straight line and its
 * aim, compass sensor registration, and switching to a circle.
 */
package com.solravo.logic.linestaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.fenralio.surveyor.model.base.BasePoint;

import com.blankj.utilcode.util.Utils;
import com.solravo.autounit.IText;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.data.DeviceInfoData;
import com.solravo.data.surveyor.designdata.line.LineRecord;
import com.solravo.data.surveyor.surveydata.linestake.LineStakeRecord;
import com.solravo.logic.bean.Aim;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lecho.hellocharts.view.LineChartView;

@RunWith(RobolectricTestRunner.class)
public class LineStakingCoreTest {
    /**
     * setup() brings the activity to the resumed state, so a compass helper built on it sees a
     * started screen.
     */
    private final ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
    private final ComponentActivity activity = controller.get();
    /**
     * Handed to the core through IUI.lineChartView for drawing.
     */
    private final LineChartView chart = new LineChartView(activity);
    private final List<LineStakeRecord> saved = new ArrayList<>();
    private final List<LineRecord> refreshed = new ArrayList<>();
    /**
     * Written only by the stub callbacks and null until the first one runs. Tests set a field back
     * to null to wait for a fresh callback.
     */
    private Aim readyAim;
    private IText[] aimResult;
    private IText[] surveyorResult;
    private IText[] uiData;
    private Boolean recordEnabled;

    /** Stops the compass updater, which reposts itself until the screen stops. */
    @After
    public void stopScreen() {
        controller.pause().stop().destroy();
    }

    /**
     * Builds a two-point 2D line with station 0 at its start, 100 m along x from (1000, 500, 100)
     * to (1100, 500, 101). The centre (1000, 600) and radius 10 are what the circle test expects
     * when the type is "C".
     */
    private static LineRecord line(String id, String type) {
        LineRecord line = new LineRecord();
        line.id = id;
        line.lineName = id;
        line.lineType = type;
        line.isCoordinates3D = "0";
        line.isTwoPoints = "1";
        line.startK = "0";
        line.startCoordinateX = 1000;
        line.startCoordinateY = 500;
        line.startCoordinateZ = 100;
        line.endCoordinateX = 1100;
        line.endCoordinateY = 500;
        line.endCoordinateZ = 101;
        line.centerX = 1000;
        line.centerY = 600;
        line.radius = 10;
        return line;
    }

    /**
     * Polls for up to 5 seconds. Each round sleeps 10 ms to let the work thread run, then advances
     * the main looper by 100 ms so posted and delayed callbacks fire. The last assert makes a
     * timeout fail the test instead of falling through.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The config gives no last index but the id "l1", so "l1" is expected to open even when listed
     * second. notNumber 3 sets three decimals. Because the default aim comes back null, the aim is
     * left to the core; the first test expects it to be named QD.
     */
    private LineStakingCore setup(LineRecord... lines) {
        LineStakingCore core = new LineStakingCore(false, true, () -> activity);
        LineStakeRecord noLine = new LineStakeRecord(new DeviceInfoData());
        noLine.k = "3";
        core.setup(activity, activity, new TargetCompassHelper(activity, 0f),
                new Delegate.IDevice() {
                    public boolean isTS() { return false; }
                    public double hr() { return 0; }
                    public BasePoint tsStationPoint() { return null; }
                    public void updateRtkStatus(boolean isNewMeasured) { }
                },
                new Delegate.IUI() {
                    public void onDataInitialized() { }
                    public void onAimKEnable(boolean enable) { }
                    public void onUpdateData(IText d, IText l, IText r) { uiData = new IText[]{d, l, r}; }
                    public void onRecordEnable(boolean enable) { recordEnabled = enable; }
                    public void onRefreshLine(LineRecord bean) { refreshed.add(bean); }
                    public LineChartView lineChartView() { return chart; }
                },
                new Delegate.IAppConfig() {
                    public float magneticDeclination() { return 0; }
                    public int notNumber() { return 3; }
                    public int lastLineStakingIndex() { return -1; }
                    public String lastLineStakingId() { return "l1"; }
                },
                new Delegate.SimpleAimK() {
                    public void updateCompass(float compassAzimuth) { }
                    public void refreshAimK(IText k, IText d) { }
                    public Aim getDefaultAimOnWorkThread(LineRecord bean) { return null; }
                    public void onAimReady(Aim aim) { readyAim = aim; }
                    public void refreshResult(IText d, IText b2a, IText l2r, IText u2d) { aimResult = new IText[]{d, b2a, l2r, u2d}; }
                },
                (d, l, r) -> surveyorResult = new IText[]{d, l, r},
                new Delegate.IDatasourceFactory() {
                    public LiveData<List<LineRecord>> getLineRecordsLiveData() { return new MutableLiveData<>(Arrays.asList(lines)); }
                    // a record of no line is skipped when the history is drawn
                    public List<LineStakeRecord> getLineStakingRecordsInWorkThread() { return new ArrayList<>(Arrays.asList(noLine)); }
                    public void saveStakingRecord(LineStakeRecord record) { saved.add(record); }
                },
                () -> false);
        return core;
    }

    @Test
    public void stakesAMeasuredPointAgainstTheLineAndItsAim() throws InterruptedException {
        // the line runs 100 m north from (1000, 500, 100) to (1100, 500, 101)
        LineStakingCore core = setup(line("l0", "L"), line("l1", "L"));
        // Waits for both the ready aim and the single refresh of the opened line.
        await(() -> readyAim != null && refreshed.size() == 1);
        assertEquals("l1", core.currentLine().id);
        assertEquals("QD", readyAim.name);
        // aim at K50, 1.5 m right: (1050, 501.5) at 100.5; measured K48, 2 m right, 0.3 m low
        core.updateAimK("50", "1.5");
        // an offset that is no number leaves that aim
        core.updateAimK("60", "-");
        // Traced: (1048, 502) is K48, 2 m right. The design height there is 100 + 48/100 = 100.48,
        // so 100.2 is 0.28 low, and 52 m of the 100 m line remain. Against the aim at K50, 1.5 m
        // right, the distance is sqrt(2² + 0.5²) ≈ 2.062, and the point is 100.5 - 100.2 = 0.3
        // below.
        core.displaySurveyResult(new Coordinate(1048, 502, 100.2));
        await(() -> aimResult != null && uiData != null);
        assertEquals("2.062", aimResult[0].getString());
        assertEquals("Move K bigger2.000m", aimResult[1].getString());
        assertEquals("Move D left0.500m", aimResult[2].getString());
        assertEquals("Up0.300m", aimResult[3].getString());
        assertEquals("48.000", surveyorResult[0].getString());
        assertEquals("52.000", surveyorResult[1].getString());
        assertEquals("Up0.280m", surveyorResult[2].getString());
        assertEquals("0+048.000", uiData[0].getString());
        assertEquals("2.000", uiData[1].getString());
        assertEquals("100.480", uiData[2].getString());
        // A computed result is expected to enable recording.
        assertTrue(recordEnabled);

        // The record is expected to go through saveStakingRecord and to disable recording until
        // the next measurement.
        core.createRecord(new DeviceInfoData());
        LineStakeRecord r = saved.get(0);
        assertEquals("l1", r.lineId);
        assertEquals(48, r.kNum, 1e-9);
        assertEquals(2, r.diffDis, 1e-9);
        // The aim kept is "50", not the refused "60".
        assertEquals("50", r.stakingK);
        assertEquals("Move D left0.500m", r.toL2R);
        assertFalse(recordEnabled);

        // beyond the line's end nothing can be staked
        aimResult = null;
        // x = 1120 is 20 m past the line's end at 1100.
        core.displaySurveyResult(new Coordinate(1120, 500, 100));
        await(() -> aimResult != null);
        assertEquals("Out of line range", aimResult[0].getString());
    }

    @Test
    public void aCompassMadeOnAStartedScreenListens() {
        // Adds the accelerometer and the magnetic sensor the compass reads. With both present, a
        // helper built on the resumed activity is expected to add exactly one listener.
        ShadowSensorManager sensors = shadowOf((SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        new TargetCompassHelper(activity, 0f);
        assertEquals(1, sensors.getListeners().size());
    }

    @Test
    public void changingToACircle() throws InterruptedException {
        // The config still opens "l1" first, and waiting for its refresh makes sure the later
        // switch to the circle is seen as a second one.
        LineStakingCore core = setup(line("l1", "L"), line("c1", "C"));
        await(() -> refreshed.size() == 1);
        readyAim = null;
        core.changeLine(line("c1", "C"));
        await(() -> refreshed.size() == 2);
        // the circle's default aim is its centre
        assertEquals(1000, readyAim.x, 0);
        assertEquals(600, readyAim.y, 0);
        // 13 m south of the centre is 3 m outside the circle of radius 10
        core.displaySurveyResult(new Coordinate(987, 600, 0));
        // Cleared after the call on purpose: callbacks only run while await idles the main looper,
        // so the next value seen comes from this measurement.
        uiData = null;
        await(() -> uiData != null);
        assertEquals("3.000", uiData[1].getString());
        assertEquals("13.000", surveyorResult[0].getString());
    }
}
