/*
 * Keeps one combined snapshot of the current project's current road, current job id and job list,
 * rebuilt whenever the stored settings or database rows behind them change. A change of the
 * current-project record detaches the previous road-config, job-config and job-list sources and
 * attaches new ones, and the road config chains on to a query for the road row. Each source feeds
 * one setter on the nested mediator, which publishes a new CurrentRoadAndAllJob only once the job
 * id is non-empty, a road exists and the job list contains that id. The accessors throw until that
 * first snapshot exists.
 */
package com.solravo.data.cache;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.data.database.DBQueryConstant;
import com.solravo.data.database.JobDb;
import com.solravo.data.database.KeyValueDb;
import com.solravo.data.database.RoadDb;
import com.solravo.data.surveyor.designdata.job.JobConstants;
import com.solravo.data.surveyor.designdata.job.JobRecord;
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
import com.solravo.data.surveyor.designdata.road.RoadRecord;
import com.solravo.road.AbstractRoad;
import com.solravo.road.AbstractRoadEditor;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.KVLiveDataIgnoreUserSwitch;
import com.solravo.utils.StringUtil;

import java.util.List;

public class CachedCurrentRoadAndAllJob extends CacheHelper {

    /**
     * The value of this record is the project id from which every other query in this class is
     * built.
     */
    private final KVLiveDataIgnoreUserSwitch currentProjectKV = new KVLiveDataIgnoreUserSwitch("current_project_id");

    private final CurrentRoadAndAllJobMediatorLiveData currentRoadAndAllJobMediatorLiveData;

    /**
     * These four hold the sources attached for the current project or road, so they can be
     * detached when it changes; they are null until the first project record arrives.
     */
    private LiveData<KeyValueRecord> currentRoadConfigLiveData = null;
    private LiveData<KeyValueRecord> currentJobConfigLiveData = null;
    private LiveData<RoadRecord> roadRecordLiveDataLiveData = null;
    private LiveData<List<JobRecord>> jobRecordsLiveData = null;

    /**
     * Reads the road of the latest snapshot on every call, so this one wrapper follows road
     * changes without being replaced.
     */
    private final IRoad road = new AbstractRoad() {
        @Override
        protected Road road() {
            return currentRoadAndAllJobMediatorLiveData.getValue().road;
        }
    };

    /**
     * Builds a fresh RoadEditor over the latest snapshot's road on each call, while getRoad hands
     * back the shared road wrapper.
     */
    private final IRoadEditor roadEditor = new AbstractRoadEditor() {
        @Override
        protected RoadEditor roadEditor() {
            return new RoadEditor(currentRoadAndAllJobMediatorLiveData.getValue().road);
        }

        @Override
        public IRoad getRoad() {
            return CachedCurrentRoadAndAllJob.this.road;
        }
    };

    public CachedCurrentRoadAndAllJob(AppCompatActivity activity, boolean isVerAccurate) {
        super(activity.getLifecycle());
        currentRoadAndAllJobMediatorLiveData = new CurrentRoadAndAllJobMediatorLiveData(isVerAccurate);
        addLifeCycleObserver(getLifecycle());
    }

    public CachedCurrentRoadAndAllJob(Fragment fragment, boolean isVerAccurate) {
        super(fragment.getLifecycle());
        currentRoadAndAllJobMediatorLiveData = new CurrentRoadAndAllJobMediatorLiveData(isVerAccurate);
        addLifeCycleObserver(getLifecycle());
    }

    protected void addLifeCycleObserver(Lifecycle lifecycle) {
        currentProjectKV.observe(this, data -> {

            KeyValueRecord currentProjectConfig = data;
            // A null project record leaves the sources already attached, and the last snapshot, in
            // place.
            if (currentProjectConfig == null) {
                return;
            }

            // Removing the old observers first stops the previous project's road setting from
            // still feeding the mediator.
            if (currentRoadConfigLiveData != null) {
                currentRoadConfigLiveData.removeObservers(this);
            }
            // distinctUntilChanged drops emissions equal to the previous one, so an unchanged
            // setting does not rebuild the road query.
            currentRoadConfigLiveData = Transformations.distinctUntilChanged(KeyValueDb.getInstance().findLiveData(KeyValueConstants.keyOfProjectCurrentRoad(currentProjectConfig.value)));
            currentRoadConfigLiveData.observe(this, value -> {
                KeyValueRecord configRecord = value;
                // The old road query is detached even when the new setting is null, but the
                // mediator keeps its last road.
                if (roadRecordLiveDataLiveData != null) {
                    roadRecordLiveDataLiveData.removeObservers(this);
                }
                if (configRecord == null) {
                    return;
                }
                // The setting's value is used as the id of the Road row to load.
                roadRecordLiveDataLiveData = RoadDb.getInstance().rawQueryLiveData(DBQueryConstant.findById("Road", configRecord.value));
                roadRecordLiveDataLiveData.observe(this, currentRoadAndAllJobMediatorLiveData::setRoadRecord);
            });

            if (currentJobConfigLiveData != null) {
                currentJobConfigLiveData.removeObservers(this);
            }
            currentJobConfigLiveData = Transformations.distinctUntilChanged(KeyValueDb.getInstance().findLiveData(KeyValueConstants.keyOfProjectCurrentJob(currentProjectConfig.value)));
            currentJobConfigLiveData.observe(this, value -> {
                KeyValueRecord configRecord = value;
                // A missing setting becomes an empty id, which the mediator treats as not ready.
                currentRoadAndAllJobMediatorLiveData.setCurrentJobId(configRecord == null ? "" : configRecord.value);
            });

            if (jobRecordsLiveData != null) {
                jobRecordsLiveData.removeObservers(this);
            }
            // Not filtered for duplicates, so every emission of the job list makes the mediator
            // re-check and republish.
            jobRecordsLiveData = JobDb.getInstance().rawQueryListLiveData(JobConstants.findAllByProject("Job", currentProjectConfig.value));
            jobRecordsLiveData.observe(this, currentRoadAndAllJobMediatorLiveData::setJobRecordList);
        });
    }

    /**
     * Throws until a snapshot has been published; check isDataReady first to avoid this.
     */
    public IRoad currentRoad() {
        if (currentRoadAndAllJobMediatorLiveData.getValue() == null) {
            throw new RuntimeException("current road job not ready");
        }
        return road;
    }

    public String currentRoadName() {
        IRoad road = currentRoad();
        return road.getName();
    }

    public IRoadEditor currentRoadEditor() {
        if (currentRoadAndAllJobMediatorLiveData.getValue() == null) {
            throw new RuntimeException("current road job not ready");
        }
        return roadEditor;
    }

    /**
     * Safe to look up once published, since a snapshot is only built when its id matched a job in
     * its list.
     */
    public JobRecord currentJob() {
        CurrentRoadAndAllJob currentRoadAndAllJob = currentRoadAndAllJobMediatorLiveData.getValue();
        if (currentRoadAndAllJob == null) {
            throw new RuntimeException("current road job not ready");
        }
        return currentRoadAndAllJob.getCurrentJob();
    }

    public void observe(CachedObserver<CurrentRoadAndAllJob> observer) {
        if (observer == null) {
            return;
        }
        currentRoadAndAllJobMediatorLiveData.observe(this, observer);
    }

    public boolean isDataReady() {
        return currentRoadAndAllJobMediatorLiveData.getValue() != null;
    }

    /**
     * Holds the latest job id, road and job list; each setter updates one part and then
     * republishes from all three.
     */
    public static class CurrentRoadAndAllJobMediatorLiveData extends MediatorLiveData<CurrentRoadAndAllJob> {

        private final boolean isVerAccurate;

        private String currentJobId;
        private Road road;
        private List<JobRecord> jobRecords;

        CurrentRoadAndAllJobMediatorLiveData(boolean isVerAccurate) {
            this.isVerAccurate = isVerAccurate;
        }

        void setCurrentJobId(String currentJobId) {

            // Only a repeated non-empty id returns early; an empty id is always stored and
            // re-checked, and fails the check.
            if (!StringUtil.isEmpty(this.currentJobId) && this.currentJobId.equals(currentJobId)) {
                return;
            }

            this.currentJobId = currentJobId;
            if (invalidate(currentJobId, this.road, this.jobRecords)) {
                return;
            }
            setValue(new CurrentRoadAndAllJob(currentJobId, this.road, this.jobRecords));
        }

        void setRoadRecord(RoadRecord roadRecord) {

            // The converted road is checked here before publishing and is then shared by every
            // snapshot built from it.
            this.road = RoadDb.getInstance().roadConverter().convert(roadRecord);
            if (this.road != null) {
                // The vertical curves as the caller computes them.
                new RoadEditor(this.road).check_Cal_V(isVerAccurate);
            }
            if (invalidate(this.currentJobId, this.road, this.jobRecords)) {
                return;
            }
            setValue(new CurrentRoadAndAllJob(this.currentJobId, this.road, this.jobRecords));
        }

        void setJobRecordList(List<JobRecord> jobRecords) {
            this.jobRecords = jobRecords;
            if (invalidate(this.currentJobId, this.road, this.jobRecords)) {
                return;
            }
            setValue(new CurrentRoadAndAllJob(this.currentJobId, this.road, this.jobRecords));
        }

        /**
         * Returns true when no snapshot may be published, e.g. id "J2" with jobs [J1, J3] gives
         * true, so observers keep the previous value.
         */
        private boolean invalidate(String currentJobId, Road road, List<JobRecord> jobRecords) {
            if (StringUtil.isEmpty(currentJobId)
                    || road == null
                    || jobRecords == null
                    || jobRecords.isEmpty()) {
                return true;
            }
            for (JobRecord jobRecord : jobRecords) {
                if (currentJobId.equals(jobRecord.id)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * One published state; the job list is stored as the reference given, not copied.
     */
    public static class CurrentRoadAndAllJob {
        public final String currentJobId;
        public final Road road;
        public final List<JobRecord> jobRecords;
        public final RoadEditor roadEditor;

        CurrentRoadAndAllJob(String currentJobId, Road road, List<JobRecord> jobRecords) {
            this.currentJobId = currentJobId;
            this.road = road;
            this.jobRecords = jobRecords;
            // One editor is built per snapshot, over the same road object.
            this.roadEditor = new RoadEditor(road);
        }

        /**
         * Linear scan by id; throws if the id is absent from the list.
         */
        JobRecord getCurrentJob() {
            for (JobRecord jobRecord : jobRecords) {
                if (currentJobId.equals(jobRecord.id)) {
                    return jobRecord;
                }
            }
            throw new RuntimeException("not found current job record");
        }
    }
}
