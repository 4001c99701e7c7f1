/*
 * Gson maps a position list reply onto Item through its SerializedName keys; Item has getters
 * only, and @Keep preserves its names for that reflective mapping. The two counts, pointSize and
 * positionSize, are primitive longs, so an absent key reads as 0. Absent string keys leave the
 * fields null.
 */
package com.solravo.surveyor.app.tj.activity.position.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Position list response; each Item is one position (part) of a project.
 */
@Keep
public class TjPositionResult {

    @Keep
    public static class Item {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("describeString")
        private String describeString;

        @SerializedName("projectId")
        private String projectId;

        /**
         * Empty or missing for a top-level position.
         */
        @SerializedName("parentPositionId")
        private String parentPositionId;

        @SerializedName("pointSize")
        private long pointSize;

        @SerializedName("positionSize")
        private long positionSize;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescribeString() {
            return describeString;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getParentPositionId() {
            return parentPositionId;
        }

        public long getPointSize() {
            return pointSize;
        }

        public long getPositionSize() {
            return positionSize;
        }
    }
}
