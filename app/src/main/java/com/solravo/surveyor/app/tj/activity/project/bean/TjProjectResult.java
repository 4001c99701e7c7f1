/*
 * Models a reply that lists projects. projectList holds one Item per project with its id, name and
 * code, the ids of its technical, survey and project managers, a description, a creation date,
 * toleranceXY and toleranceZ values, and coordinatorName and coordinatorContent strings. The class
 * only carries data, with no logic beyond getters and setters, and @Keep keeps the reflective
 * field binding working after shrinking.
 */
package com.solravo.surveyor.app.tj.activity.project.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TjProjectResult {

    /**
     * Null when the reply omits "projectList"; an empty JSON array gives an empty list instead.
     */
    @SerializedName("projectList")
    private List<Item> projectList;

    public List<Item> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<Item> projectList) {
        this.projectList = projectList;
    }

    @Keep
    public static class Item {

        /**
         * The project id is a String, so it is stored and compared as text, not as a number.
         */
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @SerializedName("code")
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * The three manager fields hold ids only, as strings; Item carries no names for them.
         */
        @SerializedName("technicalManagerId")
        private String technicalManagerId;

        public String getTechnicalManagerId() {
            return technicalManagerId;
        }

        public void setTechnicalManagerId(String technicalManagerId) {
            this.technicalManagerId = technicalManagerId;
        }

        @SerializedName("surveyManagerId")
        private String surveyManagerId;

        public String getSurveyManagerId() {
            return surveyManagerId;
        }

        public void setSurveyManagerId(String surveyManagerId) {
            this.surveyManagerId = surveyManagerId;
        }

        @SerializedName("projectManagerId")
        private String projectManagerId;

        public String getProjectManagerId() {
            return projectManagerId;
        }

        public void setProjectManagerId(String projectManagerId) {
            this.projectManagerId = projectManagerId;
        }

        @SerializedName("describeString")
        private String describeString;

        public String getDescribeString() {
            return describeString;
        }

        public void setDescribeString(String describeString) {
            this.describeString = describeString;
        }

        /**
         * Read from the key "createDateString" and kept as unparsed text; the field name
         * createDate differs from the key, which must stay "createDateString", and any date
         * arithmetic needs the text parsed first.
         */
        @SerializedName("createDateString")
        private String createDate;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * The tolerances are primitives, so a missing key leaves 0.0 rather than null, and a real
         * zero cannot be told apart from an absent value.
         */
        @SerializedName("toleranceXY")
        private double toleranceXY;

        public double getToleranceXY() {
            return toleranceXY;
        }

        public void setToleranceXY(double toleranceXY) {
            this.toleranceXY = toleranceXY;
        }

        @SerializedName("toleranceZ")
        private double toleranceZ;

        public double getToleranceZ() {
            return toleranceZ;
        }

        public void setToleranceZ(double toleranceZ) {
            this.toleranceZ = toleranceZ;
        }

        @SerializedName("coordinatorName")
        private String coordinatorName;

        public String getCoordinatorName() {
            return coordinatorName;
        }

        public void setCoordinatorName(String coordinatorName) {
            this.coordinatorName = coordinatorName;
        }

        /**
         * coordinatorContent is a free string stored as received; nothing here parses or validates
         * it.
         */
        @SerializedName("coordinatorContent")
        private String coordinatorContent;

        public String getCoordinatorContent() {
            return coordinatorContent;
        }

        public void setCoordinatorContent(String coordinatorContent) {
            this.coordinatorContent = coordinatorContent;
        }
    }
}
