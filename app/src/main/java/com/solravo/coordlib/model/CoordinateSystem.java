/*
 * Holds system parameters as bare fields that CoordinateSystemUtil and the Room converter read and
 * set by reflection, private or public alike, keyed by field name; those paths never call the
 * setters, which check nothing. Both readers start from a new instance, and a parameter code omits
 * fields that are false, zero or null, so every field's default must stay exactly that.
 */
package com.solravo.coordlib.model;

import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.DeformRefLatEnum;
import com.solravo.coordlib.enums.EllipsoidDeformEnum;
import com.solravo.coordlib.enums.EllipsoidEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.enums.ProjectionEnum;

/**
 * The parameters of a coordinate system: ellipsoid, projection, datum transformation, plane and
 * height fitting, and grid shifts. Kept as data with a project or in the library; the
 * computations on it come with the coordinate-system library.
 */
public class CoordinateSystem {

  /**
   * Renaming any field drops its value from codes and JSON saved under the old name.
   */
  private String name;
  public boolean isPreset;
  public String continent;
  public String country;
  public boolean isSouth;
  /**
   * Read with Integer.parseInt, so a code text like "50.0" is passed over and the zone stays 0.
   */
  public int utmZone;
  /**
   * Enums are coded by constant name, such as "projection=UTM"; an unknown name leaves the field
   * null.
   */
  private EllipsoidEnum ellipsoid;
  private EllipsoidDeformEnum ellipsoidDeform;
  public DeformRefLatEnum deformRefLat;
  public DatumEnum datum;
  private ProjectionEnum projection;
  public GridEnum grid;
  public HFittingEnum hFitting;
  /**
   * Doubles are written by String.valueOf, so 117.5 gives "117.5"; an exact 0.0 is left out.
   */
  public double centLng;
  public double baseLat;
  public double projScl;
  public double falseE;
  public double falseN;
  public double projAlt;
  public double averLat;
  public double lat1;
  public double long1;
  public double lat2;
  public double long2;
  public double stdParallel1;
  public double stdParallel2;
  public double bearing;
  public double azimuth;
  public double sevenDx;
  public double sevenDy;
  public double sevenDz;
  public double sevenRx;
  public double sevenRy;
  public double sevenRz;
  public double sevenPpm;
  public double sevenPx;
  public double sevenPy;
  public double sevenPz;
  public double fourDx;
  public double fourDy;
  public double fourRot;
  public double fourScl;
  public double tgoBaseX;
  public double tgoBaseY;
  public double tgoDx;
  public double tgoDy;
  public double tgoRot;
  public double tgoScl;
  public double hFitA0;
  public double hFitA1;
  public double hFitA2;
  public double hFitA3;
  public double hFitA4;
  public double hFitA5;
  public double hFitN;
  public double hFitE;
  public double hFitNorthOrigin;
  public double hFitEastOrigin;
  public double hFitNorthSlope;
  public double hFitEastSlope;
  public double hFitHdConstant;
  public double correctN;
  public double correctE;
  public double correctH;
  /**
   * Booleans appear only when true; Boolean.parseBoolean reads any text but "true", in any case,
   * as false.
   */
  public boolean useRtcm;
  public String targetEllipsoidName;
  public double targetEllipsoidA;
  public double targetEllipsoidRf;
  public boolean horizontalShift1023;
  public boolean verticalShift1023;
  public double latOriginOfGrids1023;
  public double lonOriginOfGrids1023;
  public double nsGridExtension1023;
  public double ewGridExtension1023;
  public double meanLatitudeOffset1023;
  public double meanLongitudeOffset1023;
  public double meanHeightOffset1023;
  /**
   * Coded row by row: {{1.5, 2}, {3, 4}} becomes "1.5,2.0|3.0,4.0", and rows may differ in length.
   */
  public double[][] gridShifts1023;
  public boolean horizontalShift1024;
  public boolean verticalShift1024;
  public double northingOfOrigin1024;
  public double eastingOfOrigin1024;
  public double nsGridExtension1024;
  public double ewGridExtension1024;
  public double meanNorthingOffset1024;
  public double meanEastingOffset1024;
  public double meanHeightOffset1024;
  public double[][] gridShifts1024;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public EllipsoidEnum getEllipsoid() {
    return ellipsoid;
  }

  public void setEllipsoid(EllipsoidEnum ellipsoid) {
    this.ellipsoid = ellipsoid;
  }

  public EllipsoidDeformEnum getEllipsoidDeform() {
    return ellipsoidDeform;
  }

  public void setEllipsoidDeform(EllipsoidDeformEnum ellipsoidDeform) {
    this.ellipsoidDeform = ellipsoidDeform;
  }

  public ProjectionEnum getProjection() {
    return projection;
  }

  /**
   * Stores the value only; null is allowed and is then left out of codes and JSON.
   */
  public void setProjection(ProjectionEnum projection) {
    this.projection = projection;
  }
}
