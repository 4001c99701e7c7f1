/*
 * Drives stake-out of one design line at a time on a line chart: it keeps the chosen line, the
 * target ("aim") point, the latest measured point and the stake records, and turns each
 * measurement into deviation readouts for the delegates. setup must run first; it stores the
 * delegates, loads the history and picks a line whenever the line LiveData emits. drawSelectLine
 * builds the road editor for the line type through one of the calAndDraw methods, and
 * drawChartView rebuilds every chart layer. Each displaySurveyResult runs
 * calAndRefreshSurveyorData, which computes on a worker thread and posts results to the main
 * thread. createRecord then turns the last computed values into a saved LineStakeRecord.
 */
package com.solravo.logic.linestaking;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.PointElementArray;

import com.solravo.autounit.IText;
import com.solravo.autounit.TextFactory;
import com.solravo.chart.ChartUtil;
import com.solravo.chart.ChartViewUtils;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.core.R;
import com.solravo.data.DeviceInfoData;
import com.solravo.data.surveyor.designdata.line.LineRecord;
import com.solravo.data.surveyor.surveydata.linestake.LineStakeRecord;
import com.solravo.logic.LineStakingLogic;
import com.solravo.logic.bean.Aim;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.DateUtils;
import com.solravo.utils.IProvider;
import com.solravo.utils.PointUtils;
import com.solravo.utils.SoundPoolUtil;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.utils.Util;

import java.util.ArrayList;
import java.util.List;

import lecho.hellocharts.model.Line;
import lecho.hellocharts.model.LineChartData;
import lecho.hellocharts.model.PointValue;
import lecho.hellocharts.model.ValueShape;
import lecho.hellocharts.model.Viewport;
import lecho.hellocharts.renderer.LineChartRenderer;
import lecho.hellocharts.view.LineChartView;

public class LineStakingCore {
    /**
     * Passed to device.updateRtkStatus every time the lifecycle owner resumes.
     */
    private final boolean autoRtkRunning;
    /**
     * Gates both the delegate's default-aim lookup in initDefaultAim and every write to the aim
     * marker layer.
     */
    private final boolean showAimK;
    private Context context;

    public Aim aim;
    /**
     * Filled only by the LiveData observer in setup and handed out live by lineLibBeanList and
     * lineList, so callers see later reloads.
     */
    private final List<LineRecord> lineList = new ArrayList<>();
    public LineRecord currentStakingLineRecord;
    private final boolean historyHasLabel;
    /**
     * Scratch list rebuilt on each drawChartView call with the records from allHistoryLists that
     * belong to the current line.
     */
    private final List<LineStakeRecord> historyLists = new ArrayList<>();
    /**
     * Every known stake record, with loaded history at the front and records made in this session
     * appended by createRecord.
     */
    private List<LineStakeRecord> allHistoryLists = new ArrayList<>();
    public IRoadEditor roadEditor;

    /**
     * These three Line objects are built once and reused across redraws; their value lists are
     * cleared and refilled rather than the lines being replaced.
     */
    public final Line currentPointLine;
    public final Line aimkPointLine;
    public final Line recordPointLine;
    /**
     * K bounds for each line type, copied from the road editor factory results and passed
     * unchanged into every LineStakingLogic.Parameter. They keep old values when a factory returns
     * null.
     */
    private double arclenStartK, arclenEndK;
    private double slowStartK, slowEndK;
    private double lineEndK;
    private double lineStartK;
    /**
     * Delegates are null until setup stores them, and most methods return early while the ones
     * they need are missing.
     */
    private Delegate.IDevice device;
    private Delegate.IUI ui;
    private Delegate.IAppConfig appConfig;
    private Delegate.IAimK aimK;
    private Delegate.ISurveyor surveyor;
    private TargetCompassHelper targetCompassHelper;
    private BasePoint currentMeasured;
    private final LineStakingLogic lineStakingLogic;

    /**
     * Results of the last successful calculation. They start as fixed zero text and are replaced
     * only by non-null results, so a missing value keeps its earlier text. createRecord copies
     * them into the record.
     */
    private IText distance = TextFactory.fixedZeroString();
    private IText startDistance = TextFactory.fixedZeroString();
    private IText endDistance = TextFactory.fixedZeroString();
    private IText heightDiff = TextFactory.fixedZeroString();
    private IText l2r = TextFactory.fixedZeroString();
    private IText b2a = TextFactory.fixedZeroString();
    private IText u2d = TextFactory.fixedZeroString();


    private Delegate.IDatasourceFactory datasourceFactory;
    private Delegate.IMove2MyLocation move2MyLocation;

    /**
     * Convenience constructor with labels turned off for both the aim marker and the history
     * points.
     */
    public LineStakingCore(boolean autoRtkRunning, boolean showAimK, IProvider<Context> contextIProvider) {
        this(autoRtkRunning, showAimK, false, false, contextIProvider);
    }

    public LineStakingCore(boolean autoRtkRunning, boolean showAimK, boolean aimKHasLabel, boolean historyHasLabel, IProvider<Context> contextIProvider) {
        this.autoRtkRunning = autoRtkRunning;
        this.showAimK = showAimK;
        this.historyHasLabel = historyHasLabel;
        // Chart points are built as (Y, X) throughout this class, so the horizontal axis shows the
        // Y coordinate and the vertical axis the X coordinate.
        currentPointLine = new Line().setHasPoints(true)
                .setPointColor(Color.rgb(78, 181, 81))
                .setPointRadius(2)
                .setShape(ValueShape.DIAMOND);
        aimkPointLine = new Line()
                .setHasPoints(true)
                .setPointColor(Color.RED)
                .setPointRadius(2)
                .setShape(ValueShape.CIRCLE)
                .setHasLabels(aimKHasLabel);
        int drawPointColor = Color.parseColor("#1781FF");
        // Layer for records taken in this session; it has points but no connecting lines, and its
        // labels follow historyHasLabel.
        recordPointLine = new Line()
                .setCubic(false)
                .setHasLines(false)
                .setHasPoints(true)
                .setPointRadius(2)
                .setPointColor(drawPointColor)
                .setLabelTextColor(drawPointColor)
                .setShowLabelBackground(false)
                .setHasLabels(historyHasLabel);

        lineStakingLogic = new LineStakingLogic(contextIProvider);
    }

    public void setup(Context context,
                      LifecycleOwner lifecycleOwner,
                      TargetCompassHelper targetCompassHelper,
                      com.solravo.logic.linestaking.Delegate.IDevice device,
                      com.solravo.logic.linestaking.Delegate.IUI uiListener,
                      com.solravo.logic.linestaking.Delegate.IAppConfig appConfig,
                      com.solravo.logic.linestaking.Delegate.IAimK aimKListener,
                      com.solravo.logic.linestaking.Delegate.ISurveyor surveyorListener,
                      com.solravo.logic.linestaking.Delegate.IDatasourceFactory datasourceFactory,
                      com.solravo.logic.linestaking.Delegate.IMove2MyLocation move2MyLocationDelegate) {
        // On each resume the device delegate is told the RTK state given at construction; the
        // observer reads the device parameter, not the field.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            void onResumeCallback() {
                if (device != null) {
                    device.updateRtkStatus(autoRtkRunning);
                }
            }
        });


        // The fields must be assigned before initChartView, because it reads ui and returns at
        // once while that is null.
        this.context = context;
        this.device = device;
        this.ui = uiListener;
        this.appConfig = appConfig;
        this.aimK = aimKListener;
        this.surveyor = surveyorListener;
        this.datasourceFactory = datasourceFactory;
        this.move2MyLocation = move2MyLocationDelegate;

        initChartView();
        // History is loaded off the main thread and merged into the list on the main thread when
        // done. Until then drawChartView sees only records made in this session.
        ThreadPoolUtil.execute(() -> {
            if (datasourceFactory == null) {
                return;
            }
            List<LineStakeRecord> loadedRecords = datasourceFactory.getLineStakingRecordsInWorkThread();
            // Loaded records are inserted at index 0, so any records createRecord appended before
            // loading finished stay at the end. The merge runs on the main thread, the same thread
            // that reads the list.
            ThreadPoolUtil.executeInMain(() -> allHistoryLists.addAll(0, loadedRecords));
        });
        if (datasourceFactory != null) {
            // Runs on every emission: the line list is replaced and a line is chosen again.
            // Example with 3 lines: a stored index of 5 is out of range, so the stored id is
            // searched; a match at position 1 gives index 1, no match gives 0. An empty list gives
            // -1.
            datasourceFactory.getLineRecordsLiveData().observe(lifecycleOwner, lineRecords -> {
                        lineList.clear();
                        lineList.addAll(lineRecords);

                        if (appConfig == null) {
                            return;
                        }

                        int index = appConfig.lastLineStakingIndex();
                        String id = appConfig.lastLineStakingId();

                        if (lineList.isEmpty()) {
                            index = -1;
                        } else if (index < 0 || index >= lineList.size()) {
                            // Fall back to looking up the last staked line by its id
                            if (id != null && !id.isEmpty()) {
                                for (int i = 0; i < lineList.size(); i++) {
                                    if (id.equals(lineList.get(i).id)) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                            if (index < 0 || index >= lineList.size()) {
                                index = 0;
                            }
                        }

                        // The default aim is computed on a worker thread, while drawing is posted
                        // to the main thread 500 ms later with no wait on that worker. The aim
                        // marker is drawn only if aim is set by then.
                        if (index >= 0) {
                            currentStakingLineRecord = lineList.get(index);
                            ThreadPoolUtil.execute(this::initDefaultAim);

                            if (ui != null) {
                                ui.onDataInitialized();
                            }

                            ThreadPoolUtil.executeInMain(() -> drawSelectLine(currentStakingLineRecord), 500);
                        } else {
                            // No line remains, so the chart data is cleared instead of being
                            // drawn.
                            currentStakingLineRecord = null;

                            if (ui != null) {
                                ChartUtil.setLineChartData(ui.lineChartView(), null, false, false);
                                ui.onDataInitialized();
                            }
                        }
                    }
            );
        }

        this.targetCompassHelper = targetCompassHelper;
    }

    public void displaySurveyResult(Coordinate coordinate) {
        currentMeasured = PointUtils.toBasePoint(coordinate);
        calAndRefreshSurveyorData();
    }

    /**
     * Viewport calculation is turned off, so the visible area changes only through the explicit
     * viewport calls in this class.
     */
    private void initChartView() {
        if (ui == null) {
            return;
        }
        LineChartView mChartView = ui.lineChartView();

        // The 1000 is passed straight to the chart as its maximum zoom.
        mChartView.setMaxZoom(1000);
        mChartView.setViewportCalculationEnabled(false);
        mChartView.setCurrentViewport(mChartView.getMaximumViewport());
        mChartView.onChartDataChange();
    }

    /**
     * Dispatches on the line type code. "C" lines turn off aim-K entry, and any other unknown code
     * draws nothing, although onRefreshLine has already been called.
     */
    private void drawSelectLine(LineRecord lineBean) {
        if (lineBean == null) {
            return;
        }

        if (ui != null) {
            ui.onRefreshLine(lineBean);
        }

        switch (lineBean.lineType) {
            case "L":
                if (ui != null) {
                    ui.onAimKEnable(true);
                }
                calAndDrawLine(lineBean);
                break;
            case "S":
                if (ui != null) {
                    ui.onAimKEnable(true);
                }
                calAndDrawSlow(lineBean);
                break;
            case "A":
                if (ui != null) {
                    ui.onAimKEnable(true);
                }
                calAndDrawArcLen(lineBean);
                break;
            case "C":
                if (ui != null) {
                    ui.onAimKEnable(false);
                }
                calAndDrawCircle(lineBean);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the full layer list from scratch: the design polyline with the session records, one
     * layer per matching history record, the aim marker, then the current point. The list replaces
     * the chart data, and the viewport is reset to fit everything.
     */
    private void drawChartView(PointElementArray pointElementArray) {
        if (currentStakingLineRecord == null) {
            ToastUtils.showShort(R.string.error_no_line);
            return;
        }

        ArrayList<LineChartData> mListValue = new ArrayList<>();
        // An empty polyline also leaves out recordPointLine, because that line is added only here.
        if (pointElementArray.size() != 0) {
            LineChartData polyLineData = new LineChartData();
            Line spiralLine = new Line();
            spiralLine.setHasPoints(false);
            spiralLine.setPointRadius(1);
            spiralLine.setStrokeWidth(2);
            spiralLine.setColor(Color.BLACK);

            // The line type codes other than "L" are drawn as cubic curves; "L" and unknown codes
            // are drawn as straight segments.
            switch (currentStakingLineRecord.lineType) {
                case "A":
                case "S":
                case "C":
                    spiralLine.setCubic(true);
                    break;
                case "L":
                default:
                    spiralLine.setCubic(false);
                    break;
            }

            for (int i = 0; i < pointElementArray.size(); i++) {
                PointElement bPoint2 = pointElementArray.get(i);
                spiralLine.getValues().add(new PointValue((float) bPoint2.getY(), (float) bPoint2.getX()));
            }

            polyLineData.getLines().add(spiralLine);
            polyLineData.getLines().add(recordPointLine);
            mListValue.add(polyLineData);
        }

        // History is matched to the current line by comparing its id with each record's lineId.
        // Records with a null lineId never match.
        if (!allHistoryLists.isEmpty()) {
            if (!historyLists.isEmpty()) {
                historyLists.clear();
            }

            for (int i = 0; i < allHistoryLists.size(); i++) {
                LineStakeRecord lineStakingRecord = allHistoryLists.get(i);
                if (lineStakingRecord != null) {
                    if (lineStakingRecord.lineId != null && lineStakingRecord.lineId.equals(currentStakingLineRecord.id)) {
                        historyLists.add(allHistoryLists.get(i));
                    } else if (currentStakingLineRecord.id != null && currentStakingLineRecord.id.equals(allHistoryLists.get(i).lineId)) {
                        historyLists.add(allHistoryLists.get(i));
                    }
                }
            }

            LineChartView mChartView = ui.lineChartView();
            Viewport mCurrentViewport = mChartView.getCurrentViewport();

            boolean showLabel = historyHasLabel;
            int count = 0;

            // Counts only the matching records that lie strictly inside the current viewport;
            // points outside it do not add to the limit.
            for (int i = 0; i < historyLists.size(); i++) {
                LineStakeRecord lineStakingRecord = historyLists.get(i);
                if (lineStakingRecord.measureY > mCurrentViewport.left &&
                        lineStakingRecord.measureY < mCurrentViewport.right &&
                        lineStakingRecord.measureX > mCurrentViewport.bottom &&
                        lineStakingRecord.measureX < mCurrentViewport.top) {
                    count += 1;
                }
            }
            // Too many visible history points: hide their labels
            if (count > 1000) {
                showLabel = false;
            }

            int drawPointColor = Color.parseColor("#1781FF");

            for (int i = 0; i < historyLists.size(); i++) {
                LineChartData historyLineData = new LineChartData();
                Line historyLine = new Line()
                        .setCubic(false)
                        .setHasPoints(false)
                        .setPointRadius(2)
                        .setPointColor(drawPointColor)
                        .setShowLabelBackground(false)
                        .setHasLabels(showLabel)
                        .setLabelTextColor(drawPointColor);
                // Labels were wanted but suppressed by the count, so they appear only for a
                // selected point.
                if (historyHasLabel && !showLabel) {
                    historyLine.setHasLabelsOnlyForSelected(true);
                }

                LineStakeRecord lineStakingRecord = historyLists.get(i);
                // Records with a null k are skipped entirely. When labels are on, k must parse as
                // a number, and it is shown with 2 decimals.
                if (lineStakingRecord != null && lineStakingRecord.k != null) {
                    PointValue pointValue = new PointValue((float) lineStakingRecord.measureY, (float) lineStakingRecord.measureX);
                    if (historyHasLabel) {
                        pointValue.setLabel(Util.formatDouble2String(Double.parseDouble(lineStakingRecord.k), 2));
                    }
                    historyLine.getValues().add(pointValue);
                    historyLineData.getLines().add(historyLine);
                    mListValue.add(historyLineData);
                }
            }
        }

        // The marker keeps its previous value when aim is null, but the aim layer is still added
        // whenever showAimK is set.
        if (aim != null && showAimK) {
            aimkPointLine.getValues().clear();
            PointValue pointValue = new PointValue((float) aim.y, (float) aim.x);
            pointValue.setLabel(aim.name);
            aimkPointLine.getValues().add(pointValue);
        }

        if (showAimK) {
            LineChartData aimKDatd = new LineChartData();
            aimKDatd.getLines().add(aimkPointLine);

            mListValue.add(aimKDatd);
        }

        // When there is no measurement, the current-point layer is still added, holding its last
        // value or none.
        if (currentMeasured != null) {
            currentPointLine.getValues().clear();
            currentPointLine.getValues().add(new PointValue((float) currentMeasured.getY(), (float) currentMeasured.getX()));
        }

        LineChartData lineChartData = new LineChartData();
        lineChartData.getLines().add(currentPointLine);
        mListValue.add(lineChartData);

        if (!mListValue.isEmpty() && ui != null) {
            LineChartView mChartView = ui.lineChartView();
            ChartViewUtils.mChartViewSetLineChartDatas(
                    mChartView,
                    mListValue,
                    false,
                    false
            );

            // The maximum viewport is recalculated from the new data, with 1.5f passed as the
            // factor, and the whole of it is then shown, so any user zoom is discarded.
            if (mChartView.getChartRenderer() instanceof LineChartRenderer) {
                ((LineChartRenderer) mChartView.getChartRenderer()).calculateMaxViewport(1.5f);
                mChartView.setCurrentViewport(mChartView.getMaximumViewport());
            }

            // When follow mode is on, the view is centred on the measured point after the reset.
            if (move2MyLocation != null && move2MyLocation.isOpen() && currentMeasured != null) {
                mChartView.moveTo((float) currentMeasured.getY(), (float) currentMeasured.getX());
            }
        }
    }

    /**
     * The circle path only swaps the road editor. It sets no K bounds and does not refresh the
     * aim-K display.
     */
    private void calAndDrawCircle(LineRecord bean) {
        LineStakingRoadEditorFactory.CircleRoadEditorResult circleRoadEditor = LineStakingRoadEditorFactory.generatorCircleRoadEditor(bean);
        if (circleRoadEditor != null) {
            this.roadEditor = circleRoadEditor.roadEditor;
        }

        // If the factory returned null, the road editor from the previously drawn line is used for
        // the polyline.
        drawChartView(roadEditor.getPolyLinePoints(1));
    }

    private void calAndDrawArcLen(LineRecord bean) {
        LineStakingRoadEditorFactory.ArcRoadEditorResult arcRoadEditor = LineStakingRoadEditorFactory.generatorArcRoadEditor(bean);

        if (arcRoadEditor != null) {
            this.roadEditor = arcRoadEditor.roadEditor;
            this.arclenStartK = arcRoadEditor.startK;
            this.arclenEndK = arcRoadEditor.endK;
        }

        // The aim-K display is reset to the line's start K, converted from display K to continuous
        // K and then to user display units, with a zero offset.
        if (aimK != null) {
            aimK.refreshAimK(TextFactory.distanceContinueKInMetre2DisplayKInUser(roadEditor.displayKInMetre2ContinueKInMetre(bean.startK), roadEditor),
                    TextFactory.fixedZeroString());
        }

        drawChartView(roadEditor.getPolyLinePoints(1));
    }

    private void calAndDrawSlow(LineRecord bean) {
        LineStakingRoadEditorFactory.SlowArcRoadEditorResult slowArcRoadEditor = LineStakingRoadEditorFactory.generatorSlowArcRoadEditor(bean);

        // The K bounds are updated only with a new editor; otherwise the previous values stay in
        // place.
        if (slowArcRoadEditor != null) {
            this.roadEditor = slowArcRoadEditor.roadEditor;
            this.slowStartK = slowArcRoadEditor.startK;
            this.slowEndK = slowArcRoadEditor.endK;
        }

        if (aimK != null) {
            aimK.refreshAimK(TextFactory.distanceContinueKInMetre2DisplayKInUser(
                    roadEditor.displayKInMetre2ContinueKInMetre(bean.startK), roadEditor)
                    , TextFactory.fixedZeroString()
            );
        }

        drawChartView(roadEditor.getPolyLinePoints(1));
    }

    /**
     * Same sequence as the other line types: store the editor and K bounds, reset the aim-K
     * display to the start K, then redraw at step 1.
     */
    private void calAndDrawLine(LineRecord bean) {
        LineStakingRoadEditorFactory.LineRoadEditorResult lineRoadEditor = LineStakingRoadEditorFactory.generatorLineRoadEditor(bean);
        if (lineRoadEditor != null) {
            this.roadEditor = lineRoadEditor.roadEditor;
            this.lineStartK = lineRoadEditor.startK;
            this.lineEndK = lineRoadEditor.endK;
        }

        if (aimK != null) {
            aimK.refreshAimK(
                    TextFactory.distanceContinueKInMetre2DisplayKInUser(roadEditor.displayKInMetre2ContinueKInMetre(bean.startK), roadEditor),
                    TextFactory.fixedZeroString()
            );
        }

        drawChartView(roadEditor.getPolyLinePoints(1));
    }

    /**
     * Needs a measurement, a current line, the device and the UI; if any is missing, nothing is
     * recorded. The deviation texts come from the last successful calculation, not from a new one.
     */
    public void createRecord(DeviceInfoData deviceInfoData) {
        if (currentMeasured == null) {
            return;
        }

        if (currentStakingLineRecord == null) {
            return;
        }

        if (device == null) {
            return;
        }

        if (ui == null) {
            return;
        }

        // Without an aim, the record stores "0" for both the staking K and the staking offset.
        String fixedAimK = aim != null ? aim.k : "0";
        String fixedAimDis = aim != null ? aim.offDist : "0";

        LineStakeRecord stakingRecord = new LineStakeRecord(deviceInfoData);
        stakingRecord.lineId = currentStakingLineRecord.id;
        stakingRecord.measureX = currentMeasured.getX();
        stakingRecord.measureY = currentMeasured.getY();
        stakingRecord.measureZ = currentMeasured.getZ();
        // k and kNum both come from the logic's last calculation, once as formatted text and once
        // as the number.
        stakingRecord.k = Util.formatDouble2StringDotAuto(lineStakingLogic.getMeasurePointXY2k());
        stakingRecord.kNum = lineStakingLogic.getMeasurePointXY2k();
        stakingRecord.diffDis = lineStakingLogic.getMeasurePointDistance();
        stakingRecord.designH = lineStakingLogic.getMeasurePointDesignHeight();
        stakingRecord.diffH = heightDiff.getString();
        stakingRecord.stakingK = fixedAimK;
        stakingRecord.stakingDis = fixedAimDis;
        stakingRecord.toB2A = b2a.getString();
        stakingRecord.toL2R = l2r.getString();
        stakingRecord.distance = distance.getString();
        stakingRecord.pointRecordDate = DateUtils.toFull();
        stakingRecord.toUp2Down = u2d.getString();
        stakingRecord.startDistance = startDistance.getString();
        stakingRecord.endDistance = endDistance.getString();
        // centerDistance and sideDistance copy the start and end distance texts.
        stakingRecord.centerDistance = startDistance.getString();
        stakingRecord.sideDistance = endDistance.getString();

        if (datasourceFactory != null) {
            datasourceFactory.saveStakingRecord(stakingRecord);
        }

        // Appending here lets the next drawChartView include the record with the stored history.
        allHistoryLists.add(stakingRecord);
        // Recording stays disabled until a later successful calculation turns it back on in
        // calAndRefreshSurveyorData.
        ui.onRecordEnable(false);

        device.updateRtkStatus(true);

        PointValue pointValue = new PointValue((float) stakingRecord.measureY, (float) stakingRecord.measureX);
        if (historyHasLabel) {
            // k was built by formatting a double, so it parses back here; the label shows 2
            // decimals.
            pointValue.setLabel(Util.formatDouble2String(Double.parseDouble(stakingRecord.k), 2));
        }
        recordPointLine.getValues().add(pointValue);

        LineChartView mChartView = ui.lineChartView();
        // The shared recordPointLine is inserted at the front of the chart's existing lines, and
        // the chart is told its data changed.
        mChartView.getLineChartData().getLines().add(0, recordPointLine);
        mChartView.onChartDataChange();


        SoundPoolUtil.getInstance().singlePlayStopRecord();
    }

    /**
     * Returns silently until the UI, road editor, line, measurement, aim, device and app config
     * are all available. Because initDefaultAim clears the measurement, a new displaySurveyResult
     * is needed after each line change.
     */
    public void calAndRefreshSurveyorData() {
        if (ui == null) {
            return;
        }

        if (roadEditor == null) {
            return;
        }

        if (currentStakingLineRecord == null) {
            return;
        }

        if (currentMeasured == null) {
            return;
        }

        if (aim == null) {
            return;
        }

        if (device == null) {
            return;
        }

        if (appConfig == null) {
            return;
        }

        // The current-point marker moves at once on the main thread, before the calculation
        // starts.
        currentPointLine.getValues().clear();
        currentPointLine.getValues().add(new PointValue((float) currentMeasured.getY(), (float) currentMeasured.getX()));
        LineChartView mChartView = ui.lineChartView();
        mChartView.onChartDataChange();
        // The viewport is refitted only when the point falls outside the maximum viewport. A point
        // already inside keeps the user's zoom.
        if (!mChartView.getMaximumViewport().contains((float) currentMeasured.getY(), (float) currentMeasured.getX())) {
            if (mChartView.getChartRenderer() instanceof LineChartRenderer) {
                ((LineChartRenderer) mChartView.getChartRenderer()).calculateMaxViewport(1.5f);
                mChartView.setCurrentViewport(mChartView.getMaximumViewport());
            }
        }

        if (move2MyLocation != null && move2MyLocation.isOpen()) {
            mChartView.moveToWithAnimation((float) currentMeasured.getY(), (float) currentMeasured.getX());
        }

        // The lambda reads currentMeasured, aim and the K bounds when it runs, not when it is
        // queued, so a newer measurement or aim set in between is the one used.
        ThreadPoolUtil.execute(() -> {
            LineStakingLogic.Configs configs = new LineStakingLogic.Configs(device.isTS(), device.tsStationPoint(), appConfig.notNumber());
            LineStakingLogic.Parameter parameter = new LineStakingLogic.Parameter(
                    currentMeasured, aim, currentStakingLineRecord.lineType, arclenStartK, arclenEndK, lineStartK, lineEndK, slowStartK, slowEndK, currentStakingLineRecord.centerX, currentStakingLineRecord.centerY, currentStakingLineRecord.radius);
            LineStakingLogic.Result calculate = lineStakingLogic.calculate(roadEditor, configs, parameter);

            if (calculate != null) {
                // Only non-null result fields replace the stored texts, and those stored texts are
                // what createRecord later saves.
                if (calculate.success) {
                    if (calculate.mTargetAzimuth != null && targetCompassHelper != null) {
                        targetCompassHelper.updateTargetAzimuth((float) calculate.mTargetAzimuth.getDouble());
                    }

                    if (calculate.distance != null) {
                        this.distance = calculate.distance;
                    }

                    if (calculate.startDistance != null) {
                        this.startDistance = calculate.startDistance;
                    }
                    if (calculate.endDistance != null) {
                        this.endDistance = calculate.endDistance;
                    }
                    if (calculate.heightDiff != null) {
                        this.heightDiff = calculate.heightDiff;
                    }
                    if (calculate.l2r != null) {
                        this.l2r = calculate.l2r;
                    }
                    if (calculate.b2a != null) {
                        this.b2a = calculate.b2a;
                    }
                    if (calculate.u2d != null) {
                        this.u2d = calculate.u2d;
                    }

                    ThreadPoolUtil.executeInMain(() -> {
                        // TS devices show fore/back and right/left values; other devices show
                        // north/south and east/west values. Both also show dig/fill, and each
                        // readout is shown only if all of its parts are present.
                        if (device.isTS()) {
                            if (aimK != null && calculate.distance != null
                                    && calculate.foreBackValue != null
                                    && calculate.rightLeftValue != null
                                    && calculate.digFillValue != null) {
                                aimK.refreshResultWithForeBackLeftRight(
                                        calculate.distance,
                                        calculate.foreBackValue.foreOrBack,
                                        calculate.foreBackValue.foreBackValue,
                                        calculate.rightLeftValue.rightOrLeft,
                                        calculate.rightLeftValue.rightLeftValue,
                                        calculate.digFillValue.isDigOrFill,
                                        calculate.digFillValue.digFillValue
                                );
                            }
                        } else {
                            if (aimK != null && calculate.distance != null
                                    && calculate.northSouthValue != null
                                    && calculate.eastWestValue != null
                                    && calculate.digFillValue != null) {
                                aimK.refreshResultWithEastWestNorthSouth(
                                        calculate.distance,
                                        calculate.northSouthValue.northOrSouth,
                                        calculate.northSouthValue.northSouthValue,
                                        calculate.eastWestValue.eastOrWest,
                                        calculate.eastWestValue.eastWestValue,
                                        calculate.digFillValue.isDigOrFill,
                                        calculate.digFillValue.digFillValue
                                );
                            }
                        }

                        if (aimK != null && calculate.distance != null && calculate.b2a != null && calculate.l2r != null && calculate.u2d != null) {
                            // The stored fields are passed here, not calculate's fields; they were
                            // just set from the same non-null results.
                            aimK.refreshResult(distance, b2a, l2r, u2d);
                        }
                        if (surveyor != null && calculate.startDistance != null && calculate.endDistance != null && calculate.heightDiff != null) {
                            surveyor.refreshResult(startDistance, endDistance, heightDiff);
                        }
                        if (ui != null) {
                            // K, offset and design height are read back from lineStakingLogic
                            // after calculate, and the design height is evaluated at the measured
                            // K.
                            ui.onUpdateData(
                                    TextFactory.distanceContinueKInMetre2KStringInUser(lineStakingLogic.getMeasurePointXY2k(),
                                            false,
                                            this.roadEditor),
                                    TextFactory.distanceFormatDouble2String(
                                            lineStakingLogic.getMeasurePointDistance(),
                                            appConfig.notNumber()
                                    ),
                                    TextFactory.distanceFormatDouble2String(
                                            roadEditor.calVerDesignH(lineStakingLogic.getMeasurePointXY2k()),
                                            appConfig.notNumber()
                                    )
                            );
                            ui.onRecordEnable(true);
                        }
                    });
                } else {
                    // When the calculation fails, every readout shows the out-of-range text and
                    // recording is disabled. A null result changes nothing.
                    ThreadPoolUtil.executeInMain(() -> {
                        IText stringText = TextFactory.fixedString(context.getString(R.string.out_of_line_range));
                        if (aimK != null) {
                            aimK.refreshResult(stringText, stringText, stringText, stringText);
                        }
                        if (surveyor != null) {
                            surveyor.refreshResult(stringText, stringText, stringText);
                        }

                        if (ui != null) {
                            ui.onUpdateData(stringText, stringText, stringText);
                            ui.onRecordEnable(false);
                        }
                    });
                }
            }
        });
    }

    public List<LineRecord> lineLibBeanList() {
        return lineList;
    }

    /**
     * Matches by id against the loaded list, but stores the bean passed in, not the list element.
     * An unknown id clears the current line and returns.
     */
    public void changeLine(LineRecord bean) {
        if (lineList == null || lineList.isEmpty()) {
            return;
        }

        currentStakingLineRecord = null;
        for (LineRecord lineLibBean : lineList) {
            if (lineLibBean.id.equals(bean.id)) {
                currentStakingLineRecord = bean;
            }
        }
        if (currentStakingLineRecord == null) {
            return;
        }

        // Unlike the first pick in setup, the redraw is queued only after initDefaultAim has
        // finished on the same worker.
        ThreadPoolUtil.execute(() -> {
            initDefaultAim();
            ThreadPoolUtil.executeInMain(() -> drawSelectLine(currentStakingLineRecord));
        });
    }

    /**
     * The delegate's default aim wins when showAimK is set. Otherwise the aim is the line's start
     * point, or its centre for "C" lines, at the line's start K with offset "0".
     */
    @WorkerThread
    private void initDefaultAim() {
        Aim defaultAim = null;
        if (showAimK && aimK != null) {
            defaultAim = aimK.getDefaultAimOnWorkThread(currentStakingLineRecord);
        }

        if (defaultAim != null) {
            this.aim = defaultAim;
            if (aimK != null) {
                aimK.onAimReady(defaultAim);
            }
        } else {
            double aimX = currentStakingLineRecord.startCoordinateX;
            double aimY = currentStakingLineRecord.startCoordinateY;
            double aimZ = currentStakingLineRecord.startCoordinateZ;
            if ("C".equals(currentStakingLineRecord.lineType)) {
                aimX = currentStakingLineRecord.centerX;
                aimY = currentStakingLineRecord.centerY;
                aimZ = currentStakingLineRecord.centerZ;
            }

            aim = new Aim("QD",
                    aimX,
                    aimY,
                    aimZ,
                    currentStakingLineRecord.startK,
                    "0"
            );
            if (aimK != null) {
                aimK.onAimReady(aim);
            }
        }

        // The measurement is cleared, so readouts from the old line are not computed against the
        // new one.
        this.currentMeasured = null;
    }

    public LineRecord currentLine() {
        return currentStakingLineRecord;
    }

    /**
     * Uses the K text itself as the aim's name.
     */
    public void updateAimK(String aimK, String aimDisFromLine) {
        updateAimK(aimK, aimK, aimDisFromLine);
    }

    /**
     * Either text failing to parse as a number returns without changing the aim. Example: aimK
     * "120.5" and offset "2" place the aim 2 m from the line at continuous K 120.5, with the angle
     * PI/2 passed to the road editor and the height taken from the vertical design at that K.
     */
    public void updateAimK(String aimName, String aimK, String aimDisFromLine) {
        if (currentLine() == null) {
            return;
        }
        double k = 0;
        try {
            k = Double.parseDouble(aimK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        String displayK = roadEditor.continueKInMetre2DisplayKInMetre(k);

        // A null or empty name falls back to the display K of the aim.
        if (aimName == null || aimName.isEmpty()) {
            aimName = displayK;
        }

        double disFromLine;
        try {
            disFromLine = Double.parseDouble(aimDisFromLine);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        BasePoint continueKInMetre2XY = roadEditor.continueKInMetre2XY(Double.parseDouble(aimK), disFromLine, Math.PI / 2);

        aim = new Aim(aimName,
                continueKInMetre2XY.getX(),
                continueKInMetre2XY.getY(),
                roadEditor.calVerDesignH(k),
                aimK,
                aimDisFromLine);
        // Only the marker's values change; the chart is not redrawn here.
        if (showAimK) {
            aimkPointLine.getValues().clear();
            PointValue pointValue = new PointValue((float) continueKInMetre2XY.getY(), (float) continueKInMetre2XY.getX()).setLabel(aimName);
            aimkPointLine.getValues().add(pointValue);
        }
    }

    /**
     * Projects a free coordinate onto the line with "90" passed as the angle. An invalid
     * projection leaves the aim unchanged. The given h is kept as the aim height instead of the
     * design height.
     */
    public void updateAimK(double x, double y, double h) {
        KDPointResult continueKAndDisFromContinueKXY = roadEditor.XY2K(x, y, "90");
        if (continueKAndDisFromContinueKXY.validate()) {
            KDPoint kdPoint = continueKAndDisFromContinueKXY.kdPoint();
            String aimK = String.valueOf(kdPoint.getK());
            String aimDisFromLine = String.valueOf(kdPoint.getD());

            String aimName = roadEditor.continueKInMetre2DisplayKInMetre(kdPoint.getK());
            aim = new Aim(aimName, x, y, h,
                    aimK,
                    aimDisFromLine);

            if (showAimK) {
                aimkPointLine.getValues().clear();
                PointValue pointValue = new PointValue((float) y, (float) x).setLabel(aimName);
                aimkPointLine.getValues().add(pointValue);
            }
        }
    }

    public Aim getCurrentAim() {
        return aim;
    }

    public List<LineRecord> lineList() {
        return lineList;
    }

    public BasePoint currentCoordinate() {
        return currentMeasured;
    }
}
