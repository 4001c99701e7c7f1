/*
 * Carries one road definition as a type tag, an unparsed paramData string and a nested field set,
 * and turns that field set into a RoadRecord. Data flows one way: setters fill RoadParamDataBean,
 * then conver2RoadRecord reads the current values and copies most of them into a freshly built
 * record with a new id from IdUtils. Instances share no state and nothing here is synchronized.
 * Fields must be set before conversion, because setter calls made afterwards change only the bean,
 * not a record already returned.
 */
package com.solravo.bean;

import com.solravo.data.surveyor.designdata.road.RoadRecord;
import com.solravo.utils.IdUtils;

/**
 * Holds a type string and a paramData string. Nothing in this class parses paramData.
 */
public class AcceptRoadBean{
    /**
     * Has no default and no validation, so it stays null until setType is called. Nothing in this
     * class compares it against known values.
     */
    private String type;
    /**
     * Public and read or written directly, with no accessor. It is independent of roadParamData:
     * nothing in this class fills one from the other.
     */
    public String paramData;


    public String getType() {
        return type;
    }

    /**
     * Overwrites any earlier value and accepts null.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared without a setter, so getRoadParamData hands back whatever reference this field
     * currently holds.
     */
    private RoadParamDataBean roadParamData;

    /**
     * Returns the nested bean itself, not a copy, so changes made through it are seen by this
     * holder. It can be null, and calling conver2RoadRecord on a null result throws
     * NullPointerException.
     */
    public RoadParamDataBean getRoadParamData() {
        return roadParamData;
    }


    /**
     * Flat field set for one road. String fields are copied unparsed into the matching RoadRecord
     * ...Json fields.
     */
    public static class RoadParamDataBean {

        private String appVersion;
        /**
         * Primitive, so an unset update date reads as 0 rather than null. The same holds for
         * createdAt and bcCreateTime.
         */
        private long updateDate;
        private String middleOffset;
        /**
         * Defaults to 0 when never set and is copied as-is into RoadRecord.horType.
         */
        private int horType;
        private String prefix;
        /**
         * Defaults to false. The conversion ignores it, so a bean with this flag set still
         * converts to an ordinary record.
         */
        private boolean bcDelete;
        private String pierTemplate;
        private String roadName;
        private long createdAt;
        private String bcId;
        private String tcsMatching;
        private String tcsMatching2;
        private String updateBy;
        private String subwayParameters;
        private String plateSuperWiden;
        private String tunnelEmbeddedPart;
        private String xyHor;
        private String scs2;
        private String pierTemplate2;
        private String tbmRefPoint;
        private String objectId;
        private String centerUpDown;
        private String creator;
        private String scs;
        private String ver;
        private String breakChain;
        private String scsMatching2;
        /**
         * Held as a double, unlike middleOffset, which is a string. Conversion copies it to
         * verOffset, so an unset value yields 0.0, which cannot be told apart from an explicit
         * zero.
         */
        private double offset;
        private String tcs;
        /**
         * Defaults to 0 when absent and is copied unchanged to the record's verPosition.
         */
        private int verPosition;
        private String bridge2;
        private String tcsRotateUpdown;
        private long bcCreateTime;
        private String tcsFeaturePoint;
        private String controlPoints;
        private String scsMatching;
        private String jdHor;
        private String tcs2;
        private String bridge;
        private String projectId;

        /**
         * Builds a new RoadRecord on every call. Each call gets a fresh id, so converting the same
         * bean twice gives two distinct records; bcId and objectId are not carried over.
         */
        public RoadRecord conver2RoadRecord(){
            // Any RoadRecord field not assigned below keeps whatever value a new RoadRecord starts
            // with.
            RoadRecord newRecord = new RoadRecord();
            // Copied as-is, null included.
            newRecord.projectId = this.projectId;
            newRecord.id = IdUtils.getUUID();
            // Numeric fields are primitives, so a bean whose horType was never set produces a
            // record with horType 0, not an empty value.
            newRecord.horType = this.horType;
            // roadName becomes name, and further down offset becomes verOffset.
            newRecord.name = this.roadName;
            newRecord.prefix = this.prefix;
            newRecord.verPosition = this.verPosition;
            newRecord.verOffset = this.offset;

            // Values are copied without parsing, and null stays null. Each field ending in "2"
            // goes to the matching field ending in Json2.
            newRecord.breakChainJson = this.breakChain;
            newRecord.jdHorJson = this.jdHor;
            newRecord.xyHorJson = this.xyHor;
            newRecord.verJson = this.ver;
            newRecord.plateSuperWidenJson = this.plateSuperWiden;
            newRecord.scsJson = this.scs;
            newRecord.scsJson2 = this.scs2;
            newRecord.scsMatchingJson = this.scsMatching;
            newRecord.scsMatchingJson2 = this.scsMatching2;
            newRecord.tcsJson = this.tcs;
            newRecord.tcsJson2 = this.tcs2;
            newRecord.tcsMatchingJson = this.tcsMatching;
            newRecord.tcsMatchingJson2 = this.tcsMatching2;
            newRecord.tcsRotateUpDownJson = this.tcsRotateUpdown;
            // middleOffset and centerUpDown map to fields with different names
            // (tcsMiddleOffsetJson, subwayCenterUpDownJson).
            newRecord.tcsMiddleOffsetJson = this.middleOffset;
            newRecord.subwayCenterUpDownJson = this.centerUpDown;

            // This field and the three after the blank line have no "2" counterpart, so each maps
            // to exactly one Json target.
            newRecord.tcsFeaturePointJson = this.tcsFeaturePoint;

            newRecord.tunnelEmbeddedPartJson = this.tunnelEmbeddedPart;
            newRecord.subwayParametersJson = this.subwayParameters;
            newRecord.tbmRefPointJson = this.tbmRefPoint;
            // The fields in each pair are copied independently. A record can therefore get
            // pierTemplateJson set while pierTemplateJson2 is null, or the reverse, depending only
            // on which setters were called.
            newRecord.pierTemplateJson = this.pierTemplate;
            newRecord.pierTemplateJson2 = this.pierTemplate2;
            newRecord.bridgeJson = this.bridge;
            newRecord.bridgeJson2 = this.bridge2;

            // appVersion, updateDate, bcDelete, createdAt, updateBy, creator, bcCreateTime and
            // controlPoints are not copied into the record.
            return newRecord;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public String getMiddleOffset() {
            return middleOffset;
        }

        /**
         * Accepts the offset as a string with no numeric check. Malformed text passes straight
         * through to the record's tcsMiddleOffsetJson.
         */
        public void setMiddleOffset(String middleOffset) {
            this.middleOffset = middleOffset;
        }

        public int getHorType() {
            return horType;
        }

        public void setHorType(int horType) {
            this.horType = horType;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public boolean isBcDelete() {
            return bcDelete;
        }

        public void setBcDelete(boolean bcDelete) {
            this.bcDelete = bcDelete;
        }

        public String getPierTemplate() {
            return pierTemplate;
        }

        public void setPierTemplate(String pierTemplate) {
            this.pierTemplate = pierTemplate;
        }

        public String getRoadName() {
            return roadName;
        }

        /**
         * Renaming after conversion does not change a record already returned, because that record
         * holds its own reference to the earlier string.
         */
        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public String getBcId() {
            return bcId;
        }

        public void setBcId(String bcId) {
            this.bcId = bcId;
        }

        public String getTcsMatching() {
            return tcsMatching;
        }

        public void setTcsMatching(String tcsMatching) {
            this.tcsMatching = tcsMatching;
        }

        public String getTcsMatching2() {
            return tcsMatching2;
        }

        public void setTcsMatching2(String tcsMatching2) {
            this.tcsMatching2 = tcsMatching2;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getSubwayParameters() {
            return subwayParameters;
        }

        public void setSubwayParameters(String subwayParameters) {
            this.subwayParameters = subwayParameters;
        }

        public String getPlateSuperWiden() {
            return plateSuperWiden;
        }

        public void setPlateSuperWiden(String plateSuperWiden) {
            this.plateSuperWiden = plateSuperWiden;
        }

        public String getTunnelEmbeddedPart() {
            return tunnelEmbeddedPart;
        }

        public void setTunnelEmbeddedPart(String tunnelEmbeddedPart) {
            this.tunnelEmbeddedPart = tunnelEmbeddedPart;
        }

        public String getXyHor() {
            return xyHor;
        }

        public void setXyHor(String xyHor) {
            this.xyHor = xyHor;
        }

        public String getScs2() {
            return scs2;
        }

        public void setScs2(String scs2) {
            this.scs2 = scs2;
        }

        public String getPierTemplate2() {
            return pierTemplate2;
        }

        public void setPierTemplate2(String pierTemplate2) {
            this.pierTemplate2 = pierTemplate2;
        }

        public String getTbmRefPoint() {
            return tbmRefPoint;
        }

        public void setTbmRefPoint(String tbmRefPoint) {
            this.tbmRefPoint = tbmRefPoint;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getCenterUpDown() {
            return centerUpDown;
        }

        /**
         * Accepts any string, null included. Whatever is stored here is what the next conversion
         * writes to subwayCenterUpDownJson.
         */
        public void setCenterUpDown(String centerUpDown) {
            this.centerUpDown = centerUpDown;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getScs() {
            return scs;
        }

        public void setScs(String scs) {
            this.scs = scs;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getBreakChain() {
            return breakChain;
        }

        public void setBreakChain(String breakChain) {
            this.breakChain = breakChain;
        }

        public String getScsMatching2() {
            return scsMatching2;
        }

        public void setScsMatching2(String scsMatching2) {
            this.scsMatching2 = scsMatching2;
        }

        public double getOffset() {
            return offset;
        }

        /**
         * Accepts any double, including negative values and NaN. No range check is made before the
         * value reaches verOffset.
         */
        public void setOffset(double offset) {
            this.offset = offset;
        }

        public String getTcs() {
            return tcs;
        }

        public void setTcs(String tcs) {
            this.tcs = tcs;
        }

        public int getVerPosition() {
            return verPosition;
        }

        /**
         * No bounds are checked, so any int, negative included, is passed on to the record
         * unchanged.
         */
        public void setVerPosition(int verPosition) {
            this.verPosition = verPosition;
        }

        public String getBridge2() {
            return bridge2;
        }

        public void setBridge2(String bridge2) {
            this.bridge2 = bridge2;
        }

        public String getTcsRotateUpdown() {
            return tcsRotateUpdown;
        }

        public void setTcsRotateUpdown(String tcsRotateUpdown) {
            this.tcsRotateUpdown = tcsRotateUpdown;
        }

        public long getBcCreateTime() {
            return bcCreateTime;
        }

        /**
         * Kept only on the bean. A converted record carries no creation time from this value.
         */
        public void setBcCreateTime(long bcCreateTime) {
            this.bcCreateTime = bcCreateTime;
        }

        public String getTcsFeaturePoint() {
            return tcsFeaturePoint;
        }

        public void setTcsFeaturePoint(String tcsFeaturePoint) {
            this.tcsFeaturePoint = tcsFeaturePoint;
        }

        public String getControlPoints() {
            return controlPoints;
        }

        /**
         * Stored only on the bean, so the value can be read back through getControlPoints but is
         * absent from any converted record.
         */
        public void setControlPoints(String controlPoints) {
            this.controlPoints = controlPoints;
        }

        public String getScsMatching() {
            return scsMatching;
        }

        public void setScsMatching(String scsMatching) {
            this.scsMatching = scsMatching;
        }

        public String getJdHor() {
            return jdHor;
        }

        public void setJdHor(String jdHor) {
            this.jdHor = jdHor;
        }

        public String getTcs2() {
            return tcs2;
        }

        public void setTcs2(String tcs2) {
            this.tcs2 = tcs2;
        }

        public String getBridge() {
            return bridge;
        }

        public void setBridge(String bridge) {
            this.bridge = bridge;
        }

        public String getProjectId() {
            return projectId;
        }

        /**
         * conver2RoadRecord reads projectId at call time. A record built before this call keeps
         * the older value, and one built with the field unset gets null.
         */
        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }
    }
}
