package com.solravo.data.cache;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solravo.data.Configs;
import com.solravo.data.database.KeyValueDb;
import com.solravo.data.database.UserDataBase;
import com.solravo.data.surveyor.designdata.job.JobRecord;
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.data.surveyor.designdata.road.RoadRecord;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Builds projects, jobs and roads in the current user's database, and waits for the caches. */
final class CacheTestSupport {

  static FragmentActivity activity() {
    return Robolectric.buildActivity(FragmentActivity.class).setup().get();
  }

  /** Runs the main looper until the condition holds; the database works on its own threads. */
  static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 5000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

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
    KeyValueDb.getInstance().save(new KeyValueRecord(Configs.KEY_CURRENT_PROJECT_ID, projectId));
  }

  static void setCurrentRoad(String projectId, String roadId) {
    KeyValueDb.getInstance().save(new KeyValueRecord(KeyValueConstants.keyOfProjectCurrentRoad(projectId), roadId));
  }

  static void setCurrentJob(String projectId, String jobId) {
    KeyValueDb.getInstance().save(new KeyValueRecord(KeyValueConstants.keyOfProjectCurrentJob(projectId), jobId));
  }

  private CacheTestSupport() {
  }
}
