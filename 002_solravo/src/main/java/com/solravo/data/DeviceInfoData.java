package com.solravo.data;

/**
 * The receiver's state when a point was measured: solution type, antenna height, base station,
 * satellites, precision, differential age and battery.
 */
public class DeviceInfoData {
    /**
     * Solution type, as GnssPosition.posTypeString reads it.
     */
    public int posType;
    /**
     * Antenna height in metres.
     */
    public double hr;
    public String stationType;
    /**
     * Satellites used in the solution.
     */
    public int satellite;
    public double hrms;
    public double vrms;
    /**
     * Age of the differential corrections in seconds.
     */
    public double diffAge;
    /**
     * Battery level in percent.
     */
    public int electricity;
}
