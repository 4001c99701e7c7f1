/*
 * Pairs a project's current job with its job list in a holder whose references are final. The list
 * itself is kept as passed, not copied.
 */
package com.solravo.data.cache;

import com.solravo.data.surveyor.designdata.job.JobRecord;

import java.util.List;

/**
 * 工程的测量任务集合
 */
public class CachedJob {

    /** 测量任务集合信息 */
    public static class JobCollect {

        public final JobRecord currentJob;
        public final List<JobRecord> jobRecordList;

        public JobCollect(JobRecord currentJob, List<JobRecord> jobRecordList) {
            this.currentJob = currentJob;
            this.jobRecordList = jobRecordList;
        }

    }
}
