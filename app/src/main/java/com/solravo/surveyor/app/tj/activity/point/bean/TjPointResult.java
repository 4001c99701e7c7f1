/*
 * Holds the shape of a point list reply that Gson fills through the SerializedName keys, and Item
 * exposes getters only, with no setters. @Keep retains the classes and field names, so the
 * reflective mapping still finds them after shrinking. A key absent from the JSON leaves the
 * matching String field null.
 */
package com.solravo.surveyor.app.tj.activity.point.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Point list response; each Item is one design point of a project position.
 */
@Keep
public class TjPointResult {

    @Keep
    public static class Item {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("code")
        private String code;

        @SerializedName("describeString")
        private String describeString;

        @SerializedName("projectId")
        private String projectId;

        @SerializedName("positionId")
        private String positionId;

        /**
         * Which coordinates the point carries; see TjPoint.hasX and hasZ.
         */
        @SerializedName("type")
        private int type;

        /**
         * x, y and z are primitive doubles, so an absent key reads as 0.0, the same as a real
         * zero.
         */
        @SerializedName("x")
        private double x;

        @SerializedName("y")
        private double y;

        @SerializedName("z")
        private double z;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getDescribeString() {
            return describeString;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getPositionId() {
            return positionId;
        }

        public int getType() {
            return type;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public double getZ() {
            return z;
        }
    }
}
