package lecho.hellocharts.model;

/** Stand-in for the patched hellocharts library (no registry serves it): the point shapes. */
public enum ValueShape {
    CIRCLE, SQUARE, DIAMOND
}
