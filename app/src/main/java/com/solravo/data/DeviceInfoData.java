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

    public DeviceInfoData() {
    }

    /** The state kept as text by the legacy records; text that is no number reads 0. */
    public DeviceInfoData(DeprecatedDeviceData old) {
        posType = (int) com.solravo.utils.StringUtil.parse2Double(old.posType);
        hr = com.solravo.utils.StringUtil.parse2Double(old.hr);
        stationType = old.stationType;
        satellite = (int) com.solravo.utils.StringUtil.parse2Double(old.satellite);
        hrms = com.solravo.utils.StringUtil.parse2Double(old.hrms);
        vrms = com.solravo.utils.StringUtil.parse2Double(old.vrms);
        diffAge = com.solravo.utils.StringUtil.parse2Double(old.diffAge);
        electricity = (int) com.solravo.utils.StringUtil.parse2Double(old.electricity);
    }
}
