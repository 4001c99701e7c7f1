/*
 * Gson reads a work list reply into Item, and pointList is decoded as nested TjPointResult.Item
 * objects. The description key here is describe, unlike describeString in point and position
 * items. A work whose JSON lacks pointList gives null from getPointList, not an empty list.
 */
package com.solravo.surveyor.app.tj.activity.work.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.solravo.surveyor.app.tj.activity.point.bean.TjPointResult;

import java.util.List;

/**
 * Work list response; each Item is one work of a project with the points it covers.
 */
@Keep
public class TjWorkResult {

    @Keep
    public static class Item {

        @SerializedName("id")
        private String id;

        @SerializedName("projectId")
        private String projectId;

        @SerializedName("name")
        private String name;

        @SerializedName("describe")
        private String describe;

        @SerializedName("pointList")
        private List<TjPointResult.Item> pointList;

        public String getId() {
            return id;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public List<TjPointResult.Item> getPointList() {
            return pointList;
        }
    }
}
