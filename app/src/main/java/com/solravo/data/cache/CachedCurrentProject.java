/*
 * Returns the current project id by delegating to the key-value database, off the main thread.
 */
package com.solravo.data.cache;

import androidx.annotation.WorkerThread;

import com.solravo.data.database.KeyValueDb;

public class CachedCurrentProject {

    /**
     * 工程Id号
     *
     * @return
     */
    @WorkerThread
    public static String currentProjectId() {
        return KeyValueDb.currentProjectId();
    }

}
