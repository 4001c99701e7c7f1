/*
 * Holds the server's reply to a design upload: a list of items, each carrying a remote record id,
 * a local record id and the remote project's id and name.
 */
package com.solravo.surveyor.app.tj.activity.designdata.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TjDesignUploadResult {
    /**
     * Null when the reply has no "designItemList" key, so callers need a null check before
     * iterating.
     */
    @SerializedName("designItemList")
    private List<Item> designItemList;

    public List<Item> getDesignItemList() {
        return designItemList;
    }

    public void setDesignItemList(List<Item> designItemList) {
        this.designItemList = designItemList;
    }

    @Keep
    public static class Item {
        /**
         * Read from the JSON key "id"; the Java name remoteRecordId differs from the key, so the
         * key must stay "id" when the field is renamed.
         */
        @SerializedName("id")
        private String remoteRecordId;

            public String getRemoteRecordId() {
                return remoteRecordId;
            }

            public void setRemoteRecordId(String remoteRecordId) {
                this.remoteRecordId = remoteRecordId;
            }

            /**
             * localRecordId, remoteProjectId and remoteProjectName use JSON keys identical to
             * their field names.
             */
            @SerializedName("localRecordId")
            private String localRecordId;

                public String getLocalRecordId() {
                    return localRecordId;
                }

                public void setLocalRecordId(String localRecordId) {
                    this.localRecordId = localRecordId;
                }

                @SerializedName("remoteProjectId")
                private String remoteProjectId;

                    public String getRemoteProjectId() {
                        return remoteProjectId;
                    }

                    public void setRemoteProjectId(String remoteProjectId) {
                        this.remoteProjectId = remoteProjectId;
                    }

                    @SerializedName("remoteProjectName")
                    private String remoteProjectName;

                        public String getRemoteProjectName() {
                            return remoteProjectName;
                        }

                        public void setRemoteProjectName(String remoteProjectName) {
                            this.remoteProjectName = remoteProjectName;
                        }
    }
}
