package com.solravo.data;

/**
 * The receiver's state as the legacy records kept it, every value as text. The fourth and tenth
 * values have no column in any legacy table.
 */
public class DeprecatedDeviceData {
    public final String satellite;
    public final String hr;
    public final String electricity;
    public final String other4;
    public final String hrms;
    public final String vrms;
    public final String posType;
    public final String diffAge;
    public final String stationType;
    public final String other10;

    public DeprecatedDeviceData(String satellite, String hr, String electricity, String other4, String hrms,
                                String vrms, String posType, String diffAge, String stationType, String other10) {
        this.satellite = satellite;
        this.hr = hr;
        this.electricity = electricity;
        this.other4 = other4;
        this.hrms = hrms;
        this.vrms = vrms;
        this.posType = posType;
        this.diffAge = diffAge;
        this.stationType = stationType;
        this.other10 = other10;
    }
}
