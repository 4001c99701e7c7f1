/*
 * Maps the JSON body of a design download onto Java objects: the top level holds one list, and
 * each Item is a flat record of string fields plus one int, each behind a getter and setter with
 * no logic. Values pass through exactly as received, with no parsing, trimming or validation.
 * Several keys (fileId, type, cadName, cadPath, roadName, roadProject, roadContent) are the same
 * ones TjDesignUploadRequest.Parameter writes, so a key change on one side needs the same change
 * on the other.
 */
package com.solravo.surveyor.app.tj.activity.designdata.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response body for a design download. The records sit under "designItemList".
 */
@Keep
public class TjDesignDownloadResult {

    /**
     * The field is bound by its key, not its name, so renaming the field is harmless but renaming
     * the key breaks reading. An empty JSON array yields an empty list rather than null, so
     * callers need both a null check and an empty check.
     */
    @SerializedName("designItemList")
    private List<Item> designItemList;

    /**
     * The field has no initializer, so this stays null unless the response carries
     * "designItemList". Check for null before iterating.
     */
    public List<Item> getDesignItemList() {
        return designItemList;
    }

    /**
     * Stores the given list by reference with no copy, and passing null puts the object back in
     * the same state as a response without the key.
     */
    public void setDesignItemList(List<Item> designItemList) {
        this.designItemList = designItemList;
    }

    /**
     * One design record as returned. It uses the same "localRecordId" key as
     * TjDesignUploadResult.Item.
     */
    @Keep
    public static class Item {
        /**
         * The "id" key is the same one TjDesignUploadResult.Item reads into remoteRecordId, but
         * here it keeps the plain name id. Unlike TjDesignUploadRequest.Parameter, this Item has
         * no roadType field and no east, west, south or north bound fields, so a downloaded record
         * carries no bounding box.
         */
        @SerializedName("id")
        private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * There is no default, so a record without this key leaves it null.
             * TjDesignUploadRequest writes the local row id under "recordId", not under this key.
             */
            @SerializedName("localRecordId")
            private String localRecordId;

                public String getLocalRecordId() {
                    return localRecordId;
                }

                public void setLocalRecordId(String localRecordId) {
                    this.localRecordId = localRecordId;
                }

                /**
                 * These keys are plain "projectId" and "projectName". TjDesignUploadResult.Item
                 * uses "remoteProjectId" and "remoteProjectName", so the two result types cannot
                 * be read from each other's JSON.
                 */
                @SerializedName("projectId")
                private String projectId;

                    public String getProjectId() {
                        return projectId;
                    }

                    public void setProjectId(String projectId) {
                        this.projectId = projectId;
                    }

                    @SerializedName("projectName")
                    private String projectName;

                        /**
                         * The name is returned per record, and nothing here checks that it belongs
                         * to the projectId the download request asked for.
                         */
                        public String getProjectName() {
                            return projectName;
                        }

                        public void setProjectName(String projectName) {
                            this.projectName = projectName;
                        }

                        /**
                         * TjDesignUploadRequest.Parameter writes this under the same "fileId" key,
                         * so both sides must change together if the key does.
                         */
                        @SerializedName("fileId")
                        private String fileId;

                            public String getFileId() {
                                return fileId;
                            }

                            public void setFileId(String fileId) {
                                this.fileId = fileId;
                            }

                            /**
                             * type is a primitive with default 0, so a record without "type" reads
                             * as 0 and cannot be told apart from an explicit 0.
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
                                 * roadName and the roadProject key below match the keys the upload
                                 * Parameter writes, and both arrive as raw strings that may be
                                 * null.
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
                                         * The upload request writes this same "roadContent" key
                                         * from a field named roadHorContent. Java names can change
                                         * freely, but the key must stay as it is on both sides.
                                         */
                                        @SerializedName("roadContent")
                                        private String roadContent;

                                            public String getRoadContent() {
                                                return roadContent;
                                            }

                                            public void setRoadContent(String roadContent) {
                                                this.roadContent = roadContent;
                                            }

                                            /**
                                             * cadName and cadPath use the same keys as the upload
                                             * Parameter. cadPath is kept as a plain string, and
                                             * nothing here checks that it names an existing file
                                             * or resolves it against a folder.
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
                                                     * date is kept as the raw string from the response,
                                                     * and nothing here parses it.
                                                     */
                                                    @SerializedName("date")
                                                    private String date;

                                                        public String getDate() {
                                                            return date;
                                                        }

                                                        /**
                                                         * Stores any string unchanged, empty or null
                                                         * included, and enforces no date format on the way
                                                         * in.
                                                         */
                                                        public void setDate(String date) {
                                                            this.date = date;
                                                        }
    }
}
