package com.solravo.data.surveyor.designdata.road;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solravo.utils.IdUtils;

/**
 * A road of a project as stored: its settings, and each part of its design as the text that the
 * road attribute converters read and write.
 */
@Entity(tableName = "Road")
public class RoadRecord {

  @NonNull
  @PrimaryKey
  public String id = IdUtils.getUUID();

  public String projectId;
  public String name;
  public String prefix;
  public int horType;
  public int verPosition;
  public double verOffset;
  /** Only open roads that are not deleted can become a project's first current road. */
  public boolean open = true;
  public int deleted;
  /** Among those, the lowest index is chosen first. */
  public int defaultSelectIndex;

  public String breakChainJson;
  public String jdHorJson;
  public String xyHorJson;
  public String verJson;
  public String plateSuperWidenJson;
  public String scsJson;
  public String scsJson2;
  public String scsMatchingJson;
  public String scsMatchingJson2;
  public String tcsJson;
  public String tcsJson2;
  public String tcsMatchingJson;
  public String tcsMatchingJson2;
  public String tcsRotateUpDownJson;
  public String tcsMiddleOffsetJson;
  public String subwayCenterUpDownJson;
  public String tcsFeaturePointJson;
  public String tunnelEmbeddedPartJson;
  public String subwayParametersJson;
  public String tbmRefPointJson;
  public String pierTemplateJson;
  public String pierTemplateJson2;
  public String bridgeJson;
  public String bridgeJson2;
}
