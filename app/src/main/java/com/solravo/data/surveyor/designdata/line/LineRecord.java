package com.solravo.data.surveyor.designdata.line;

import java.util.Date;

/**
 * A line to stake: a straight line ("L"), an arc ("A") or a circle ("C"), given by its points,
 * radii, azimuth and length. Flags and chainage are kept as the text the user entered ("1" for
 * yes).
 */
public class LineRecord {

  public String id;
  public String lineName;
  public String lineType;
  public String isCoordinates3D;
  public String isTwoPoints;
  public double centerX;
  public double centerY;
  public double centerZ;
  public double startCoordinateX;
  public double startCoordinateY;
  public double startCoordinateZ;
  public double endCoordinateX;
  public double endCoordinateY;
  public double endCoordinateZ;
  /** Percent. */
  public String slope;
  public double radius;
  public double startR;
  public double endR;
  public String startK;
  /** Degrees, minutes and seconds as text. */
  public String azimuthAngle;
  public String turnTo;
  public String arcLen;
  public double arcLen3D;
  public Date recordDate;
}
