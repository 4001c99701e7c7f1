/*
 * Writes road changes for a project on the ThreadPoolUtil pool. It sets the current road id in the
 * key-value store, adds a road and makes it current, updates and deletes roads, and reorders roads
 * by rewriting the project's roadSequence. Each write method returns at once, and the database
 * saves run later on the pool. Optional finish callbacks are posted to the main thread after the
 * writes. RoadCollect is the read-side holder: road records plus the current road id and index,
 * with lookups by id or position.
 */
package com.solravo.data.cache;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.data.database.DBQueryConstant;
import com.solravo.data.database.KeyValueDb;
import com.solravo.data.database.ProjectDb;
import com.solravo.data.database.RoadDb;
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.data.surveyor.designdata.road.RoadRecord;
import com.solravo.utils.IdUtils;
import com.solravo.utils.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CachedRoadCollect {

    /**
     * Upserts the per-project current-road entry. An existing record is reused so that saving it
     * updates the entry; otherwise a new one is created. The work runs asynchronously, so a read
     * made right after this call can still see the old id.
     */
    public static void setCurrentRoadId(String currentProjectId, String id) {
        ThreadPoolUtil.execute(() -> {
            KeyValueRecord keyValueRecord = KeyValueDb.getInstance().findData(KeyValueConstants.keyOfProjectCurrentRoad(currentProjectId));
            if (keyValueRecord == null) {
                keyValueRecord = new KeyValueRecord(KeyValueConstants.keyOfProjectCurrentRoad(currentProjectId), id);
            } else {
                keyValueRecord.value = id;
            }
            KeyValueDb.getInstance().save(keyValueRecord);
        });
    }

    /**
     * 添加道路
     *
     * @param currentProjectId 当前工程id
     * @param road             添加的道路
     */
    public static void addRoad(String currentProjectId, Road road) {
        addRoad(currentProjectId, road, null);
    }

    /**
     * 添加道路
     *
     * @param currentProjectId 当前工程id
     * @param road             添加的道路
     * @param finishCallback   完成回调
     */
    public static void addRoad(String currentProjectId, Road road, Runnable finishCallback) {
        //设置道路id
        String roadId = IdUtils.getUUID();
        // The UUID is set on the caller's thread before the task is queued, so the road already
        // carries its id when addRoad returns, even though nothing has been saved yet.
        road.setId(roadId);
        ThreadPoolUtil.execute(() -> {
            //保存到DB
            RoadDb.getInstance().save(road);
            // The new road always becomes the project's current road, whether or not one was set
            // before.
            String keyOfCurrentRoad = KeyValueConstants.keyOfProjectCurrentRoad(currentProjectId);
            KeyValueRecord keyValueRecord = KeyValueDb.getInstance().findData(keyOfCurrentRoad);
            if (keyValueRecord != null) {
                keyValueRecord.value = roadId;
            } else {
                keyValueRecord = new KeyValueRecord(keyOfCurrentRoad, roadId);
            }
            //设置当前工程道路
            KeyValueDb.getInstance().save(keyValueRecord);

            ProjectRecord projectRecord = ProjectDb.getInstance().rawQueryData(DBQueryConstant.findById("Project", currentProjectId));
            // If the project row is missing, the road and the current-road entry are already
            // saved. In that case the id is not added to roadSequence and finishCallback does not
            // run.
            if (projectRecord == null) {
                return;
            }
            //工程插入道路Id
            projectRecord.roadSequence.add(roadId);
            //保存到DB
            ProjectDb.getInstance().save(projectRecord);
            if (finishCallback != null) {
                ThreadPoolUtil.executeInMain(finishCallback);
            }
        });
    }

    /**
     * 更新道路
     *
     * @param road 更新的道路
     */
    public static void updateRoad(RoadRecord road) {
        // Saves the record as given, with no change to the current-road entry or to roadSequence.
        ThreadPoolUtil.execute(() -> {
            RoadDb.getInstance().save(road);
        });
    }

    /**
     * 删除道路
     *
     * @param currentRecord 当前道路
     * @param road          被删除的道路
     */
    public static void delete(RoadRecord currentRecord, RoadRecord road) {
        delete(currentRecord, road, null);
    }

    /**
     * 删除道路
     *
     * @param currentRecord  当前道路
     * @param road           被删除的道路
     * @param finishCallback 完成回调
     */
    public static void delete(RoadRecord currentRecord, RoadRecord road, Runnable finishCallback) {
        // A null road returns on the calling thread, and finishCallback is not run.
        if (road == null) {
            return;
        }
        ThreadPoolUtil.execute(() -> {
            // A null currentRecord is mapped to a non-null id so the equals comparison below can
            // run.
            String currentRoadId = currentRecord == null ? "" : currentRecord.id;
            //删除当前道路
            if (road.id.equals(currentRoadId)) {
                // Which RoadDb call runs depends only on whether the deleted road's id matches the
                // current record's id.
                RoadDb.getInstance().deleteCurrentRoad();
            } else {
                //删除其他道路
                RoadDb.getInstance().deleteById(road.id);
            }
            if (finishCallback != null) {
                ThreadPoolUtil.executeInMain(finishCallback);
            }
        });
    }

    /**
     * 更新现在道路排序
     *
     * @param currentProjectId 当前工程Id
     * @param roadCollect      工程信息
     */
    public static void updateRoadOrder(String currentProjectId, RoadCollect roadCollect) {
        // The id order is copied on the calling thread, so later swaps in roadCollect do not
        // change what gets saved. Since i stays below size, get never takes its null branch here.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < roadCollect.size(); i++) {
            ids.add(roadCollect.get(i).id);
        }
        ThreadPoolUtil.execute(() -> {
            ProjectRecord projectRecord = ProjectDb.getInstance().rawQueryData(DBQueryConstant.findById("Project", currentProjectId));
            if (projectRecord == null) {
                return;
            }
            // Replaces the whole sequence, so any id missing from roadCollect drops out of the
            // project's order.
            projectRecord.roadSequence = ids;
            ProjectDb.getInstance().save(projectRecord);
        });
    }

    /**
     * The references are final, but roadList is reordered in place by swap. currentRoadIndex is
     * not recalculated when that happens.
     */
    public static class RoadCollect {
        public final int currentRoadIndex;
        public final String currentRoadId;
        public final List<RoadRecord> roadList;

        RoadCollect(int currentRoadIndex, String currentRoadId, List<RoadRecord> roadList) {
            this.currentRoadId = currentRoadId;
            this.roadList = roadList;
            this.currentRoadIndex = currentRoadIndex;
        }

        /**
         * 获取道路
         *
         * @param id
         * @return
         */
        public RoadRecord getRoad(String id) {
            // Linear search by id that returns null when nothing matches. A record whose id is
            // null throws NullPointerException.
            for (RoadRecord record : roadList) {
                if (record.id.equals(id)) {
                    return record;
                }
            }
            return null;
        }

        /**
         * When the current id matches no record, for example after that road was deleted, the
         * first road is used instead. The result is null only for an empty list.
         */
        public RoadRecord currentRoad() {
            RoadRecord road = getRoad(currentRoadId);
            if (road == null && !roadList.isEmpty()) {
                road = roadList.get(0);
            }

            return road;
        }

        public int size() {
            return roadList.size();
        }

        public boolean isEmpty() {
            return roadList.isEmpty();
        }

        public RoadRecord get(int index) {
            synchronized (this) {
                // Out-of-range indexes return null instead of throwing. For example, with 3 roads
                // both get(3) and get(-1) return null.
                if (roadList.size() <= index || index < 0) {
                    return null;
                }
                return roadList.get(index);
            }
        }

        public void swap(int indexA, int indexB) {
            // Unlike get, an out-of-range index throws here. The new order is what updateRoadOrder
            // later saves.
            Collections.swap(roadList, indexA, indexB);
        }

    }
}
