/*
 * Helpers shared by the cache tests. They write projects, roads, jobs, the login state and the
 * stored current choices straight into the databases. The tests then build a cache on an activity
 * and wait for it to react. settle() covers work that runs on database threads and then posts back
 * to the main looper.
 */
package com.solravo.data.cache;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solravo.data.Configs;
import com.solravo.data.base.config.LocalConfig;
import com.solravo.data.base.user.UserConfig;
import com.solravo.data.database.AppDataBase;
import com.solravo.data.database.KeyValueDb;
import com.solravo.data.database.UserDataBase;
import com.solravo.data.surveyor.designdata.job.JobRecord;
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.data.surveyor.designdata.road.RoadRecord;


import org.robolectric.Robolectric;

/** Builds projects, jobs and roads in the current user's database, and waits for the caches. */
final class CacheTestSupport {

  /**
   * A fully set-up FragmentActivity, to serve as the lifecycle owner the caches are built on.
   */
  static FragmentActivity activity() {
    return Robolectric.buildActivity(FragmentActivity.class).setup().get();
  }

  /** Gives the database threads time to answer, then runs what they posted. */
  static void settle() {
    try {
      // The wait is a fixed 300 ms. Work that takes longer will not have posted yet when the
      // looper is drained.
      Thread.sleep(300);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    // Runs the callbacks that the database threads posted to the main looper; under Robolectric
    // they stay queued until the looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Logs the user in, or out for null; each user has a database of their own. */
  static void login(String userId) {
    AppDataBase.getInstance().localConfigDao().save(LocalConfig.newItem(UserConfig.KEY_LOGIN_USER_ID, userId));
    // The login flag is written as "no" for null, and as LocalConfig.YES otherwise.
    AppDataBase.getInstance().localConfigDao().save(LocalConfig.newItem(Configs.KEY_IS_USER_LOGIN, userId == null ? "no" : LocalConfig.YES));
  }

  /**
   * The ids given here become the project's stored road order, which the road list sorts by first.
   */
  static ProjectRecord project(String... roadSequence) {
    ProjectRecord project = new ProjectRecord();
    project.roadSequence.addAll(java.util.Arrays.asList(roadSequence));
    UserDataBase.of(null).projectDao().save(project);
    return project;
  }

  static RoadRecord road(String projectId, String id, String name) {
    RoadRecord road = new RoadRecord();
    road.id = id;
    road.projectId = projectId;
    road.name = name;
    UserDataBase.of(null).roadDao().save(road);
    return road;
  }

  static JobRecord job(String projectId, String name) {
    JobRecord job = new JobRecord();
    job.projectId = projectId;
    job.name = name;
    UserDataBase.of(null).jobDao().save(job);
    return job;
  }

  static void setCurrentProject(String projectId) {
    // The current project is one global key-value entry.
    KeyValueDb.getInstance().save(new KeyValueRecord(Configs.KEY_CURRENT_PROJECT_ID, projectId));
  }

  static void setCurrentRoad(String projectId, String roadId) {
    // The key is built from the project id, so each project keeps its own current road;
    // setCurrentJob does the same for jobs.
    KeyValueDb.getInstance().save(new KeyValueRecord(KeyValueConstants.keyOfProjectCurrentRoad(projectId), roadId));
  }

  static void setCurrentJob(String projectId, String jobId) {
    KeyValueDb.getInstance().save(new KeyValueRecord(KeyValueConstants.keyOfProjectCurrentJob(projectId), jobId));
  }

  /**
   * Static helpers only; the class is never instantiated.
   */
  private CacheTestSupport() {
  }
}
