/*
 * Builds the KeyValue table keys that store a project's current job and current road.
 */
package com.solravo.data.surveyor.designdata.kv;

/** Keys of per-project settings. */
public class KeyValueConstants {

  public static String keyOfProjectCurrentJob(String projectId) {
    // For example, project id p1 gives "__project_current_job_p1__".
    return "__project_current_job_" + projectId + "__";
  }

  public static String keyOfProjectCurrentRoad(String projectId) {
    return "__project_current_road_" + projectId + "__";
  }
}
