/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.solravo.surveyor.logic.cadstaking;

public class CadStakingCore {
}
