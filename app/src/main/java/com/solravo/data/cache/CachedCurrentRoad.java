/*
 * Reads a project's current road id from the key-value store under the per-project current-road
 * key. It returns null when no entry has been stored for that project.
 */
package com.solravo.data.cache;

import androidx.annotation.WorkerThread;

import com.solravo.data.database.KeyValueDb;
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;

public class CachedCurrentRoad {

    /**
     * 工程当前道路Id
     *
     * @param projectId
     * @return
     */
    @WorkerThread
    public static String currentRoadId(String projectId) {
        KeyValueRecord keyValueRecord = KeyValueDb.getInstance().findData(KeyValueConstants.keyOfProjectCurrentRoad(projectId));
        return keyValueRecord == null ? null : keyValueRecord.value;
    }
}
