package com.solravo.coordlib.enums;

/** Stored with a coordinate system; its values come with the coordinate-system computations. */
public enum DeformRefLatEnum {
}
