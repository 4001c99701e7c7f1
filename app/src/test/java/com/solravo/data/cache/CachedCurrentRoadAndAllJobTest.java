/*
 * Checks the cache that pairs the current project's current road with its jobs. It publishes
 * nothing until both the road and a current job are stored. After that it follows changes to the
 * stored current road. The test writes the stored choices directly and polls the cache with await.
 */
package com.solravo.data.cache;

import static com.solravo.Await.await;
import static com.solravo.data.cache.CacheTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.solravo.data.surveyor.designdata.job.JobRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachedCurrentRoadAndAllJobTest {

  @Test
  public void publishesOnceRoadAndJobAreKnownAndFollowsTheCurrentRoad() {
    ProjectRecord project = project();
    road(project.id, "a", "A");
    road(project.id, "b", "B");
    JobRecord job = job(project.id, "J");
    setCurrentProject(project.id);
    setCurrentRoad(project.id, "a");
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // The second argument is the caller's choice that the check on isVerAccurate below depends on.
    CachedCurrentRoadAndAllJob cache = new CachedCurrentRoadAndAllJob(activity, true);
    AtomicReference<CachedCurrentRoadAndAllJob.CurrentRoadAndAllJob> published = new AtomicReference<>();
    cache.observe(new CachedObserver<CachedCurrentRoadAndAllJob.CurrentRoadAndAllJob>() {
      @Override public void onChanged(CachedCurrentRoadAndAllJob.CurrentRoadAndAllJob value) { published.set(value); }
      // Only the single-argument callback records anything; the two-argument one is left empty.
      @Override public void onChanged(boolean first, CachedCurrentRoadAndAllJob.CurrentRoadAndAllJob value) {}
    });

    // Gives the cache time to load, so the assertion below is about a finished load and not an
    // early read.
    settle();
    // no current job yet: nothing is published
    assertFalse(cache.isDataReady());

    // Storing a current job is the missing piece, so the cache becomes ready after this.
    setCurrentJob(project.id, job.id);
    await(cache::isDataReady);
    assertEquals("A", cache.currentRoadName());
    assertEquals(job.id, cache.currentJob().id);
    // the road's vertical curves are computed as the cache's caller asks
    assertTrue(published.get().road.isVerAccurate());

    setCurrentRoad(project.id, "b");
    // Writing a new current road id is enough; the cache notices it and reloads the road.
    await(() -> cache.currentRoadName().equals("B"));
    assertEquals("B", cache.currentRoadEditor().getRoad().getName());
  }
}
