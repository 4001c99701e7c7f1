/*
 * Checks the road list cache of the current project: its order, its current road, and its reaction
 * to adds, deletes, renames and switches. Every publish is logged as the concatenated road names,
 * a colon and the current road's name. The tests await the expected last entry.
 */
package com.solravo.data.cache;

import static com.solravo.Await.await;
import static com.solravo.data.cache.CacheTestSupport.*;
import static org.junit.Assert.assertEquals;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.data.surveyor.designdata.road.RoadRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachedRoadCollectKtTest {

  /**
   * One entry per publish, such as "AB:A" for roads A and B with A current.
   */
  private final List<String> names = new ArrayList<>();
  /**
   * Set by open(); each test opens it once.
   */
  private CachedRoadCollectKt cache;

  private void open(String projectId) {
    setCurrentProject(projectId);
    cache = new CachedRoadCollectKt(activity());
    cache.observe(new AbstractCachedObserver<CachedRoadCollect.RoadCollect>() {
      @Override
      public void onChanged(boolean isFirstTimeDataChanged, CachedRoadCollect.RoadCollect collect) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < collect.size(); i++) {
          sb.append(collect.get(i).name);
        }
        names.add(sb + ":" + collect.currentRoad().name);
      }
    });
  }

  private String last() {
    // Gives "" before the first publish, so the polling checks can call equals without a null
    // check.
    return names.isEmpty() ? "" : names.get(names.size() - 1);
  }

  @Test
  public void addsARoadAsCurrentAndDeletesTheCurrentRoad() {
    ProjectRecord project = project();
    road(project.id, "a", "A");
    open(project.id);
    await(() -> last().equals("A:A"));

    // a new road becomes the current one; the list reloads when the current road is written
    cache.addRoad(new Road("B"));
    // The new road's place in the list is not pinned down here. Length 4 with ":B" only requires
    // both names present and B current, as in "AB:B" or "BA:B".
    await(() -> last().length() == 4 && last().endsWith(":B"));

    cache.delete(cache.current());
    // Deleting the current road makes the remaining road A current again.
    await(() -> last().equals("A:A"));
  }

  @Test
  public void ordersRoadsByTheProjectsSequenceThenByAge() {
    // The stored order is b, x, a. No road has id x, so it is skipped; C is not in the order and
    // comes after the listed roads, giving "BAC".
    ProjectRecord project = project("b", "x", "a");
    road(project.id, "a", "A");
    road(project.id, "b", "B");
    road(project.id, "c", "C");
    setCurrentRoad(project.id, "a");
    open(project.id);
    await(() -> last().equals("BAC:A"));
    // Index 1 is A's place in the sorted list, not its place in the stored order.
    assertEquals(1, cache.roadRecordList().currentRoadIndex);
  }

  @Test
  public void switchesTheCurrentRoad() {
    ProjectRecord project = project();
    road(project.id, "a", "A");
    road(project.id, "b", "B");
    open(project.id);
    // With no stored current road, the first road in the list is current.
    await(() -> last().equals("AB:A"));
    CachedRoadCollect.setCurrentRoadId(project.id, "b");
    await(() -> last().equals("AB:B"));
  }

  @Test
  public void followsARenameAndTheDeleteOfARoadThatIsNotCurrent() {
    ProjectRecord project = project();
    road(project.id, "a", "A");
    RoadRecord b = road(project.id, "b", "B");
    open(project.id);
    await(() -> last().equals("AB:A"));
    b.name = "C";
    // updateRoad reloads the list without changing the current road.
    cache.updateRoad(b);
    await(() -> last().equals("AC:A"));
    cache.delete(b);
    await(() -> last().equals("A:A"));
  }
}
