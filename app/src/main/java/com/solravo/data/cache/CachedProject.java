/*
 * Supplies the current project id from the key-value database, plus ProjectCollect, which pairs
 * that id with a project list. ProjectCollect finds the current project by matching ids. It also
 * exposes size, indexed access and swapping on the same list, so swap reorders the list the holder
 * was built with.
 */
package com.solravo.data.cache;

import androidx.annotation.WorkerThread;

import com.solravo.data.database.KeyValueDb;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;

import java.util.Collections;
import java.util.List;

public class CachedProject {


    @WorkerThread
    public static String currentProjectId() {
        return KeyValueDb.currentProjectId();
    }


    public static class ProjectCollect{

        //工程Id
        private final String currentProjectId;
        //工程数据
        private final List<ProjectRecord> projectRecordList;

        /**
         * Package-private, so holders are built only inside this package. The list is stored as
         * given.
         */
        ProjectCollect(String id, List<ProjectRecord> projectRecordList) {
            this.currentProjectId = id;
            this.projectRecordList = projectRecordList;
        }

        /**
         * 当前工程
         *
         * @return
         */
        public ProjectRecord currentProject() {
            // Both a null list and an id that matches no record throw RuntimeException instead of
            // returning null. The holder therefore has to contain the current project.
            if (projectRecordList == null) {
                throw new RuntimeException("project list is empty!!");
            }
            for (ProjectRecord record : projectRecordList) {
                if (record.id.equals(currentProjectId)) {
                    return record;
                }
            }
            throw new RuntimeException("Not found project:" + currentProjectId);
        }

        public int size() {
            return projectRecordList.size();
        }

        public boolean isEmpty() {
            return projectRecordList.isEmpty();
        }

        public ProjectRecord get(int index) {
            return projectRecordList.get(index);
        }

        /**
         * Collections.swap throws IndexOutOfBoundsException if either index is outside the list.
         */
        public void swap(int from, int to) {
            Collections.swap(projectRecordList, from, to);
        }
    }

}
