package com.solravo.data.database;

/**
 * Base of the per-table query constants.
 */
public class DBQueryConstant {
}
