/*
 * Queues road ids for a forced save in one shared instance: onRoadNeedUpdate adds an id unless it
 * is already queued, and doRoadUpdate drains the queue through a callback.
 */
package com.solravo.road.parameter;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public class BugfixerUUIdNotSave {
    // 记录需要强制保存的路线id，由doRoadUpdate统一回调后清空；
    private final CopyOnWriteArrayList<String> mRoadIdsNeedSave = new CopyOnWriteArrayList<>();

    private BugfixerUUIdNotSave() {

    }

    public interface IOnRoadNeedUpdate {
        void onRoadNeedUpdate(String roadId);
    }

    public void onRoadNeedUpdate(String roadId) {
        if (mRoadIdsNeedSave.contains(roadId)) {
            return;
        }
        mRoadIdsNeedSave.add(roadId);
    }

    public void doRoadUpdate(IOnRoadNeedUpdate onRoadNeedUpdate) {
        Log.d("BC_LOG", "需要forceSave个数: " + mRoadIdsNeedSave.size());
        // Iterates a snapshot of the copy-on-write list, so removing inside the loop is allowed
        // and ids queued by a callback wait for the next call.
        for (String roadId: mRoadIdsNeedSave) {
            mRoadIdsNeedSave.remove(roadId);
            onRoadNeedUpdate.onRoadNeedUpdate(roadId);
        }
    }

    private static final BugfixerUUIdNotSave instance = new BugfixerUUIdNotSave();

    public static BugfixerUUIdNotSave getInstance() {
        return instance;
    }
}
