/*
 * Holds the data for one share request as a small tree of plain objects: SendRoadBean carries an
 * id and a ParamsBean, and ParamsBean carries a type tag, a text payload and an optional
 * RoadParamDataBean. None of the three classes validates or transforms what it is given; each
 * setter stores the reference and each getter hands it back. The only logic is the
 * RoadParamDataBean constructor, which snapshots a RoadRecord field by field. Because setters keep
 * references, an inner object may be filled before or after it is attached; what counts is its
 * state when the envelope is serialized.
 */
package com.solravo.bean;

import com.solravo.data.surveyor.designdata.road.RoadRecord;

/**
 * Request envelope for sending a share to the server; postRoadParamsShareRoadBean serializes it
 * with JsonUtils.ObjectToJson and posts it to ShareCodeUtils.sendUrl.
 */
public class SendRoadBean {

    /**
     * postRoadParamsShareRoadBean and postCoordinateSystemParamsShareBean fill this from their id
     * argument without checking it.
     */
    private String uuid;
    /**
     * Null until setParams is called. The getter returns the same instance, so editing the
     * returned ParamsBean changes what the envelope will carry.
     */
    private ParamsBean params;

    /**
     * Returns the stored id unchanged, or null if setUuid was never called; no format is enforced
     * here.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Type tag plus payload. The payload is a plain String, so structured data such as
     * RoadParamDataBean must be turned into text before it is set here.
     */
    public static class ParamsBean {

        /**
         * Free-form tag; nothing in this class compares it against a fixed set of values or ties
         * it to the payload's shape.
         */
        private String type;
        /**
         * Stored and sent exactly as given; nothing here parses or checks it.
         */
        private String paramData;

        /**
         * Returns exactly the text last passed to setParamData, or null if none was set.
         */
        public String getParamData() {
            return paramData;
        }

        public void setParamData(String paramData) {
            this.paramData = paramData;
        }

        public String getType() {
            return type;
        }

        /**
         * Accepts any string, including null or empty, without complaint.
         */
        public void setType(String type) {
            this.type = type;
        }

        /**
         * Independent of paramData. Setting one leaves the other as it was, and neither is derived
         * from the other anywhere in this class.
         */
        private RoadParamDataBean roadParamData;

        /**
         * Stores the reference, so later edits to the passed bean stay visible through this field.
         */
        public void setRoadParamData(RoadParamDataBean roadParamData) {
            this.roadParamData = roadParamData;
        }

        /**
         * Flattened copy of a RoadRecord. Most of its String fields hold JSON text taken as-is
         * from the record's *Json fields.
         */
        public static class RoadParamDataBean {

            /**
             * objectId and the bookkeeping fields from controlPoints down to updateBy are never
             * set by the constructor. Unless a setter is called, the Strings stay null, the longs
             * 0 and bcDelete false.
             */
            private String objectId;
            /**
             * Filled from the record's name field, so a record with a null name gives a null
             * roadName; no default is substituted.
             */
            private String roadName;
            /**
             * Copied as a plain int with no range check; any value the record holds passes
             * through.
             */
            private int horType;
            private String prefix;
            /**
             * Also a raw int copy, with no mapping or bounds applied.
             */
            private int verPosition;
            /**
             * Holds the record's verOffset, not a horizontal offset.
             */
            private double offset;
            private String breakChain;
            /**
             * jdHor and xyHor hold the record's jdHorJson and xyHorJson text; both can be set at
             * once, and the constructor does not pick one by horType.
             */
            private String jdHor;
            private String xyHor;
            private String ver;
            private String plateSuperWiden;
            private String scs;
            private String scs2;
            private String scsMatching;
            private String scsMatching2;
            /**
             * The tcs group below pairs each field with a "2" twin, mirroring the record's *Json
             * and *Json2 fields one to one.
             */
            private String tcs;
            private String tcs2;
            private String tcsMatching;
            private String tcsMatching2;
            private String tcsRotateUpdown;
            private String middleOffset;
            private String centerUpDown;
            private String tcsFeaturePoint;
            private String tunnelEmbeddedPart;
            private String subwayParameters;
            private String tbmRefPoint;
            private String pierTemplate;
            private String pierTemplate2;
            private String bridge;
            private String bridge2;
            /**
             * The only field in the block from projectId to updateBy that the RoadRecord
             * constructor fills.
             */
            private String projectId;
            private String controlPoints;
            /**
             * createdAt, updateDate and bcCreateTime are longs, so an unset value reads as 0, not
             * null.
             */
            private long createdAt;
            private long updateDate;
            /**
             * Like createdAt and updateDate, kept as a raw long; no unit or time zone is applied
             * here.
             */
            private long bcCreateTime;
            private String creator;
            /**
             * Null unless setBcId is called, since neither constructor touches it.
             */
            private String bcId;
            /**
             * A primitive, so an unset value is false, not absent.
             */
            private boolean bcDelete;
            private String appVersion;
            private String updateBy;

            /**
             * Copies only what RoadRecord supplies; see the note on objectId for the fields left
             * at their defaults. A null roadRecord throws NullPointerException on the first read.
             * Several targets are named differently from their sources, so match by the
             * assignment, not by the name.
             */
            public RoadParamDataBean() {
            }

            /**
             * Reads the record's fields directly rather than through getters, so the bean captures
             * their values at call time. Strings are immutable and the numbers are primitives, so
             * reassigning a record field afterwards does not change this bean.
             */
            public RoadParamDataBean(RoadRecord roadRecord) {
                // projectId is the only bookkeeping field taken from the record.
                this.projectId = roadRecord.projectId;
                // Example: a record with name "R1", horType 2 and verOffset 1.5 yields roadName
                // "R1", horType 2 and offset 1.5.
                this.roadName = roadRecord.name;
                this.horType = roadRecord.horType;
                this.prefix = roadRecord.prefix;
                // Like horType, copied without a check against any list of known positions.
                this.verPosition = roadRecord.verPosition;
                // Source name differs: verOffset lands in offset.
                this.offset = roadRecord.verOffset;
                // breakChainJson lands in breakChain; from here on the "Json" suffix is dropped.
                this.breakChain = roadRecord.breakChainJson;
                this.jdHor = roadRecord.jdHorJson;
                this.xyHor = roadRecord.xyHorJson;
                // ver takes verJson; the numeric verOffset went to offset above, so the vertical
                // data is split across a text field and a double.
                this.ver = roadRecord.verJson;
                this.plateSuperWiden = roadRecord.plateSuperWidenJson;
                this.scs = roadRecord.scsJson;
                // The "2" fields take the record's *Json2 counterparts and are independent of the
                // unnumbered ones.
                this.scs2 = roadRecord.scsJson2;
                this.scsMatching = roadRecord.scsMatchingJson;
                this.scsMatching2 = roadRecord.scsMatchingJson2;
                // tcs and tcs2 are copied separately; a record with only tcsJson2 set gives a null
                // tcs and a non-null tcs2.
                this.tcs = roadRecord.tcsJson;
                this.tcs2 = roadRecord.tcsJson2;
                this.tcsMatching = roadRecord.tcsMatchingJson;
                this.tcsMatching2 = roadRecord.tcsMatchingJson2;
                // Capitalisation differs: tcsRotateUpDownJson lands in tcsRotateUpdown.
                this.tcsRotateUpdown = roadRecord.tcsRotateUpDownJson;
                // tcsMiddleOffsetJson lands in middleOffset, losing the tcs prefix.
                this.middleOffset = roadRecord.tcsMiddleOffsetJson;
                // subwayCenterUpDownJson lands in centerUpDown, losing the subway prefix.
                this.centerUpDown = roadRecord.subwayCenterUpDownJson;
                // From here to the end the targets keep the source name minus its Json suffix,
                // with the 2 moved to the end where present.
                this.tcsFeaturePoint = roadRecord.tcsFeaturePointJson;
                this.tunnelEmbeddedPart = roadRecord.tunnelEmbeddedPartJson;
                this.subwayParameters = roadRecord.subwayParametersJson;
                this.tbmRefPoint = roadRecord.tbmRefPointJson;
                this.pierTemplate = roadRecord.pierTemplateJson;
                // pierTemplate2 takes pierTemplateJson2, just as bridge2 below takes bridgeJson2.
                this.pierTemplate2 = roadRecord.pierTemplateJson2;
                this.bridge = roadRecord.bridgeJson;
                // The last copy; controlPoints and the fields after it keep their defaults once
                // the constructor returns.
                this.bridge2 = roadRecord.bridgeJson2;
            }

            /**
             * After the RoadRecord constructor this returns null unless setObjectId has been
             * called since.
             */
            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            /**
             * Returns the name copied from the record, not a live view of it.
             */
            public String getRoadName() {
                return roadName;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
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

            public int getVerPosition() {
                return verPosition;
            }

            public void setVerPosition(int verPosition) {
                this.verPosition = verPosition;
            }

            /**
             * Returns the record's verOffset as copied; with the no-argument constructor this is
             * 0.0 until set.
             */
            public double getOffset() {
                return offset;
            }

            public void setOffset(double offset) {
                this.offset = offset;
            }

            public String getBreakChain() {
                return breakChain;
            }

            public void setBreakChain(String breakChain) {
                this.breakChain = breakChain;
            }

            public String getJdHor() {
                return jdHor;
            }

            public void setJdHor(String jdHor) {
                this.jdHor = jdHor;
            }

            public String getXyHor() {
                return xyHor;
            }

            public void setXyHor(String xyHor) {
                this.xyHor = xyHor;
            }

            /**
             * Returns the verJson text unchanged; nothing here parses it.
             */
            public String getVer() {
                return ver;
            }

            public void setVer(String ver) {
                this.ver = ver;
            }

            public String getPlateSuperWiden() {
                return plateSuperWiden;
            }

            public void setPlateSuperWiden(String plateSuperWiden) {
                this.plateSuperWiden = plateSuperWiden;
            }

            public String getScs() {
                return scs;
            }

            public void setScs(String scs) {
                this.scs = scs;
            }

            public String getScs2() {
                return scs2;
            }

            public void setScs2(String scs2) {
                this.scs2 = scs2;
            }

            public String getScsMatching() {
                return scsMatching;
            }

            public void setScsMatching(String scsMatching) {
                this.scsMatching = scsMatching;
            }

            public String getScsMatching2() {
                return scsMatching2;
            }

            public void setScsMatching2(String scsMatching2) {
                this.scsMatching2 = scsMatching2;
            }

            public String getTcs() {
                return tcs;
            }

            public void setTcs(String tcs) {
                this.tcs = tcs;
            }

            public String getTcs2() {
                return tcs2;
            }

            public void setTcs2(String tcs2) {
                this.tcs2 = tcs2;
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

            /**
             * Note the lower-case d in the accessor name, which differs from the record's
             * tcsRotateUpDownJson.
             */
            public String getTcsRotateUpdown() {
                return tcsRotateUpdown;
            }

            public void setTcsRotateUpdown(String tcsRotateUpdown) {
                this.tcsRotateUpdown = tcsRotateUpdown;
            }

            /**
             * Returns the text taken from tcsMiddleOffsetJson.
             */
            public String getMiddleOffset() {
                return middleOffset;
            }

            public void setMiddleOffset(String middleOffset) {
                this.middleOffset = middleOffset;
            }

            /**
             * Returns the text taken from subwayCenterUpDownJson.
             */
            public String getCenterUpDown() {
                return centerUpDown;
            }

            public void setCenterUpDown(String centerUpDown) {
                this.centerUpDown = centerUpDown;
            }

            public String getTcsFeaturePoint() {
                return tcsFeaturePoint;
            }

            public void setTcsFeaturePoint(String tcsFeaturePoint) {
                this.tcsFeaturePoint = tcsFeaturePoint;
            }

            public String getTunnelEmbeddedPart() {
                return tunnelEmbeddedPart;
            }

            public void setTunnelEmbeddedPart(String tunnelEmbeddedPart) {
                this.tunnelEmbeddedPart = tunnelEmbeddedPart;
            }

            public String getSubwayParameters() {
                return subwayParameters;
            }

            public void setSubwayParameters(String subwayParameters) {
                this.subwayParameters = subwayParameters;
            }

            public String getTbmRefPoint() {
                return tbmRefPoint;
            }

            public void setTbmRefPoint(String tbmRefPoint) {
                this.tbmRefPoint = tbmRefPoint;
            }

            public String getPierTemplate() {
                return pierTemplate;
            }

            public void setPierTemplate(String pierTemplate) {
                this.pierTemplate = pierTemplate;
            }

            public String getPierTemplate2() {
                return pierTemplate2;
            }

            public void setPierTemplate2(String pierTemplate2) {
                this.pierTemplate2 = pierTemplate2;
            }

            public String getBridge() {
                return bridge;
            }

            public void setBridge(String bridge) {
                this.bridge = bridge;
            }

            public String getBridge2() {
                return bridge2;
            }

            public void setBridge2(String bridge2) {
                this.bridge2 = bridge2;
            }

            /**
             * The only bookkeeping getter whose value can come from the RoadRecord constructor
             * rather than a setter.
             */
            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            /**
             * Null unless setControlPoints is called; the RoadRecord constructor leaves it unset.
             */
            public String getControlPoints() {
                return controlPoints;
            }

            public void setControlPoints(String controlPoints) {
                this.controlPoints = controlPoints;
            }

            /**
             * Returns the stored long as is; no unit conversion happens here.
             */
            public long getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public long getBcCreateTime() {
                return bcCreateTime;
            }

            public void setBcCreateTime(long bcCreateTime) {
                this.bcCreateTime = bcCreateTime;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getBcId() {
                return bcId;
            }

            public void setBcId(String bcId) {
                this.bcId = bcId;
            }

            /**
             * Uses the is prefix because the field is a boolean, so tools following the JavaBeans
             * naming rules see a property named bcDelete.
             */
            public boolean isBcDelete() {
                return bcDelete;
            }

            public void setBcDelete(boolean bcDelete) {
                this.bcDelete = bcDelete;
            }

            /**
             * Null unless setAppVersion is called; nothing here fills it from the running app.
             */
            public String getAppVersion() {
                return appVersion;
            }

            public void setAppVersion(String appVersion) {
                this.appVersion = appVersion;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            /**
             * Accepts any string, null included; the last call wins.
             */
            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }
        }
    }
}
