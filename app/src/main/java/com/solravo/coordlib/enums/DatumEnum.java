package com.solravo.coordlib.enums;

/** How a coordinate system moves between datums. */
public enum DatumEnum {
  STRICT
}
