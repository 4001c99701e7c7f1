package com.solravo.cad;

/**
 * Stand-in for the CAD engine's drawing database, which is not rebuilt here: entities created in
 * it live only as long as the caller holds them.
 */
public class BcCadDatabase {
}
