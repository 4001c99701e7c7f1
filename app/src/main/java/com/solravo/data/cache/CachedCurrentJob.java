/*
 * Resolves the id of a project's current job and must run on a worker thread. The per-project
 * current-job entry in the key-value store wins. Without one, the first job that the database
 * query returns for the project is used. The no-argument form looks up the current project id
 * first and passes it through.
 */
package com.solravo.data.cache;

import androidx.annotation.WorkerThread;

import com.solravo.data.database.DBQueryConstant;
import com.solravo.data.database.JobDb;
import com.solravo.data.database.KeyValueDb;
import com.solravo.data.surveyor.designdata.job.JobRecord;
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;

import java.util.List;

public class CachedCurrentJob {



    /**
     * 当前工程的当前job id
     *
     * @return
     */
    @WorkerThread
    public static String currentJobId() {
        return currentJobId(CachedProject.currentProjectId());
    }

    /**
     * 现在Job id
     *
     * @param projectId
     * @return
     */
    @WorkerThread
    public static String currentJobId(String projectId) {
        // A null record means no current job has been stored for this project yet.
        KeyValueRecord keyValueRecord = KeyValueDb.getInstance().findData(KeyValueConstants.keyOfProjectCurrentJob(projectId));
        if (keyValueRecord != null) {
            return keyValueRecord.value;
        }
        // Fallback: take the first row of the project's jobs. A null or empty result gives a null
        // id, so callers must handle null.
        List<JobRecord> jobRecordList = JobDb.getInstance().rawQueryListData(DBQueryConstant.findAllByProject("Job", projectId));
        return jobRecordList == null || jobRecordList.isEmpty() ? null : jobRecordList.get(0).id;
    }

}
