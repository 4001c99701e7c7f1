/*
 * Turns locally stored design records into an upload request body. Parameter.newInstance copies
 * one TjDesignData into a flat Parameter that holds its record, file and project ids, CAD file
 * name and path, road details and a longitude/latitude box. The outer newInstance then wraps a
 * caller-built list of these under the JSON key "parameters". Each Java field is bound to its JSON
 * key by @SerializedName, and @Keep stops code shrinking from removing or renaming the classes and
 * members that reflection-based serialization reads.
 */
package com.solravo.surveyor.app.tj.activity.designdata.bean;

import androidx.annotation.Keep;

import com.solravo.surveyor.app.tj.db.designdata.TjDesignData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TjDesignUploadRequest {

    /**
     * Has no initializer, so the list is null until setParameters or newInstance assigns it;
     * unlike the delete and download requests, there is no pre-created container.
     */
    @SerializedName("parameters")
    private List<Parameter> parameters;

    public List<Parameter> getParameters() {
            return parameters;
        }

        public void setParameters(List<Parameter> parameters) {
            this.parameters = parameters;
        }

    /**
     * One uploaded design record; its values come from newInstance(TjDesignData) or from the
     * setters, and nothing here validates them.
     */
    @Keep
    public static class Parameter {
        /**
         * Holds the local record id, taken from the TjDesignData id field.
         */
        @SerializedName("recordId")
        private String recordId;

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            /**
             * Copied from the local item's remoteProjectId.
             */
            @SerializedName("projectId")
            private String projectId;

                public String getProjectId() {
                    return projectId;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                @SerializedName("fileId")
                private String fileId;

                    public String getFileId() {
                        return fileId;
                    }

                    public void setFileId(String fileId) {
                        this.fileId = fileId;
                    }


                    /**
                     * Starts at 0 and is overwritten by newInstance with the local item's type, so
                     * 0 survives only on instances built with new and never set.
                     */
                    @SerializedName("type")
                    private int type = 0;

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        /**
                         * The CAD file name and path are sent as plain strings; nothing here
                         * checks that the path exists.
                         */
                        @SerializedName("cadName")
                        private String cadName;

                            public String getCadName() {
                                return cadName;
                            }

                            public void setCadName(String cadName) {
                                this.cadName = cadName;
                            }

                            @SerializedName("cadPath")
                            private String cadPath;

                                public String getCadPath() {
                                    return cadPath;
                                }

                                public void setCadPath(String cadPath) {
                                    this.cadPath = cadPath;
                                }

                                /**
                                 * roadName and roadProject copy the local item's fields of the
                                 * same names.
                                 */
                                @SerializedName("roadName")
                                private String roadName;

                                    public String getRoadName() {
                                        return roadName;
                                    }

                                    public void setRoadName(String roadName) {
                                        this.roadName = roadName;
                                    }

                                    @SerializedName("roadProject")
                                    private String roadProject;

                                        public String getRoadProject() {
                                            return roadProject;
                                        }

                                        public void setRoadProject(String roadProject) {
                                            this.roadProject = roadProject;
                                        }

                                        /**
                                         * The JSON key is "roadContent", but the Java field and
                                         * its accessors are named roadHorContent; the value comes
                                         * from the local item's roadContent, so renaming either
                                         * side must keep this key.
                                         */
                                        @SerializedName("roadContent")
                                        private String roadHorContent;

                                            public String getRoadHorContent() {
                                                return roadHorContent;
                                            }

                                            public void setRoadHorContent(String roadHorContent) {
                                                this.roadHorContent = roadHorContent;
                                            }

                                            /**
                                             * Serialized as an int; it holds 0 unless it is set
                                             * through setRoadType.
                                             */
                                            @SerializedName("roadType")
                                            private int roadType;

                                                public int getRoadType() {
                                                    return roadType;
                                                }

                                                public void setRoadType(int roadType) {
                                                    this.roadType = roadType;
                                                }

                                                /**
                                                 * The four doubles form a box: east and west are
                                                 * longitudes, south and north are latitudes, each
                                                 * copied one-to-one from the local item's east,
                                                 * west, south and north; nothing checks that east
                                                 * exceeds west or north exceeds south, so the values
                                                 * go out exactly as stored.
                                                 */
                                                @SerializedName("eastLongitude")
                                                private double eastLongitude;
                                                    public double getEastLongitude() {
                                                        return eastLongitude;
                                                    }

                                                    public void setEastLongitude(double eastLongitude) {
                                                        this.eastLongitude = eastLongitude;
                                                    }

                                                    @SerializedName("westLongitude")
                                                    private double westLongitude;
                                                        public double getWestLongitude() {
                                                            return westLongitude;
                                                        }

                                                        public void setWestLongitude(double westLongitude) {
                                                            this.westLongitude = westLongitude;
                                                        }

                                                        @SerializedName("southLatitude")
                                                        private double southLatitude;
                                                            public double getSouthLatitude() {
                                                                return southLatitude;
                                                            }

                                                            public void setSouthLatitude(double southLatitude) {
                                                                this.southLatitude = southLatitude;
                                                            }

                                                            /**
                                                             * The JSON key is "northernLatitude", not
                                                             * "northLatitude", so it breaks the naming pattern
                                                             * of the other three keys and must be kept as
                                                             * written.
                                                             */
                                                            @SerializedName("northernLatitude")
                                                            private double northernLatitude;
                                                                public double getNorthernLatitude() {
                                                                    return northernLatitude;
                                                                }

                                                                public void setNorthernLatitude(double northernLatitude) {
                                                                    this.northernLatitude = northernLatitude;
                                                                }

        /**
         * Returns null for a null item instead of throwing, so a caller that adds the result
         * straight into the upload list will put a null entry there; every other field is copied
         * as it is, nulls included. Example: a local item with id "r1", east 121.5 and west 121.4
         * becomes a Parameter with recordId "r1", eastLongitude 121.5 and westLongitude 121.4.
         */
        public static Parameter newInstance(TjDesignData localItem) {
            if (localItem == null) {
                return null;
            }

            Parameter parameter = new Parameter();
            parameter.recordId = localItem.id;
            parameter.fileId = localItem.fileId;
            parameter.projectId = localItem.remoteProjectId;
            parameter.type = localItem.type;
            parameter.cadName = localItem.cadName;
            parameter.cadPath = localItem.cadPath;
            parameter.roadName = localItem.roadName;
            parameter.roadProject = localItem.roadProject;
            parameter.roadHorContent = localItem.roadContent;
            parameter.eastLongitude = localItem.east;
            parameter.southLatitude = localItem.south;
            parameter.westLongitude = localItem.west;
            parameter.northernLatitude = localItem.north;
            return parameter;
        }
    }

    /**
     * Stores the given list itself rather than a copy, so entries the caller adds or removes
     * afterwards are also sent; a null list leaves parameters null.
     */
    public static TjDesignUploadRequest newInstance(List<Parameter> list) {
        TjDesignUploadRequest request = new TjDesignUploadRequest();
        request.parameters = list;
        return request;
    }
}
