/*
 * Checks the job list cache and the current-job cache of the current project. The list names its
 * first job as current until a choice is stored. The current-job cache stays empty until then.
 * Both follow the stored choice once it is written.
 */
package com.solravo.data.cache;

import static com.solravo.Await.await;
import static com.solravo.data.cache.CacheTestSupport.*;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.solravo.data.surveyor.designdata.job.JobRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachedJobTest {

  @Test
  public void jobListAndCurrentJobFollowTheStoredChoice() {
    ProjectRecord project = project();
    JobRecord first = job(project.id, "J1");
    JobRecord second = job(project.id, "J2");
    setCurrentProject(project.id);
    FragmentActivity activity = activity();
    CachedJobKt jobs = new CachedJobKt(activity);
    CachedCurrentJobKt currentJob = new CachedCurrentJobKt(activity);

    // without a stored choice the list names its first job, the current-job cache has none
    await(() -> {
      // data() throws IllegalStateException while nothing is loaded, so polling treats that as
      // "not yet".
      try {
        return jobs.data().currentJob.id.equals(first.id);
      } catch (IllegalStateException notYet) {
        return false;
      }
    });
    assertEquals(2, jobs.data().jobRecordList.size());
    // Without a stored job id the current-job cache stays not ready, even though the list cache
    // already shows a default.
    assertEquals(false, currentJob.isDataReady());

    setCurrentJob(project.id, second.id);
    await(() -> currentJob.isDataReady() && currentJob.data().id.equals(second.id));
    await(() -> jobs.data().currentJob.id.equals(second.id));
    // The static lookup reads the stored key directly and agrees with both caches.
    assertEquals(second.id, CachedCurrentJob.currentJobId(project.id));
  }
}
