package com.solravo.rtk.model;

/**
 * A receiver position fix. Only the solution-type text is needed so far.
 */
public class GnssPosition {

    /**
     * Names a solution type by its NMEA GGA fix quality: 0 none, 1 single, 2 DGPS, 4 fixed,
     * 5 float. Other codes are given as their number.
     */
    public static String posTypeString(int posType) {
        switch (posType) {
            case 0:
                return "None";
            case 1:
                return "Single";
            case 2:
                return "DGPS";
            case 4:
                return "Fixed";
            case 5:
                return "Float";
            default:
                return String.valueOf(posType);
        }
    }
}
