/*
 * Builds the body of a position request, a "parameters" object holding a project id and a parent
 * position id. newInstance creates that nested object and fills both ids. A bare constructor
 * leaves it null, so calling setters on getParameters() throws until one is assigned.
 */
package com.solravo.surveyor.app.tj.activity.position.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TjPositionRequest {

    /**
     * There is no initializer, so this stays null until newInstance or setParameters assigns it.
     */
    @SerializedName("parameters")
    private Parameters parameters;

        public Parameters getParameters() {
            return parameters;
        }

        /**
         * Replaces the nested object by reference, and passing null drops both ids.
         */
        public void setParameters(Parameters parameters) {
            this.parameters = parameters;
        }

        @Keep
    public static class Parameters {

        @SerializedName("projectId")
        private String projectId;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            /**
             * The value is stored without a default or any check, so a null parent id goes into
             * the request as given.
             */
            @SerializedName("parentPositionId")
            private String parentPositionId;

                public String getParentPositionId() {
                    return parentPositionId;
                }

                public void setParentPositionId(String parentPositionId) {
                    this.parentPositionId = parentPositionId;
                }
    }

    /**
     * Creates the nested Parameters, which no field initializer provides. Both ids are stored
     * unchanged, null included.
     */
    public static TjPositionRequest newInstance(String projectId, String parentPositionId) {
        TjPositionRequest request = new TjPositionRequest();
        // This must come before the two setters below, which would otherwise throw
        // NullPointerException on the null field.
        request.parameters =  new Parameters();
        request.parameters.setProjectId(projectId);
        request.parameters.setParentPositionId(parentPositionId);
        return request;
    }
}
