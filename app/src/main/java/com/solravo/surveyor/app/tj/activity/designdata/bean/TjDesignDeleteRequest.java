/*
 * Builds the request body for deleting design records: newInstance copies a list of remote ids
 * into a nested Parameters object, which serializes as {"parameters": {"remoteIdList": [...]}}.
 */
package com.solravo.surveyor.app.tj.activity.designdata.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TjDesignDeleteRequest {

    @SerializedName("parameters")
    private Parameters parameters = new Parameters();

      public Parameters getParameters() {
          return parameters;
      }

      public void setParameters(Parameters parameters) {
          this.parameters = parameters;
      }

      @Keep
    public static class Parameters {
        @SerializedName("remoteIdList")
        private List<String> remoteIdList = new ArrayList<>();

            public List<String> getRemoteIdList() {
                return remoteIdList;
            }

            public void setRemoteIdList(List<String> remoteIdList) {
                this.remoteIdList = remoteIdList;
            }
      }

      /**
       * Copies the ids with addAll, so later edits to the caller's list do not change the request;
       * a null list throws NullPointerException, and an empty list yields an empty remoteIdList.
       */
      public static TjDesignDeleteRequest newInstance(List<String> ids){
          TjDesignDeleteRequest request = new TjDesignDeleteRequest();
          request.parameters.remoteIdList.addAll(ids);
        return request;
    }
}
