/*
 * Shares roads and drawing parameters through StubServer and reads them back by share code. Each
 * test posts a record to get a code, waits with await for the callback, then redeems the code and
 * compares what comes back. Road codes go through OkHttpUtils and parameter codes through
 * ShareCodeUtils. The tests also check that unknown codes, codes of the wrong kind and refused
 * requests still call back, with a message and a null record. The last test checks that a
 * coordinate system survives export to its parameter code and import back.
 */
package com.solravo.bean;

import static com.solravo.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.database.DBQueryConstant;
import com.solravo.data.database.RoadDb;
import com.solravo.data.surveyor.designdata.road.RoadRecord;
import com.solravo.road.UtilsOfRoad;
import com.solravo.road.xport.RoadAllUtilTest;
import com.solravo.stubserver.StubServer;
import com.solravo.utils.OkHttpUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Roads and drawings shared by code through the stand-in server, and the parameter code's rules. */
@RunWith(RobolectricTestRunner.class)
public class ShareCodesTest {
  /**
   * Every share request takes this context.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void startServer() throws Exception {
    // The server starts before each test, because every test here except the last posts to it.
    StubServer.start();
  }

  @Test
  public void aRoadRecordSharedByCodeComesBackAsANewRecordOfTheReceivingProject() {
    RoadRecord road = new RoadRecord();
    road.projectId = "sender";
    road.name = "K-line";
    road.horType = 1;
    road.verOffset = 0.25;
    // The JSON column is compared unchanged after the round trip.
    road.jdHorJson = "[{\"n\":1}]";
    AtomicReference<String> code = new AtomicReference<>();
    // The share call is asynchronous; the code arrives as the callback's data, and await polls
    // until it is set.
    OkHttpUtils.postRoadRecordParams(context, road, (msg, data) -> code.set(data));
    await(code::get);

    AtomicReference<RoadRecord> received = new AtomicReference<>();
    // The code is redeemed into the project "receiver". The callback gets the record rebuilt for
    // that project.
    OkHttpUtils.postQrCodeParams(context, "receiver", code.get(), (msg, record) -> received.set(record));
    RoadRecord copy = await(received::get);
    assertEquals("receiver", copy.projectId);
    // The received copy is a new record with its own id; only its content is carried over.
    assertNotEquals(road.id, copy.id);
    assertEquals("K-line", copy.name);
    assertEquals(1, copy.horType);
    assertEquals(0.25, copy.verOffset, 0);
    assertEquals(road.jdHorJson, copy.jdHorJson);
  }

  @Test
  public void aStoredRoadAcceptedByCodeKeepsEverySection() {
    Road road = RoadAllUtilTest.build("S");
    // The control points are cleared because a road record has no field to carry them.
    road.getControlPointList().clear();
    RoadDb db = RoadDb.getInstance();
    db.save(road);
    AtomicReference<String> code = new AtomicReference<>();
    // The road is shared in the form the database returns it, not as the in-memory Road.
    OkHttpUtils.postRoadRecordParams(context, db.rawQueryData(DBQueryConstant.findById("Road", road.getId())), (msg, data) -> code.set(data));
    AtomicReference<RoadRecord> received = new AtomicReference<>();
    OkHttpUtils.postQrCodeParams(context, "receiver", await(code::get), (msg, record) -> received.set(record));
    Road copy = db.roadConverter().convert(await(received::get));
    // The copy gets a fresh id on receipt, so the original id is put back before the two text
    // forms are compared.
    copy.setId(road.getId());
    assertEquals(UtilsOfRoad.convert2String(road), UtilsOfRoad.convert2String(copy));
  }

  @Test
  public void roadAndDrawingParametersSharedByCodeAreAcceptedAsSent() {
    AtomicReference<String> code = new AtomicReference<>();
    // A drawing share: its type and JSON parameters are posted under the id "id-1".
    ShareCodeUtils.postRoadParamsShareRoadBean(context, "shareDwg", "id-1", "{\"file\":\"a.dwg\"}", (msg, c) -> code.set(c));
    await(code::get);
    AtomicReference<AcceptRoadBean> road = new AtomicReference<>();
    ShareCodeUtils.postRoadParamsShareQrCode(context, code.get(), (json, bean) -> road.set(bean));
    assertEquals("{\"file\":\"a.dwg\"}", await(road::get).paramData);
    assertEquals("shareDwg", road.get().getType());

    AtomicReference<String> dwg = new AtomicReference<>();
    // The same code redeemed as a drawing gives an empty message and a non-null bean, so the
    // concatenation reads "true".
    ShareCodeUtils.postDwgFileParamsShareQrCode(context, code.get(), (json, bean) -> dwg.set(json + (bean != null)));
    assertEquals("true", await(dwg::get));
  }

  @Test
  public void anUnknownCodeGetsTheServersMessageAndNoRoad() {
    AtomicReference<String> message = new AtomicReference<>();
    // The reference starts out holding a bean, so assertNull proves the callback really delivered
    // null and did not just stay uncalled.
    AtomicReference<AcceptRoadBean> road = new AtomicReference<>(new AcceptRoadBean());
    ShareCodeUtils.postRoadParamsShareQrCode(context, "999", (json, bean) -> {
      road.set(bean);
      message.set(json);
    });
    // The server's own message text is handed to the callback as its JSON argument.
    assertEquals("share code not found", await(message::get));
    assertNull(road.get());
  }

  @Test
  public void aDrawingCodeTakenForARoadGetsAMessageAndNoRoad() {
    AtomicReference<String> code = new AtomicReference<>();
    ShareCodeUtils.postRoadParamsShareRoadBean(context, "shareDwg", "id-1", "{\"file\":\"a.dwg\"}", (msg, c) -> code.set(c));
    AtomicReference<String> message = new AtomicReference<>();
    // The record is pre-filled for the same reason as above: null must come from the callback.
    AtomicReference<RoadRecord> road = new AtomicReference<>(new RoadRecord());
    OkHttpUtils.postQrCodeParams(context, "receiver", await(code::get), (msg, record) -> {
      road.set(record);
      message.set(msg);
    });
    assertFalse(await(message::get).isEmpty());
    assertNull(road.get());
  }

  @Test
  public void aRequestTheServerRefusesStillAnswersEmpty() {
    AtomicReference<String> answer = new AtomicReference<>();
    // A path the server refuses still answers the callback, with an empty string rather than no
    // call at all.
    OkHttpUtils.post(context, "https://share.example/unknown", "{}", answer::set);
    assertEquals("", await(answer::get));
  }

  @Test
  public void theParameterCodeCarriesEveryKindOfFieldAndPassesOverUnknownKeys() {
    CoordinateSystem system = new CoordinateSystem();
    // The name mixes spaces, a slash and parentheses, to check that the code's format carries such
    // characters through.
    system.setName("Pier 4 / local (2)");
    system.setProjection(ProjectionEnum.LAMBERT_CONFORMAL_CONIC);
    system.datum = DatumEnum.STRICT;
    system.isSouth = true;
    system.utmZone = 50;
    system.stdParallel1 = -33.5;
    system.sevenPpm = 1e-7;
    // A two-by-two array shows that nested arrays and negative values survive the round trip.
    system.gridShifts1023 = new double[][]{{1.5, -2}, {3, 4.25}};
    String code = CoordinateSystemUtil.exportCoordSysString(system);
    // These two keys are left out of this system's code; the code is passed as the failure message
    // to show what was written.
    assertTrue(code, !code.contains("centLng") && !code.contains("useRtcm"));

    // An unknown key at the front is skipped on import. Exporting again must give exactly the same
    // code.
    CoordinateSystem back = CoordinateSystemUtil.importCoordSysString("unknownKey=1;" + code);
    assertEquals(code, CoordinateSystemUtil.exportCoordSysString(back));
    assertEquals("Pier 4 / local (2)", back.getName());
    assertEquals(ProjectionEnum.LAMBERT_CONFORMAL_CONIC, back.getProjection());
    assertEquals(4.25, back.gridShifts1023[1][1], 0);
    assertEquals(1e-7, back.sevenPpm, 0);
  }

}
