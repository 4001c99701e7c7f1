/*
 * Reads and writes roads in one user's Room database through the Road DAO taken from it.
 * save(Road) merges a Road into the stored row with the same id, putting each design part into its
 * own text column, and RoadConverter.convert reads those columns back in a fixed order. Deletions
 * keep the owning project's road sequence and the current-road key in step with the Road table,
 * inside transactions. The current project is read from the KeyValue table; it decides which
 * project a new road joins and which road deleteCurrentRoad removes.
 */
package com.solravo.data.database;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.data.Configs;
import com.solravo.data.base.user.UserConfig;
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.data.surveyor.designdata.road.RoadRecord;
import com.solravo.road.parameter.RoadAttributeBreakChainConverter;
import com.solravo.road.parameter.RoadAttributeJdHorConverter;
import com.solravo.road.parameter.RoadAttributeScsConverter;
import com.solravo.road.parameter.RoadAttributeSubwayConverter;
import com.solravo.road.parameter.RoadAttributeTcsConverter;
import com.solravo.road.parameter.RoadAttributeTcsFeaturePointConverter;
import com.solravo.road.parameter.RoadAttributeTunnelEmbeddedPartConverter;
import com.solravo.road.parameter.RoadAttributeVerConverter;
import com.solravo.road.parameter.RoadAttributeXyHorConverter;
import com.solravo.road.xport.BridgeUtil;
import com.solravo.road.xport.MiddleOffsetUtil;
import com.solravo.road.xport.PierTemplateUtil;
import com.solravo.road.xport.PlateSuperWidenUtil;
import com.solravo.road.xport.ScsUtil;
import com.solravo.road.xport.SubwayCenterUpDownUtil;
import com.solravo.road.xport.TbmRefPointUtil;
import com.solravo.road.xport.TcsRotateUpDownUtil;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * A user's roads. A road is stored as a RoadRecord, each part of its design as the text of its
 * road attribute converter or its cloud string; roadConverter() turns a record back into a Road.
 */
public class RoadDb {

  /**
   * Used directly for transactions and for the KeyValue and Project DAOs, besides giving the Road
   * DAO below.
   */
  private final UserDataBase db;
  private final RoadDao dao;

  private RoadDb(UserDataBase db) {
    this.db = db;
    this.dao = db.roadDao();
  }

  /**
   * Each call builds a new wrapper, but UserDataBase.of caches databases by user id, so wrappers
   * for the same user share one database.
   */
  public static RoadDb getInstance() {
    return new RoadDb(UserDataBase.of(null));
  }

  /**
   * Does not use this instance's database: it returns a wrapper over the given user's database, or
   * the current user's when user is null.
   */
  public RoadDb userSafe(UserConfig user) {
    return new RoadDb(UserDataBase.of(user));
  }

  public RoadRecord rawQueryData(SupportSQLiteQuery query) {
    return dao.rawQueryData(query);
  }

  public List<RoadRecord> rawQueryListData(SupportSQLiteQuery query) {
    return dao.rawQueryListData(query);
  }

  public LiveData<RoadRecord> rawQueryLiveData(SupportSQLiteQuery query) {
    return dao.rawQueryLiveData(query);
  }

  /** Emits the road, or null while there is none, and again on each change of the Road table. */
  public Flow<RoadRecord> rawQueryFlow(SupportSQLiteQuery query) {
    return dao.rawQueryFlow(query);
  }

  @SuppressWarnings("unchecked")
  public <T> Flow<List<T>> rawQueryListFlow(SupportSQLiteQuery query) {
    // The cast through Flow<?> lets the caller pick T; it is unchecked, so a T that does not match
    // the rows fails only where an element is read.
    return (Flow<List<T>>) (Flow<?>) dao.rawQueryListFlow(query);
  }

  public void save(RoadRecord record) {
    dao.save(record);
  }

  /**
   * Stores the road under its id. A road not stored yet joins the current project; a stored one
   * keeps its project and list settings.
   */
  public void save(Road road) {
    // Starting from the stored row keeps every column not set below at its stored value.
    RoadRecord record = dao.rawQueryData(DBQueryConstant.findById("Road", road.getId()));
    if (record == null) {
      record = new RoadRecord();
      record.id = road.getId();
      // Null when no current project is set, and the new road then belongs to no project.
      record.projectId = currentProjectId();
    }
    // One editor over the road is shared by all the exporters that take an editor.
    RoadEditor roadEditor = new RoadEditor(road);
    record.name = road.getName();
    record.prefix = road.getPrefix();
    // Example: a road with isUseJD() true is stored as ROAD_TYPE_JD; both horizontal texts are
    // still written below, but convert reads back only jdHorJson for it.
    record.horType = road.isUseJD() ? Road.ROAD_TYPE_JD : Road.ROAD_TYPE_XY;
    record.verPosition = road.getVerPosition();
    record.verOffset = road.getVerOffset();
    record.breakChainJson = RoadAttributeBreakChainConverter.exportBreakChain(road);
    record.xyHorJson = RoadAttributeXyHorConverter.exportXyHor(roadEditor, road);
    record.jdHorJson = RoadAttributeJdHorConverter.exportJdHor(roadEditor, road);
    record.verJson = RoadAttributeVerConverter.exportVer(roadEditor, road);
    record.tunnelEmbeddedPartJson = RoadAttributeTunnelEmbeddedPartConverter.exportTunnelEmbeddedPart(roadEditor, road);
    record.tcsFeaturePointJson = RoadAttributeTcsFeaturePointConverter.exportTcsFeaturePoint(road);
    record.plateSuperWidenJson = PlateSuperWidenUtil.exportPlateSuperWiden2CloudString(road);
    record.tcsMiddleOffsetJson = MiddleOffsetUtil.exportTcsMiddleOffset2CloudString(road);
    record.subwayCenterUpDownJson = SubwayCenterUpDownUtil.exportSubwayCenterUpDown2CloudString(road);
    record.scsJson = ScsUtil.exportScs2CloudString(road);
    record.scsMatchingJson = RoadAttributeScsConverter.exportScsMatching(roadEditor, road);
    record.tcsJson = RoadAttributeTcsConverter.exportTcs(road);
    record.tcsMatchingJson = RoadAttributeTcsConverter.exportTcsMatching(roadEditor, road);
    record.tcsRotateUpDownJson = TcsRotateUpDownUtil.exportTcsRotateUpDown2CloudString(road);
    record.subwayParametersJson = RoadAttributeSubwayConverter.exportSubwayParameters(road);
    record.tbmRefPointJson = TbmRefPointUtil.exportTbmRefPoint2CloudString(road);
    record.pierTemplateJson = PierTemplateUtil.exportPierTemplate2CloudString(road);
    record.bridgeJson = BridgeUtil.exportBridge2CloudString(road);
    dao.save(record);
  }

  /** Deletes the road and takes it out of its project's road order. */
  public void deleteById(String id) {
    // The transaction makes the row delete and the sequence update commit together or not at all.
    db.runInTransaction(() -> {
      // Read before deleting, because the row's project id is what leads to the sequence and it is
      // gone after the delete.
      RoadRecord record = dao.rawQueryData(DBQueryConstant.findById("Road", id));
      dao.deleteById(id);
      // A missing row still runs the delete, which then removes nothing, and no project is
      // touched.
      ProjectRecord project = record == null ? null
          : db.projectDao().rawQueryData(DBQueryConstant.findById("Project", record.projectId));
      // Example: a sequence holding a, b, c becomes a, c when b is deleted, and the project is
      // saved; an id absent from the sequence makes remove return false, so nothing is written.
      if (project != null && project.roadSequence != null && project.roadSequence.remove(id)) {
        db.projectDao().save(project);
      }
    });
  }

  /**
   * Deletes the current project's current road. The project is then left without a current road,
   * so its list falls back to its first road.
   */
  public void deleteCurrentRoad() {
    String projectId = currentProjectId();
    // Without a current project, or without a current road for it, this returns having deleted
    // nothing.
    if (projectId == null) {
      return;
    }
    String key = KeyValueConstants.keyOfProjectCurrentRoad(projectId);
    KeyValueRecord roadId = db.keyValueDao().findData(key);
    if (roadId == null) {
      return;
    }
    // The current-road key is removed in the same transaction as the road, so a failure leaves
    // both in place.
    db.runInTransaction(() -> {
      deleteById(roadId.value);
      db.keyValueDao().delete(key);
    });
  }

  public RoadConverter roadConverter() {
    return RoadConverter.INSTANCE;
  }

  /**
   * The value stored under Configs.KEY_CURRENT_PROJECT_ID, or null when that key has no row.
   */
  private String currentProjectId() {
    KeyValueRecord record = db.keyValueDao().findData(Configs.KEY_CURRENT_PROJECT_ID);
    return record == null ? null : record.value;
  }

  /** Turns a stored road back into a Road. */
  public static class RoadConverter {

    /**
     * The converter holds no state, so one shared instance serves every caller of roadConverter().
     */
    static final RoadConverter INSTANCE = new RoadConverter();

    /** Null for a null record. */
    public Road convert(RoadRecord record) {
      if (record == null) {
        return null;
      }
      Road road = new Road(record.name);
      road.setId(record.id);
      // A null prefix leaves the prefix the Road was constructed with.
      if (record.prefix != null) {
        road.setPrefix(record.prefix);
      }
      road.setHorType(record.horType);
      road.setVerPosition(record.verPosition);
      road.setVerOffset(record.verOffset);
      // Break chains first: the chainages of the other parts are read through them.
      RoadAttributeBreakChainConverter.importBreakChain(record.breakChainJson, road);
      // Only one horizontal text is read back, chosen by isUseJD; the other stored column is
      // ignored.
      if (road.isUseJD()) {
        RoadAttributeJdHorConverter.importJdHor(record.jdHorJson, road);
      } else {
        RoadAttributeXyHorConverter.importXyHor(record.xyHorJson, road);
      }
      RoadAttributeVerConverter.importVer(record.verJson, road, road.isVerAccurate());
      RoadAttributeTunnelEmbeddedPartConverter.importTunnelEmbeddedPart(record.tunnelEmbeddedPartJson, road);
      RoadAttributeTcsFeaturePointConverter.importTcsFeaturePoint(record.tcsFeaturePointJson, road);
      PlateSuperWidenUtil.importPlateSuperWidenFromCloudString(record.plateSuperWidenJson, road);
      MiddleOffsetUtil.importTcsMiddleOffsetFromCloudString(record.tcsMiddleOffsetJson, road);
      SubwayCenterUpDownUtil.importSubwayCenterUpDownFromCloudString(record.subwayCenterUpDownJson, road);
      // Libraries before their matchings: a matching names sections of its library.
      ScsUtil.importScsFromCloudString(record.scsJson, road);
      RoadAttributeScsConverter.importScsMatching(record.scsMatchingJson, road);
      RoadAttributeTcsConverter.importTcs(record.tcsJson, road);
      RoadAttributeTcsConverter.importTcsMatching(record.tcsMatchingJson, road);
      TcsRotateUpDownUtil.importTcsRotateFromCloudString(record.tcsRotateUpDownJson, road);
      RoadAttributeSubwayConverter.importSubwayParameters(record.subwayParametersJson, road);
      TbmRefPointUtil.importTbmRefPointFromCloudString(record.tbmRefPointJson, road);
      PierTemplateUtil.importPierTemplateFromCloudString(record.pierTemplateJson, road);
      BridgeUtil.importBridgeFromCloudString(record.bridgeJson, road);
      return road;
    }
  }
}
