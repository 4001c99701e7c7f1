/*
 * Checks that the project cache publishes the current project and all projects, then publishes
 * again when the stored current project changes.
 */
package com.solravo.data.cache;

import static com.solravo.Await.await;
import static com.solravo.data.cache.CacheTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.solravo.data.surveyor.designdata.project.ProjectRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachedProjectKtTest {

  @Test
  public void deliversTheCurrentProjectAndFollowsASwitch() {
    ProjectRecord first = project();
    ProjectRecord second = project();
    setCurrentProject(first.id);
    List<String> seen = new ArrayList<>();
    CachedProjectKt cache = new CachedProjectKt(activity());
    // Each publish records the current project's id, so the size of the list counts the publishes.
    cache.observe(new AbstractCachedObserver<CachedProject.ProjectCollect>() {
      @Override
      public void onChanged(boolean isFirstTimeDataChanged, CachedProject.ProjectCollect collect) {
        seen.add(collect.currentProject().id);
      }
    });
    await(() -> seen.size() == 1);
    // Both projects saved above are in the collection, not only the current one.
    assertEquals(2, cache.projectCollect().size());
    setCurrentProject(second.id);
    // Writing a new current-project id alone causes the second publish.
    await(() -> seen.size() == 2);
    assertEquals(second.id, cache.currentProject().id);
  }
}
