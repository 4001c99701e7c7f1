package com.solravo.device.enums;

/**
 * Stand-in for the instrument layer's device types (not rebuilt): total station or RTK.
 */
public enum DeviceTypeEnum {
    DEVICE_TYPE_TS,
    DEVICE_TYPE_RTK
}
