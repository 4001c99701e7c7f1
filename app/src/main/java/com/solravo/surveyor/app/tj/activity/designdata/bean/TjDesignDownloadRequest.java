/*
 * Builds the request body for downloading the design data of one project, nesting the project id
 * as {"parameters": {"projectId": ...}}.
 */
package com.solravo.surveyor.app.tj.activity.designdata.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TjDesignDownloadRequest {

    @SerializedName("parameters")
    private Item parameters = new Item();

        public Item getParameters() {
            return parameters;
        }

        public void setParameters(Item parameters) {
            this.parameters = parameters;
        }

        @Keep
    public static class Item {

        @SerializedName("projectId")
        private String projectId;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }
    }

    /**
     * Writes the id straight into the Item created with the request, so parameters is not null
     * right after construction; the id is stored as given, null included.
     */
    public static TjDesignDownloadRequest newInstance(String projectId) {
        TjDesignDownloadRequest request = new TjDesignDownloadRequest();
        request.parameters.projectId = projectId;
        return request;
    }
}
