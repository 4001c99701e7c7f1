package com.huawei.hms.ml.scan;

/**
 * Stand-in for the Huawei scan kit's HmsScanAnalyzerOptions (not served by Maven Central): the
 * scan options, of which the stand-in's ScanUtil.startScan takes none.
 */
public class HmsScanAnalyzerOptions {
}
