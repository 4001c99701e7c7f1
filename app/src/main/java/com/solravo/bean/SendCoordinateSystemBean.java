/*
 * Carries a coordinate system definition as plain data: SendCoordinateSystemBean pairs a uuid
 * string with a ParamsBean, and ParamsBean holds a type string and a paramData string. The nested
 * CoordinateSystemParamDataBean can only be built from a CoordinateSystem, and its constructor
 * copies each of its own fields from the matching member of that source. Nothing in these classes
 * turns a CoordinateSystemParamDataBean into paramData or back, so callers combine the pieces
 * themselves. The copy is a snapshot for primitives, strings and enums, while the two
 * two-dimensional grid shift arrays stay shared with the source object.
 */
package com.solravo.bean;

import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.DeformRefLatEnum;
import com.solravo.coordlib.enums.EllipsoidDeformEnum;
import com.solravo.coordlib.enums.EllipsoidEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.CoordinateSystem;

/**
 * Outer holder with no declared constructor, so Java supplies a public no-argument one and both
 * fields start as null until their setters are called.
 */
public class SendCoordinateSystemBean {

    /**
     * Stored exactly as given; no format, length or null check is applied anywhere in this class.
     */
    private String uuid;
    /**
     * Stays null until setParams is called, so readers of getParams must handle a missing value.
     */
    private ParamsBean params;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the held instance itself, so a change made through the returned ParamsBean is seen
     * by this bean as well.
     */
    public ParamsBean getParams() {
        return params;
    }

    /**
     * Replaces the reference; passing null clears it, and the previously held ParamsBean is not
     * altered.
     */
    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Static nested class, so it can be created without an outer SendCoordinateSystemBean; it
     * keeps type and paramData side by side but checks neither against the other.
     */
    public static class ParamsBean {

        /**
         * Free-form label; no code here restricts it to a set of values or links it to the shape
         * of paramData.
         */
        private String type;
        /**
         * Held as a single string; building it from a CoordinateSystemParamDataBean or parsing it
         * back happens outside these classes.
         */
        private String paramData;

        public String getParamData() {
            return paramData;
        }

        /**
         * Accepts any string, including null or empty, and stores it unchanged.
         */
        public void setParamData(String paramData) {
            this.paramData = paramData;
        }

        public String getType() {
            return type;
        }

        /**
         * Accepts any string, including null, with no validation against paramData.
         */
        public void setType(String type) {
            this.type = type;
        }

        /**
         * Flat copy of a CoordinateSystem. Its only constructor takes that source, so Java
         * generates no no-argument constructor, and any code that creates one must supply a
         * CoordinateSystem first.
         */
        public static class CoordinateSystemParamDataBean {

            /**
             * Filled through the source's getName() call rather than a direct field read, unlike
             * most of the values below.
             */
            private String name;
            /**
             * Exposed as isPreset() and setPreset(boolean); the setter's parameter name drops the
             * "is" prefix.
             */
            private boolean isPreset;
            /**
             * 大洲
             */
            private String continent;
            /**
             * 国家
             */
            private String country;
            /**
             * 是否为南半球
             */
            private boolean isSouth;
            /**
             * Plain int copied as-is; neither the constructor nor setUtmZone checks its range or
             * sign.
             */
            private int utmZone;
            /**
             * This and the following enum fields hold whatever constant the source had, including
             * null, and their setters accept null too.
             */
            private EllipsoidEnum ellipsoid;
            private EllipsoidDeformEnum ellipsoidDeform;
            private DeformRefLatEnum deformRefLat;
            private DatumEnum datum;
            private ProjectionEnum projection;
            private GridEnum grid;
            private HFittingEnum hFitting;
            /**
             * 中央经线
             */
            private double centLng;
            /**
             * 基准纬度
             */
            private double baseLat;
            /**
             * 尺度比例
             */
            private double projScl;
            /**
             * 东方向的假定偏移量
             */
            private double falseE;
            /**
             * 北方向的假定偏移量
             */
            private double falseN;
            /**
             * 地图高度
             */
            private double projAlt;
            /**
             * This and the four coordinates after it are copied by plain assignment, so they keep
             * whatever units and sign conventions the CoordinateSystem uses; no conversion happens
             * here.
             */
            private double averLat;
            private double lat1;
            private double long1;
            private double lat2;
            private double long2;
            /**
             * 标准平行线1
             */
            private double stdParallel1;
            /**
             * 标准平行线2
             */
            private double stdParallel2;
            /**
             * 方位角
             */
            private double bearing;
            /**
             * 斜轴方位角
             */
            private double azimuth;
            /**
             * 7参数转换参数
             */
            private double sevenDx;
            /**
             * Along with the other seven-prefixed values, copied one-for-one from the source
             * fields of the same name, with no derived value computed here.
             */
            private double sevenDy;
            private double sevenDz;
            private double sevenRx;
            private double sevenRy;
            private double sevenRz;
            private double sevenPpm;
            private double sevenPx;
            private double sevenPy;
            private double sevenPz;
            /**
             * 4参数转换参数
             */
            private double fourDx;
            /**
             * The four-prefixed values are copied one-for-one; a zero in any of them is stored as
             * zero, and no default is substituted.
             */
            private double fourDy;
            private double fourRot;
            private double fourScl;
            /**
             * 几何工具参数，转换参数
             */
            private double tgoBaseX;
            /**
             * The tgo-prefixed values are copied one-for-one from the source's fields of the same
             * name.
             */
            private double tgoBaseY;
            private double tgoDx;
            private double tgoDy;
            private double tgoRot;
            private double tgoScl;
            /**
             * 高程拟合工具参数，高度平差参数
             */
            private double hFitA0;
            /**
             * Each hFit coefficient is copied independently; none of them is recomputed from
             * another, so editing one through its setter leaves the rest unchanged.
             */
            private double hFitA1;
            private double hFitA2;
            private double hFitA3;
            private double hFitA4;
            private double hFitA5;
            private double hFitN;
            private double hFitE;
            private double hFitNorthOrigin;
            private double hFitEastOrigin;
            private double hFitNorthSlope;
            private double hFitEastSlope;
            private double hFitHdConstant;
            /**
             * 参数转换工具参数
             */
            private double correctN;
            /**
             * correctN, correctE and correctH are copied as three independent doubles.
             */
            private double correctE;
            private double correctH;
            /**
             * Copied flag with no effect inside this class; only callers that read it act on it.
             */
            private boolean useRtcm;
            /**
             * 变换椭球
             */
            private String targetEllipsoidName;
            /**
             * Copied together with targetEllipsoidRf and targetEllipsoidName; nothing here checks
             * that the three describe one consistent entry.
             */
            private double targetEllipsoidA;
            private double targetEllipsoidRf;

            /**
             * These two are public, and their false initializers run before the constructor body,
             * which then overwrites them with the source's values, so the initializers never
             * decide the final state of a constructed object.
             */
            public boolean horizontalShift1023 = false;
            public boolean verticalShift1023 = false;

            /**
             * The public fields from here to gridShifts1024 can be read or written directly as
             * well as through the getters and setters below; both paths reach the same storage.
             */
            public double latOriginOfGrids1023;
            public double lonOriginOfGrids1023;
            public double nsGridExtension1023;
            public double ewGridExtension1023;
            public double meanLatitudeOffset1023;
            public double meanLongitudeOffset1023;
            public double meanHeightOffset1023;
            /**
             * Holds the source's array reference, not a copy. If system.gridShifts1023 is a 2x2
             * array and a caller sets getGridShifts1023()[0][0] = 1.5, then
             * system.gridShifts1023[0][0] also reads 1.5.
             */
            public double[][] gridShifts1023;

            /**
             * No initializer, so these start as false and 0.0 by Java defaults, and the
             * constructor then replaces them with the source's values.
             */
            public boolean horizontalShift1024;
            public boolean verticalShift1024;
            public double northingOfOrigin1024;
            public double eastingOfOrigin1024;
            public double nsGridExtension1024;
            public double ewGridExtension1024;
            public double meanNorthingOffset1024;
            public double meanEastingOffset1024;
            public double meanHeightOffset1024;
            /**
             * Shares the source's array object in the same way as gridShifts1023, and may be null
             * if the source's is null.
             */
            public double [][] gridShifts1024;

            /**
             * Copies field by field in independent assignments, so their order carries no meaning.
             * A null system throws NullPointerException at the first call, system.getName().
             * Primitive values are snapshots: if system.centLng is 117.0 here and later becomes
             * 120.0, getCentLng() still returns 117.0.
             */
            public CoordinateSystemParamDataBean(CoordinateSystem system) {
                // name, ellipsoid, ellipsoidDeform and projection are read through the source's
                // getters, and every other value is read straight from its public fields.
                name = system.getName();
                isPreset = system.isPreset;
                continent = system.continent;
                country = system.country;
                isSouth = system.isSouth;
                utmZone = system.utmZone;
                ellipsoid = system.getEllipsoid();
                ellipsoidDeform = system.getEllipsoidDeform();
                deformRefLat = system.deformRefLat;
                datum = system.datum;
                projection = system.getProjection();
                grid = system.grid;
                hFitting = system.hFitting;
                centLng = system.centLng;
                baseLat = system.baseLat;
                projScl = system.projScl;
                falseE = system.falseE;
                falseN = system.falseN;
                projAlt = system.projAlt;
                averLat = system.averLat;
                lat1 = system.lat1;
                long1 = system.long1;
                lat2 = system.lat2;
                long2 = system.long2;
                stdParallel1 = system.stdParallel1;
                stdParallel2 = system.stdParallel2;
                bearing = system.bearing;
                azimuth = system.azimuth;
                sevenDx = system.sevenDx;
                sevenDy = system.sevenDy;
                sevenDz = system.sevenDz;
                sevenRx = system.sevenRx;
                sevenRy = system.sevenRy;
                sevenRz = system.sevenRz;
                sevenPpm = system.sevenPpm;
                sevenPx = system.sevenPx;
                sevenPy = system.sevenPy;
                sevenPz = system.sevenPz;
                fourDx = system.fourDx;
                fourDy = system.fourDy;
                fourRot = system.fourRot;
                fourScl = system.fourScl;
                tgoBaseX = system.tgoBaseX;
                tgoBaseY = system.tgoBaseY;
                tgoDx = system.tgoDx;
                tgoDy = system.tgoDy;
                tgoRot = system.tgoRot;
                tgoScl = system.tgoScl;
                hFitA0 = system.hFitA0;
                hFitA1 = system.hFitA1;
                hFitA2 = system.hFitA2;
                hFitA3 = system.hFitA3;
                hFitA4 = system.hFitA4;
                hFitA5 = system.hFitA5;
                hFitN = system.hFitN;
                hFitE = system.hFitE;
                hFitNorthOrigin = system.hFitNorthOrigin;
                hFitEastOrigin = system.hFitEastOrigin;
                hFitNorthSlope = system.hFitNorthSlope;
                hFitEastSlope = system.hFitEastSlope;
                hFitHdConstant = system.hFitHdConstant;
                correctN = system.correctN;
                correctE = system.correctE;
                correctH = system.correctH;
                useRtcm = system.useRtcm;
                targetEllipsoidName = system.targetEllipsoidName;
                targetEllipsoidA = system.targetEllipsoidA;
                targetEllipsoidRf = system.targetEllipsoidRf;

                // The 1023 group is copied as a block; the two flags arrive here after their field
                // initializers have already set them to false.
                horizontalShift1023 = system.horizontalShift1023;
                verticalShift1023 = system.verticalShift1023;
                latOriginOfGrids1023 = system.latOriginOfGrids1023;
                lonOriginOfGrids1023 = system.lonOriginOfGrids1023;
                nsGridExtension1023 = system.nsGridExtension1023;
                ewGridExtension1023 = system.ewGridExtension1023;
                meanLatitudeOffset1023 = system.meanLatitudeOffset1023;
                meanLongitudeOffset1023 = system.meanLongitudeOffset1023;
                meanHeightOffset1023 = system.meanHeightOffset1023;
                // Reference assignment: the bean and the CoordinateSystem now point at one array,
                // so changing an element through either one changes what both see.
                gridShifts1023 = system.gridShifts1023;

                // The 1024 group is copied the same way as the 1023 group, with its array shared
                // rather than cloned.
                horizontalShift1024 = system.horizontalShift1024;
                verticalShift1024 = system.verticalShift1024;
                northingOfOrigin1024 = system.northingOfOrigin1024;
                eastingOfOrigin1024 = system.eastingOfOrigin1024;
                nsGridExtension1024 = system.nsGridExtension1024;
                ewGridExtension1024 = system.ewGridExtension1024;
                meanNorthingOffset1024 = system.meanNorthingOffset1024;
                meanEastingOffset1024 = system.meanEastingOffset1024;
                meanHeightOffset1024 = system.meanHeightOffset1024;
                gridShifts1024 = system.gridShifts1024;
            }

            /**
             * Returns the value taken from system.getName() unless setName has replaced it.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Boolean accessor that follows the "is" naming style; it reads the same field that
             * setPreset writes.
             */
            public boolean isPreset() {
                return isPreset;
            }

            /**
             * Only this bean changes; the CoordinateSystem it was built from keeps its own
             * isPreset value.
             */
            public void setPreset(boolean preset) {
                isPreset = preset;
            }

            public String getContinent() {
                return continent;
            }

            public void setContinent(String continent) {
                this.continent = continent;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            /**
             * Returns the copied hemisphere flag; nothing in the class ties it to utmZone or to
             * any latitude value.
             */
            public boolean isSouth() {
                return isSouth;
            }

            /**
             * Its parameter is named south while the field is isSouth; both refer to the same
             * flag.
             */
            public void setSouth(boolean south) {
                isSouth = south;
            }

            /**
             * Returns the stored int unchanged; if the source had 50, this returns 50 until
             * setUtmZone changes it.
             */
            public int getUtmZone() {
                return utmZone;
            }

            /**
             * Any int is accepted, zero and negative values included.
             */
            public void setUtmZone(int utmZone) {
                this.utmZone = utmZone;
            }

            /**
             * May return null if the source had no ellipsoid or setEllipsoid(null) was called.
             */
            public EllipsoidEnum getEllipsoid() {
                return ellipsoid;
            }

            /**
             * Replaces only this bean's enum reference; the CoordinateSystem is not touched.
             */
            public void setEllipsoid(EllipsoidEnum ellipsoid) {
                this.ellipsoid = ellipsoid;
            }

            public EllipsoidDeformEnum getEllipsoidDeform() {
                return ellipsoidDeform;
            }

            public void setEllipsoidDeform(EllipsoidDeformEnum ellipsoidDeform) {
                this.ellipsoidDeform = ellipsoidDeform;
            }

            public DeformRefLatEnum getDeformRefLat() {
                return deformRefLat;
            }

            public void setDeformRefLat(DeformRefLatEnum deformRefLat) {
                this.deformRefLat = deformRefLat;
            }

            public DatumEnum getDatum() {
                return datum;
            }

            public void setDatum(DatumEnum datum) {
                this.datum = datum;
            }

            public ProjectionEnum getProjection() {
                return projection;
            }

            public void setProjection(ProjectionEnum projection) {
                this.projection = projection;
            }

            public GridEnum getGrid() {
                return grid;
            }

            public void setGrid(GridEnum grid) {
                this.grid = grid;
            }

            /**
             * Accessor names keep the field's lowercase h after get and set, so they read
             * gethFitting and sethFitting.
             */
            public HFittingEnum gethFitting() {
                return hFitting;
            }

            public void sethFitting(HFittingEnum hFitting) {
                this.hFitting = hFitting;
            }

            /**
             * Returns the value copied at construction or the value from the last setCentLng call,
             * whichever came later.
             */
            public double getCentLng() {
                return centLng;
            }

            /**
             * Stored as given, with no normalisation of range or sign.
             */
            public void setCentLng(double centLng) {
                this.centLng = centLng;
            }

            public double getBaseLat() {
                return baseLat;
            }

            public void setBaseLat(double baseLat) {
                this.baseLat = baseLat;
            }

            /**
             * Returns the stored value as is; a source value of 0.0 comes back as 0.0 and is not
             * replaced by a default.
             */
            public double getProjScl() {
                return projScl;
            }

            public void setProjScl(double projScl) {
                this.projScl = projScl;
            }

            public double getFalseE() {
                return falseE;
            }

            public void setFalseE(double falseE) {
                this.falseE = falseE;
            }

            public double getFalseN() {
                return falseN;
            }

            public void setFalseN(double falseN) {
                this.falseN = falseN;
            }

            /**
             * Plain stored double, copied from system.projAlt and returned unchanged.
             */
            public double getProjAlt() {
                return projAlt;
            }

            public void setProjAlt(double projAlt) {
                this.projAlt = projAlt;
            }

            public double getAverLat() {
                return averLat;
            }

            public void setAverLat(double averLat) {
                this.averLat = averLat;
            }

            public double getLat1() {
                return lat1;
            }

            public void setLat1(double lat1) {
                this.lat1 = lat1;
            }

            public double getLong1() {
                return long1;
            }

            public void setLong1(double long1) {
                this.long1 = long1;
            }

            public double getLat2() {
                return lat2;
            }

            public void setLat2(double lat2) {
                this.lat2 = lat2;
            }

            public double getLong2() {
                return long2;
            }

            public void setLong2(double long2) {
                this.long2 = long2;
            }

            /**
             * stdParallel1 and stdParallel2 are stored separately; nothing requires or checks any
             * ordering between them.
             */
            public double getStdParallel1() {
                return stdParallel1;
            }

            public void setStdParallel1(double stdParallel1) {
                this.stdParallel1 = stdParallel1;
            }

            public double getStdParallel2() {
                return stdParallel2;
            }

            public void setStdParallel2(double stdParallel2) {
                this.stdParallel2 = stdParallel2;
            }

            public double getBearing() {
                return bearing;
            }

            public void setBearing(double bearing) {
                this.bearing = bearing;
            }

            public double getAzimuth() {
                return azimuth;
            }

            public void setAzimuth(double azimuth) {
                this.azimuth = azimuth;
            }

            /**
             * The seven-prefixed accessors from here down to setSevenPz each read or write a
             * single field, and no setter recomputes any other seven-prefixed value.
             */
            public double getSevenDx() {
                return sevenDx;
            }

            public void setSevenDx(double sevenDx) {
                this.sevenDx = sevenDx;
            }

            public double getSevenDy() {
                return sevenDy;
            }

            public void setSevenDy(double sevenDy) {
                this.sevenDy = sevenDy;
            }

            public double getSevenDz() {
                return sevenDz;
            }

            public void setSevenDz(double sevenDz) {
                this.sevenDz = sevenDz;
            }

            public double getSevenRx() {
                return sevenRx;
            }

            public void setSevenRx(double sevenRx) {
                this.sevenRx = sevenRx;
            }

            public double getSevenRy() {
                return sevenRy;
            }

            public void setSevenRy(double sevenRy) {
                this.sevenRy = sevenRy;
            }

            public double getSevenRz() {
                return sevenRz;
            }

            public void setSevenRz(double sevenRz) {
                this.sevenRz = sevenRz;
            }

            /**
             * Returned exactly as copied; no scaling is applied on the way in or out.
             */
            public double getSevenPpm() {
                return sevenPpm;
            }

            public void setSevenPpm(double sevenPpm) {
                this.sevenPpm = sevenPpm;
            }

            public double getSevenPx() {
                return sevenPx;
            }

            public void setSevenPx(double sevenPx) {
                this.sevenPx = sevenPx;
            }

            public double getSevenPy() {
                return sevenPy;
            }

            public void setSevenPy(double sevenPy) {
                this.sevenPy = sevenPy;
            }

            public double getSevenPz() {
                return sevenPz;
            }

            public void setSevenPz(double sevenPz) {
                this.sevenPz = sevenPz;
            }

            /**
             * The four-prefixed accessors each touch one field only, so changing fourRot, for
             * example, leaves fourDx, fourDy and fourScl unchanged.
             */
            public double getFourDx() {
                return fourDx;
            }

            public void setFourDx(double fourDx) {
                this.fourDx = fourDx;
            }

            public double getFourDy() {
                return fourDy;
            }

            public void setFourDy(double fourDy) {
                this.fourDy = fourDy;
            }

            public double getFourRot() {
                return fourRot;
            }

            public void setFourRot(double fourRot) {
                this.fourRot = fourRot;
            }

            public double getFourScl() {
                return fourScl;
            }

            public void setFourScl(double fourScl) {
                this.fourScl = fourScl;
            }

            /**
             * The tgo-prefixed accessors read and write one field each, with no derived value kept
             * in step.
             */
            public double getTgoBaseX() {
                return tgoBaseX;
            }

            public void setTgoBaseX(double tgoBaseX) {
                this.tgoBaseX = tgoBaseX;
            }

            public double getTgoBaseY() {
                return tgoBaseY;
            }

            public void setTgoBaseY(double tgoBaseY) {
                this.tgoBaseY = tgoBaseY;
            }

            public double getTgoDx() {
                return tgoDx;
            }

            public void setTgoDx(double tgoDx) {
                this.tgoDx = tgoDx;
            }

            public double getTgoDy() {
                return tgoDy;
            }

            public void setTgoDy(double tgoDy) {
                this.tgoDy = tgoDy;
            }

            public double getTgoRot() {
                return tgoRot;
            }

            public void setTgoRot(double tgoRot) {
                this.tgoRot = tgoRot;
            }

            public double getTgoScl() {
                return tgoScl;
            }

            public void setTgoScl(double tgoScl) {
                this.tgoScl = tgoScl;
            }

            /**
             * The hFit accessors keep the field's lowercase h after get and set, and each one
             * returns its stored coefficient unchanged.
             */
            public double gethFitA0() {
                return hFitA0;
            }

            public void sethFitA0(double hFitA0) {
                this.hFitA0 = hFitA0;
            }

            public double gethFitA1() {
                return hFitA1;
            }

            public void sethFitA1(double hFitA1) {
                this.hFitA1 = hFitA1;
            }

            public double gethFitA2() {
                return hFitA2;
            }

            public void sethFitA2(double hFitA2) {
                this.hFitA2 = hFitA2;
            }

            public double gethFitA3() {
                return hFitA3;
            }

            public void sethFitA3(double hFitA3) {
                this.hFitA3 = hFitA3;
            }

            public double gethFitA4() {
                return hFitA4;
            }

            public void sethFitA4(double hFitA4) {
                this.hFitA4 = hFitA4;
            }

            public double gethFitA5() {
                return hFitA5;
            }

            public void sethFitA5(double hFitA5) {
                this.hFitA5 = hFitA5;
            }

            /**
             * hFitN and hFitE are separate stored values, not computed from the origin or slope
             * fields.
             */
            public double gethFitN() {
                return hFitN;
            }

            public void sethFitN(double hFitN) {
                this.hFitN = hFitN;
            }

            public double gethFitE() {
                return hFitE;
            }

            public void sethFitE(double hFitE) {
                this.hFitE = hFitE;
            }

            public double gethFitNorthOrigin() {
                return hFitNorthOrigin;
            }

            public void sethFitNorthOrigin(double hFitNorthOrigin) {
                this.hFitNorthOrigin = hFitNorthOrigin;
            }

            public double gethFitEastOrigin() {
                return hFitEastOrigin;
            }

            public void sethFitEastOrigin(double hFitEastOrigin) {
                this.hFitEastOrigin = hFitEastOrigin;
            }

            public double gethFitNorthSlope() {
                return hFitNorthSlope;
            }

            public void sethFitNorthSlope(double hFitNorthSlope) {
                this.hFitNorthSlope = hFitNorthSlope;
            }

            public double gethFitEastSlope() {
                return hFitEastSlope;
            }

            public void sethFitEastSlope(double hFitEastSlope) {
                this.hFitEastSlope = hFitEastSlope;
            }

            public double gethFitHdConstant() {
                return hFitHdConstant;
            }

            public void sethFitHdConstant(double hFitHdConstant) {
                this.hFitHdConstant = hFitHdConstant;
            }

            /**
             * correctN, correctE and correctH each read their own field with no combining step.
             */
            public double getCorrectN() {
                return correctN;
            }

            public void setCorrectN(double correctN) {
                this.correctN = correctN;
            }

            public double getCorrectE() {
                return correctE;
            }

            public void setCorrectE(double correctE) {
                this.correctE = correctE;
            }

            public double getCorrectH() {
                return correctH;
            }

            public void setCorrectH(double correctH) {
                this.correctH = correctH;
            }

            /**
             * Returns the copied flag; nothing inside this class changes behaviour based on it.
             */
            public boolean isUseRtcm() {
                return useRtcm;
            }

            public void setUseRtcm(boolean useRtcm) {
                this.useRtcm = useRtcm;
            }

            /**
             * May be null if the source had no name; it is returned without any lookup against the
             * other two target values.
             */
            public String getTargetEllipsoidName() {
                return targetEllipsoidName;
            }

            public void setTargetEllipsoidName(String targetEllipsoidName) {
                this.targetEllipsoidName = targetEllipsoidName;
            }

            public double getTargetEllipsoidA() {
                return targetEllipsoidA;
            }

            public void setTargetEllipsoidA(double targetEllipsoidA) {
                this.targetEllipsoidA = targetEllipsoidA;
            }

            public double getTargetEllipsoidRf() {
                return targetEllipsoidRf;
            }

            public void setTargetEllipsoidRf(double targetEllipsoidRf) {
                this.targetEllipsoidRf = targetEllipsoidRf;
            }

            /**
             * Reads the same public field that callers can also access directly as
             * horizontalShift1023.
             */
            public boolean isHorizontalShift1023() {
                return horizontalShift1023;
            }

            /**
             * Equivalent to assigning the public field horizontalShift1023 directly.
             */
            public void setHorizontalShift1023(boolean horizontalShift1023) {
                this.horizontalShift1023 = horizontalShift1023;
            }

            public boolean isVerticalShift1023() {
                return verticalShift1023;
            }

            public void setVerticalShift1023(boolean verticalShift1023) {
                this.verticalShift1023 = verticalShift1023;
            }

            /**
             * This accessor and those that follow for the 1023 group wrap public fields, so direct
             * field writes and setter calls can be mixed freely.
             */
            public double getLatOriginOfGrids1023() {
                return latOriginOfGrids1023;
            }

            public void setLatOriginOfGrids1023(double latOriginOfGrids1023) {
                this.latOriginOfGrids1023 = latOriginOfGrids1023;
            }

            public double getLonOriginOfGrids1023() {
                return lonOriginOfGrids1023;
            }

            public void setLonOriginOfGrids1023(double lonOriginOfGrids1023) {
                this.lonOriginOfGrids1023 = lonOriginOfGrids1023;
            }

            public double getNsGridExtension1023() {
                return nsGridExtension1023;
            }

            public void setNsGridExtension1023(double nsGridExtension1023) {
                this.nsGridExtension1023 = nsGridExtension1023;
            }

            public double getEwGridExtension1023() {
                return ewGridExtension1023;
            }

            public void setEwGridExtension1023(double ewGridExtension1023) {
                this.ewGridExtension1023 = ewGridExtension1023;
            }

            public double getMeanLatitudeOffset1023() {
                return meanLatitudeOffset1023;
            }

            public void setMeanLatitudeOffset1023(double meanLatitudeOffset1023) {
                this.meanLatitudeOffset1023 = meanLatitudeOffset1023;
            }

            public double getMeanLongitudeOffset1023() {
                return meanLongitudeOffset1023;
            }

            public void setMeanLongitudeOffset1023(double meanLongitudeOffset1023) {
                this.meanLongitudeOffset1023 = meanLongitudeOffset1023;
            }

            public double getMeanHeightOffset1023() {
                return meanHeightOffset1023;
            }

            public void setMeanHeightOffset1023(double meanHeightOffset1023) {
                this.meanHeightOffset1023 = meanHeightOffset1023;
            }

            /**
             * Returns the stored array itself, which after construction is the same object the
             * CoordinateSystem holds, so edits made through the result are visible in both.
             */
            public double[][] getGridShifts1023() {
                return gridShifts1023;
            }

            /**
             * After this call the bean stops sharing with the source: the CoordinateSystem keeps
             * the old array, and this bean holds the new reference, null included.
             */
            public void setGridShifts1023(double[][] gridShifts1023) {
                this.gridShifts1023 = gridShifts1023;
            }

            /**
             * Reads the same field that direct access to horizontalShift1024 reaches.
             */
            public boolean isHorizontalShift1024() {
                return horizontalShift1024;
            }

            public void setHorizontalShift1024(boolean horizontalShift1024) {
                this.horizontalShift1024 = horizontalShift1024;
            }

            public boolean isVerticalShift1024() {
                return verticalShift1024;
            }

            public void setVerticalShift1024(boolean verticalShift1024) {
                this.verticalShift1024 = verticalShift1024;
            }

            /**
             * This accessor and the others for the 1024 group wrap public fields in the same way
             * as the 1023 group.
             */
            public double getNorthingOfOrigin1024() {
                return northingOfOrigin1024;
            }

            public void setNorthingOfOrigin1024(double northingOfOrigin1024) {
                this.northingOfOrigin1024 = northingOfOrigin1024;
            }

            public double getEastingOfOrigin1024() {
                return eastingOfOrigin1024;
            }

            public void setEastingOfOrigin1024(double eastingOfOrigin1024) {
                this.eastingOfOrigin1024 = eastingOfOrigin1024;
            }

            public double getNsGridExtension1024() {
                return nsGridExtension1024;
            }

            public void setNsGridExtension1024(double nsGridExtension1024) {
                this.nsGridExtension1024 = nsGridExtension1024;
            }

            public double getEwGridExtension1024() {
                return ewGridExtension1024;
            }

            public void setEwGridExtension1024(double ewGridExtension1024) {
                this.ewGridExtension1024 = ewGridExtension1024;
            }

            public double getMeanNorthingOffset1024() {
                return meanNorthingOffset1024;
            }

            public void setMeanNorthingOffset1024(double meanNorthingOffset1024) {
                this.meanNorthingOffset1024 = meanNorthingOffset1024;
            }

            public double getMeanEastingOffset1024() {
                return meanEastingOffset1024;
            }

            public void setMeanEastingOffset1024(double meanEastingOffset1024) {
                this.meanEastingOffset1024 = meanEastingOffset1024;
            }

            public double getMeanHeightOffset1024() {
                return meanHeightOffset1024;
            }

            public void setMeanHeightOffset1024(double meanHeightOffset1024) {
                this.meanHeightOffset1024 = meanHeightOffset1024;
            }

            /**
             * Returns the shared array itself rather than a copy, so element edits also reach the
             * source CoordinateSystem until setGridShifts1024 replaces the reference.
             */
            public double[][] getGridShifts1024() {
                return gridShifts1024;
            }

            /**
             * Replaces only this bean's reference; the array previously shared with the source is
             * left unchanged and stays held by the CoordinateSystem.
             */
            public void setGridShifts1024(double[][] gridShifts1024) {
                this.gridShifts1024 = gridShifts1024;
            }
        }
    }
}
