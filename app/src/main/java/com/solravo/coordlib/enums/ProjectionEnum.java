/*
 * Projections a coordinate system can use, each with a readable name.
 */
package com.solravo.coordlib.enums;

/** The map projection of a coordinate system. */
public enum ProjectionEnum {
  /**
   * Parameter codes and Gson JSON keep the constant's name, so a renamed constant is no longer
   * read back from stored systems.
   */
  GAUSS("Gauss-Kruger"),
  TM("Transverse Mercator"),
  UTM("UTM"),
  OBLIQUE_MERCATOR_AZIMUTH("Oblique Mercator"),
  LAMBERT_CONFORMAL_CONIC("Lambert Conformal Conic"),
  LAMBERT_AZIMUTHAL_EQUAL_AREA("Lambert Azimuthal Equal Area"),
  OBLIQUE_STEREOGRAPHIC("Oblique Stereographic"),
  CASSINI_SOLDNER("Cassini-Soldner");

  private final String name;

  ProjectionEnum(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
