/*
 * Checks that the current-road cache delivers a full road design for a logged-in user, follows
 * switches and renames, and drops the road on logout. It also checks how RoadIntentUtil and
 * RoadutilsKt pass a road id between screens and load the road by it. Roads go through
 * CachedRoadCollect, and every asynchronous step is awaited by polling.
 */
package com.solravo.data.cache;

import static com.solravo.Await.await;
import static com.solravo.data.cache.CacheTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.data.database.RoadDb;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.data.surveyor.designdata.road.RoadRecord;
import com.solravo.road.RoadIntentUtil;
import com.solravo.road.UtilsOfRoad;
import com.solravo.road.parameter.RoadAttributeVerConverter;
import com.solravo.road.parameter.RoadAttributeXyHorConverter;
import com.solravo.road.xport.RoadAllUtilTest;
import com.solravo.utils.RoadutilsKt;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachedCurrentRoadKtTest {

  /** A road with an alignment and a vertical profile, added to the project as its current road. */
  private static Road addRoad(ProjectRecord project) {
    Road road = new Road("R");
    // Two rows of horizontal data, so the road has two horizontal elements, as checked below.
    RoadAttributeXyHorConverter.importXyHor("0,100,0,0,0,0,0\r\n100,160,100,0,0,0,200,1\r\n", road);
    RoadAttributeVerConverter.importVer("0,100\n200,104,5000\n1500,77.6", road, false);
    // A one-element array lets the lambda set the flag, since lambdas can only capture effectively
    // final locals.
    boolean[] added = new boolean[1];
    // addRoad stores the road in the project and makes it current; the callback runs when that is
    // finished.
    CachedRoadCollect.addRoad(project.id, road, () -> added[0] = true);
    await(() -> added[0]);
    return road;
  }

  private static double heightAt200(Road road) {
    // The expected height comes from an editor built on the same in-memory road, so the test needs
    // no design value of its own.
    return new RoadEditor(road).calVerDesignH(200);
  }

  @Test
  public void deliversTheCurrentRoadWithItsDesign() {
    // the current road is followed for a logged-in user only
    login("u1");
    ProjectRecord project = project();
    setCurrentProject(project.id);
    Road road = addRoad(project);
    CachedCurrentRoadKt cache = new CachedCurrentRoadKt(activity());
    await(cache::isDataReady);
    assertEquals("R", cache.road().getName());
    assertEquals(2, cache.road().getHorList().size());
    // A matching design height at 200 shows the vertical profile came through, not just the name.
    assertEquals(heightAt200(road), cache.roadEditor().calVerDesignH(200), 1e-9);
  }

  @Test
  public void passesARoadBetweenScreensAndLoadsIt() {
    ProjectRecord project = project();
    setCurrentProject(project.id);
    Road road = addRoad(project);
    String roadId = road.getId();
    Intent intent = new Intent();
    // The id travels as an intent extra; the screen below is started with this intent.
    RoadIntentUtil.setRoadId(intent, roadId);
    Activity screen = Robolectric.buildActivity(Activity.class, intent).setup().get();

    AtomicReference<Road> loaded = new AtomicReference<>();
    // The load is asynchronous and hands the road to the consumer, hence the await.
    RoadIntentUtil.getRoadFromIntent(screen, loaded::set);
    await(() -> loaded.get() != null);
    assertEquals(heightAt200(road), heightAt200(loaded.get()), 1e-9);

    // This reads the same intent synchronously and returns the stored record.
    RoadRecord record = RoadutilsKt.loadRoadFromDatabase(screen);
    assertEquals("R", record.name);
    // an empty id falls back to the current project's current road
    Activity noId = Robolectric.buildActivity(Activity.class, new Intent().putExtra("roadId", "")).setup().get();
    assertEquals(roadId, RoadutilsKt.loadRoadFromDatabase(noId).id);

    // every section comes back from the store; a record has no field for control points
    Road full = RoadAllUtilTest.build("F");
    full.getControlPointList().clear();
    RoadDb.getInstance().save(full);
    // getRoad rebuilds the whole Road from the store by id. Equal text forms mean no section was
    // lost on the way.
    Road back = RoadIntentUtil.getRoad(full.getId());
    assertEquals(UtilsOfRoad.convert2String(full), UtilsOfRoad.convert2String(back));
    // K50, 0.5 m right: 100 + 2% × 50 on the grade, less 2% × 0.5 across the lane
    assertEquals(100.99, new RoadEditor(back).calHeight(50, 0.5), 1e-9);
  }

  @Test
  public void followsASwitchOfTheCurrentRoadAndChangesToItsRecord() {
    login("u1");
    ProjectRecord project = project();
    setCurrentProject(project.id);
    road(project.id, "a", "Ring Rd");
    RoadRecord spur = road(project.id, "b", "Spur");
    setCurrentRoad(project.id, "a");
    CachedCurrentRoadKt cache = new CachedCurrentRoadKt(activity());
    // The cache can become ready before the stored current road is read, so the name is awaited
    // together with readiness.
    await(() -> cache.isDataReady() && "Ring Rd".equals(cache.road().getName()));
    // A static switch through CachedRoadCollect, with no handle on this cache, still reaches it.
    CachedRoadCollect.setCurrentRoadId(project.id, "b");
    await(() -> "Spur".equals(cache.road().getName()));
    spur.name = "Spur East";
    // Renaming the current road's record makes the cache reload, so the new name shows.
    CachedRoadCollect.updateRoad(spur);
    await(() -> "Spur East".equals(cache.road().getName()));
    // a logged-out user has no current road
    login(null);
    await(cache::isDataNotReady);
  }
}
