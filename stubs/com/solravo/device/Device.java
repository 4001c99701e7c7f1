package com.solravo.device;

import com.solravo.device.enums.DeviceTypeEnum;

/**
 * Stand-in for the instrument (total station or RTK) layer, which is not rebuilt: no instrument is
 * ever connected, and the screens read its display settings from here.
 */
public class Device {
    private static final Device INSTANCE = new Device();

    public boolean isLandscape = false;
    public boolean isThemeDark = false;
    public DeviceTypeEnum deviceType = DeviceTypeEnum.DEVICE_TYPE_TS;

    public static Device getInstance() {
        return INSTANCE;
    }

    public boolean isDeviceConnected() {
        return false;
    }
}
