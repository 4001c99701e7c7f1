/*
 * Declares an empty public class with no fields or methods.
 */
package com.solravo.surveyor.app.tj.db;

public class Constants {
}
