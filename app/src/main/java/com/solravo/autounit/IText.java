package com.solravo.autounit;

/**
 * A text shown to the user, made from a value in the user's units.
 */
public interface IText {
    String getString();
}
