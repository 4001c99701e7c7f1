/*
 * Groups the callback contracts that line-staking logic uses to reach its collaborators: app
 * settings, the measuring device, the UI, the data source and the aiming display. Delegate itself
 * holds no state and only nests these interfaces and two adapter classes. The androidx threading
 * annotations mark which calls must run on the main thread and which on a worker thread, and
 * implementations have to honour them when loading records, saving a staking record or building an
 * aim. Each abstract adapter supplies empty final bodies for two of the three result-refresh
 * methods of IAimK, leaving the third for its subclass.
 */
package com.solravo.logic.linestaking;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import cn.fenralio.surveyor.model.base.BasePoint;

import com.solravo.autounit.IText;
import com.solravo.data.surveyor.designdata.line.LineRecord;
import com.solravo.data.surveyor.surveydata.linestake.LineStakeRecord;
import com.solravo.logic.bean.Aim;

import java.util.List;

import lecho.hellocharts.view.LineChartView;

public class Delegate {
    public interface IMove2MyLocation {
        boolean isOpen();
    }

    public interface IAppConfig {
        float magneticDeclination();

        int notNumber();

        int lastLineStakingIndex();

        String lastLineStakingId();
    }

    public interface IDevice {
        boolean isTS();

        double hr();

        /**
         * This may return null, so callers must handle a missing station point before using it.
         */
        @Nullable
        BasePoint tsStationPoint();

        void updateRtkStatus(boolean isNewMeasured);
    }

    public interface ISurveyor {
        void refreshResult(
                IText tvDistance,
                IText textViewLeftUpDownInfo,
                IText textViewRightUpDownInfo
        );
    }

    public interface IUI {
        void onDataInitialized();

        void onAimKEnable(boolean enable);

        void onUpdateData(IText tvDistance, IText textViewLeftUpDownInfo, IText textViewRightUpDownInfo);

        void onRecordEnable(boolean enable);

        void onRefreshLine(LineRecord bean);

        LineChartView lineChartView();
    }

    public interface IDatasourceFactory {
        /**
         * Must be called on the main thread. The returned LiveData carries the list of design line
         * records.
         */
        @MainThread
        LiveData<List<LineRecord>> getLineRecordsLiveData();

        /**
         * This is a blocking read, so it must not run on the main thread.
         */
        @WorkerThread
        List<LineStakeRecord> getLineStakingRecordsInWorkThread();

        /**
         * Must be called on the main thread, unlike the record read above.
         */
        @MainThread
        void saveStakingRecord(LineStakeRecord record);
    }

    /**
     * Receives aiming output. The three refresh variants cover a combined layout, a fore/back plus
     * left/right layout, and a south/north plus west/east layout, the last two with a reverse flag
     * for each arrow.
     */
    public interface IAimK {
        void updateCompass(float compassAzimuth);

        void refreshAimK(
                IText mightMoveToText,
                IText mightMoveToDirectionText
        );

        /**
         * Both aim calls are marked for a worker thread, so an implementation that touches views
         * must move that work to the main thread itself.
         */
        @WorkerThread
        Aim getDefaultAimOnWorkThread(LineRecord bean);

        @WorkerThread
        void onAimReady(Aim aim);

        void refreshResultWithForeBackLeftRight(
                IText tvDistance,

                boolean forceBackArrowReverse,
                IText textViewForceBackInfo,

                boolean leftRightArrowReverse,
                IText textViewLeftRightInfo,

                boolean upDownArrowReverse,
                IText textViewUpDownInfo
        );

        void refreshResultWithEastWestNorthSouth(
                IText tvDistance,

                boolean southNorthArrowReverse,
                IText textViewSouthNorthInfo,

                boolean westEastArrowReverse,
                IText textViewWestEastInfo,

                boolean upDownArrowReverse,
                IText textViewUpDownInfo
        );

        void refreshResult(
                IText tvDistance,

                IText textViewForceBackOrSouthNorthInfo,
                IText textViewLeftRightOrEastWestInfo,
                IText textViewUpDownInfo
        );
    }

    /**
     * Adapter whose subclasses implement the combined refreshResult. The two direction-specific
     * refresh calls are final no-ops, so they cannot be overridden and calling them does nothing.
     */
    public static abstract class SimpleAimK implements IAimK {

        @Override
        public final void refreshResultWithEastWestNorthSouth(
                IText tvDistance,

                boolean southNorthArrowReverse,
                IText textViewSouthNorthInfo,

                boolean westEastArrowReverse,
                IText textViewWestEastInfo,

                boolean upDownArrowReverse,
                IText textViewUpDownInfo
        ) {
        }

        @Override
        public final void refreshResultWithForeBackLeftRight(
                IText tvDistance,

                boolean forceBackArrowReverse,
                IText textViewForceBackInfo,

                boolean leftRightArrowReverse,
                IText textViewLeftRightInfo,

                boolean upDownArrowReverse,
                IText textViewUpDownInfo
        ) {
        }
    }


    /**
     * Counterpart adapter that leaves only refreshResultWithEastWestNorthSouth open. Calls to the
     * combined and fore/back refresh methods are final no-ops.
     */
    public static abstract class SimpleRtkAimK implements IAimK {

        @Override
        public final void refreshResult(
                IText tvDistance,

                IText textViewForceBackOrSouthNorthInfo,
                IText textViewLeftRightOrEastWestInfo,
                IText textViewUpDownInfo
        ) {
        }

        @Override
        public final void refreshResultWithForeBackLeftRight(
                IText tvDistance,

                boolean forceBackArrowReverse,
                IText textViewForceBackInfo,

                boolean leftRightArrowReverse,
                IText textViewLeftRightInfo,

                boolean upDownArrowReverse,
                IText textViewUpDownInfo
        ) {
        }
    }
}
