/*
 * Holds a water pipe record's name, path, waterPipeTcsMatching and waterPipeTcs values in public
 * fields.
 */
package com.solravo.bean;

import com.solravo.data.surveyor.designdata.waterPipe.WaterPipeRecord;

public class WaterPipeParamDataBean {

    public String objectId;
    public String waterPipeName;
    public String waterPipePath;
    public String waterPipeTcsMatching;
    public String waterPipeTcs;
    public String createdAt;
    public String appVersion;

    /**
     * Only four fields are copied; objectId, createdAt and appVersion stay null until set
     * directly, and a null record throws NullPointerException.
     */
    public WaterPipeParamDataBean(WaterPipeRecord waterPipeRecord) {
        this.waterPipeName = waterPipeRecord.name;
        this.waterPipePath = waterPipeRecord.waterPipePath;
        this.waterPipeTcsMatching = waterPipeRecord.waterPipeTcsMatching;
        this.waterPipeTcs = waterPipeRecord.waterPipeTcs;
    }
}
