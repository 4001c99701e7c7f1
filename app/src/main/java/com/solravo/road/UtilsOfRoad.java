/*
 * Serializes a Road into one JSON string and rebuilds a Road from such a string. convert2String
 * stores the road name plus one string per design section, each produced by the matching export
 * helper under a fixed key. convert2Road reads the same keys and passes each non-empty value to
 * the matching import helper, which fills in the Road created from the stored name. The two
 * methods share the key constants, so a section is restored only if the reader uses the same key
 * as the writer.
 */
package com.solravo.road;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.xport.BreakChainUtil;
import com.solravo.road.xport.BridgeUtil;
import com.solravo.road.xport.ControlPointUtil;
import com.solravo.road.xport.HorUtil;
import com.solravo.road.xport.JDHorUtil;
import com.solravo.road.xport.MiddleOffsetUtil;
import com.solravo.road.xport.PierTemplateUtil;
import com.solravo.road.xport.PlateSuperWidenUtil;
import com.solravo.road.xport.RoadInfoUtil;
import com.solravo.road.xport.ScsMatchingUtil;
import com.solravo.road.xport.ScsUtil;
import com.solravo.road.xport.SubwayCenterUpDownUtil;
import com.solravo.road.xport.SubwayParametersUtil;
import com.solravo.road.xport.TbmRefPointUtil;
import com.solravo.road.xport.TcsFeaturePointUtil;
import com.solravo.road.xport.TcsMatchingUtil;
import com.solravo.road.xport.TcsRotateUpDownUtil;
import com.solravo.road.xport.TcsUtil;
import com.solravo.road.xport.TunnelEmbeddedPartUtil;
import com.solravo.road.xport.VerUtil;

/**
 * 道路工具类
 */
public class UtilsOfRoad {

  /**
   * Keys of the JSON object. Each one pairs an export call in convert2String with an import call
   * in convert2Road, so changing a value means strings written with the old value lose that
   * section on import.
   */
  private static final String KEY_NAME = "PARAM_NAME";
  private static final String KEY_ROAD_INFO = "PARM_RoadInfo";
  private static final String KEY_BREAK_CHAIN = "PARM_BreakChain";
  private static final String KEY_TUNNEL_EMBEDDED_PART = "PARM_TunnelEmbeddedPart";
  /**
   * Holds the horizontal alignment in one of two formats, chosen by Road.isUseJD on both export
   * and import.
   */
  private static final String KEY_HOR = "PARM_Hor";
  private static final String KEY_VER = "PARM_Ver";
  private static final String KEY_MIDDLE_OFFSET = "PARM_MiddleOffset";
  private static final String KEY_PLATE_SUPER_WIDTH = "PARM_PlateSuperWiden";
  private static final String KEY_POINT = "PARM_PointData";
  private static final String KEY_SCS = "PARM_Scs";
  private static final String KEY_SCS_MATCHING = "PARM_ScsMatching";
  private static final String KEY_SUBWAY_CENTER_UP_DOWN = "PARM_SubwayCenterUpDown";
  private static final String KEY_SUBWAY_PARAMETERS = "PARM_SubwayParameters";
  private static final String KEY_TBM_REF_POINT = "PARM_TbmRefPoint";
  private static final String KEY_TCS_FEATURE_POINT = "PARM_TcsFeaturePoint";
  private static final String KEY_TCS = "PARM_Tcs";
  private static final String KEY_TCS_MATCHING = "PARM_TcsMatching";
  private static final String KEY_TCS_ROTATE_UP_DOWN = "PARM_TcsRotateUpDown";
  private static final String KEY_PIER_TEMPLATE = "PARM_PierTemplate";
  private static final String KEY_BRIDGE = "PARM_Bridge";

  public static String convert2String(Road road) {
    // A null road gives an empty string, which convert2Road in turn maps back to null.
    if (road == null) {
      return "";
    }
    JSONObject jsonObject = new JSONObject();
    jsonObject.put(KEY_NAME, road.getName());
    jsonObject.put(KEY_ROAD_INFO, RoadInfoUtil.exportRoadInfo2CloudString(road));
    jsonObject.put(KEY_BREAK_CHAIN, BreakChainUtil.exportBreakChain2CloudString(road));
    jsonObject.put(KEY_TUNNEL_EMBEDDED_PART, TunnelEmbeddedPartUtil.exportTunnelEmbeddedPart2CloudString(road));
    // Road.isUseJD selects the JD exporter; the reader must make the same choice to parse this
    // value.
    if (road.isUseJD()) {
      jsonObject.put(KEY_HOR, JDHorUtil.exportJDHor2CloudString(road));
    } else {
      jsonObject.put(KEY_HOR, HorUtil.exportHor2CloudString(road));
    }
    jsonObject.put(KEY_VER, VerUtil.exportVer2CloudString(road));
    jsonObject.put(KEY_MIDDLE_OFFSET, MiddleOffsetUtil.exportTcsMiddleOffset2CloudString(road));
    jsonObject.put(KEY_PLATE_SUPER_WIDTH, PlateSuperWidenUtil.exportPlateSuperWiden2CloudString(road));
    jsonObject.put(KEY_POINT, ControlPointUtil.exportControlPoint2CloudString(road));
    jsonObject.put(KEY_SCS, ScsUtil.exportScs2CloudString(road));
    jsonObject.put(KEY_SCS_MATCHING, ScsMatchingUtil.exportScsMatching2CloudString(road));
    jsonObject.put(KEY_SUBWAY_CENTER_UP_DOWN, SubwayCenterUpDownUtil.exportSubwayCenterUpDown2CloudString(road));
    jsonObject.put(KEY_SUBWAY_PARAMETERS, SubwayParametersUtil.exportSubwayParameters2CloudString(road));
    jsonObject.put(KEY_TBM_REF_POINT, TbmRefPointUtil.exportTbmRefPoint2CloudString(road));
    jsonObject.put(KEY_TCS_FEATURE_POINT, TcsFeaturePointUtil.exportTcsFeaturePoint2CloudString(road));
    jsonObject.put(KEY_TCS, TcsUtil.exportTcs2CloudString(road));
    jsonObject.put(KEY_TCS_MATCHING, TcsMatchingUtil.exportTcsMatching2CloudString(road));
    jsonObject.put(KEY_TCS_ROTATE_UP_DOWN, TcsRotateUpDownUtil.exportTcsRotateUpDown2CloudString(road));
    jsonObject.put(KEY_PIER_TEMPLATE, PierTemplateUtil.exportPierTemplate2CloudString(road));
    jsonObject.put(KEY_BRIDGE, BridgeUtil.exportBridge2CloudString(road));
    return jsonObject.toString();
  }

  public static Road convert2Road(String string, boolean isVerAccurate) {
    // Null or empty input returns null before any parsing.
    if (string == null || string.isEmpty()) {
      return null;
    }
    try {
      JSONObject jsonObject = JSONObject.parseObject(string);
      String name = jsonObject.getString(KEY_NAME);
      // Every section starts from what the Road constructor sets, and sections absent from the
      // JSON keep those values.
      Road road = new Road(name);
      update(jsonObject, KEY_ROAD_INFO, s -> RoadInfoUtil.importRoadInfoFromCloudString(s, road));
      update(jsonObject, KEY_BREAK_CHAIN, s -> BreakChainUtil.importBreakChainFromCloudString(s, road));
      update(jsonObject, KEY_TUNNEL_EMBEDDED_PART, s -> TunnelEmbeddedPartUtil.importTunnelEmbeddedPartFromCloudString(s, road));
      // isUseJD is read after the road info, break chain and tunnel embedded part imports, so it
      // sees the road as those imports leave it. Checking it before them would read the flag of
      // the freshly built Road and could pick the wrong horizontal parser.
      if (road.isUseJD()) {
        update(jsonObject, KEY_HOR, s -> JDHorUtil.importJDHorFromCloudString(s, road));
      } else {
        update(jsonObject, KEY_HOR, s -> HorUtil.importHorFromCloudString(s, road));
      }
      // isVerAccurate reaches only the vertical import; no other section uses it.
      update(jsonObject, KEY_VER, s -> VerUtil.importVerFromCloudString(s, road, isVerAccurate));
      update(jsonObject, KEY_MIDDLE_OFFSET, s -> MiddleOffsetUtil.importTcsMiddleOffsetFromCloudString(s, road));
      update(jsonObject, KEY_PLATE_SUPER_WIDTH, s -> PlateSuperWidenUtil.importPlateSuperWidenFromCloudString(s, road));
      update(jsonObject, KEY_POINT, s -> ControlPointUtil.importControlPointFromCloudString(s, road));
      update(jsonObject, KEY_SCS, s -> ScsUtil.importScsFromCloudString(s, road));
      update(jsonObject, KEY_SCS_MATCHING, s -> ScsMatchingUtil.importScsMatchingFromCloudString(s, road));
      update(jsonObject, KEY_SUBWAY_CENTER_UP_DOWN, s -> SubwayCenterUpDownUtil.importSubwayCenterUpDownFromCloudString(s, road));
      update(jsonObject, KEY_SUBWAY_PARAMETERS, s -> SubwayParametersUtil.importSubwayParametersFromCloudString(s, road));
      update(jsonObject, KEY_TBM_REF_POINT, s -> TbmRefPointUtil.importTbmRefPointFromCloudString(s, road));
      update(jsonObject, KEY_TCS_FEATURE_POINT, s -> TcsFeaturePointUtil.importTcsFeaturePointFromCloudString(s, road));
      update(jsonObject, KEY_TCS, s -> TcsUtil.importTcsFromCloudString(s, road));
      update(jsonObject, KEY_TCS_MATCHING, s -> TcsMatchingUtil.importTcsMatchingFromCloudString(s, road));
      update(jsonObject, KEY_TCS_ROTATE_UP_DOWN, s -> TcsRotateUpDownUtil.importTcsRotateFromCloudString(s, road));
      update(jsonObject, KEY_PIER_TEMPLATE, s -> PierTemplateUtil.importPierTemplateFromCloudString(s, road));
      update(jsonObject, KEY_BRIDGE, s -> BridgeUtil.importBridgeFromCloudString(s, road));
      return road;
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * Reads the key as a string and runs onGet only when the value is non-null and non-empty, so an
   * absent key or an empty section leaves the Road untouched. For example,
   * {"PARAM_NAME":"A","PARM_Ver":""} yields a Road named A with no vertical import.
   */
  private static void update(JSONObject jsonObject, String key, IOnGet onGet) {
    String string = jsonObject.getString(key);
    if (string != null && !string.isEmpty()) {
      onGet.onGet(string);
    }
  }

  /**
   * Lets each import call be passed as a lambda that takes the section string.
   */
  private interface IOnGet {

    void onGet(String string);
  }
}
