package com.solravo.coordlib.enums;

/** The ellipsoid of a coordinate system; CUSTOM takes the target ellipsoid's own a and 1/f. */
public enum EllipsoidEnum {
  CUSTOM("Custom");

  private final String name;

  EllipsoidEnum(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
