/*
 * Holds a coordinate system definition as plain data and turns it into a coordlib
 * CoordinateSystem. The outer class keeps a type string and a raw paramData string. The nested
 * CoordinateSystemParamDataBean holds projection, datum transform, height fitting, correction and
 * grid shift parameters as separate fields. Once that bean is filled, the static
 * getCoordinateSystem copies every one of its fields into a new CoordinateSystem and returns it,
 * with no checks, defaults or conversions. The two grid shift arrays end up shared by reference
 * between the bean and the result.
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
 * Outer holder for the two fields. getCoordinateSystem reads neither type nor paramData; it works
 * only from the CoordinateSystemParamDataBean passed to it.
 */
public class AcceptCoordinateSystemBean {
    /**
     * Private and reached only through getType and setType. It is null on a new instance until
     * setType is called, and nothing in this class checks or interprets its value.
     */
    private String type;
    /**
     * Public and without accessors, so callers read and write it directly. It stays null until
     * assigned, and nothing in this class parses it or turns it into a
     * CoordinateSystemParamDataBean.
     */
    public String paramData;

    /**
     * Returns whatever setType last stored, including null, and null on a new object because the
     * constructor assigns nothing.
     */
    public String getType() {
        return type;
    }

    /**
     * Stores the value as given, with no trimming, check or null guard.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Does nothing, so type and paramData start as null. Declaring it keeps a public no-argument
     * constructor on the class alongside the other members.
     */
    public AcceptCoordinateSystemBean() {
    }


    /**
     * Static, so instances are created without an outer object. Unset fields keep Java's defaults:
     * doubles 0.0, utmZone 0, booleans false, and strings, enums and arrays null.
     * getCoordinateSystem copies them without defaulting, so an unset field reaches the
     * CoordinateSystem as that zero or null. For example, a bean that never calls setProjScl hands
     * over projScl 0.0.
     */
    public static class CoordinateSystemParamDataBean {

        /**
         * 名称
         */
        private String name;
        /**
         * 是否是预设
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
         * 是否是南半球
         */
        private boolean isSouth;
        /**
         * utm带号
         */
        private int utmZone;
        /**
         * 椭球体
         */
        private EllipsoidEnum ellipsoid;

        /**
         * 椭球体变形
         */
        private EllipsoidDeformEnum ellipsoidDeform;
        /**
         * 变形参考纬度
         */
        private DeformRefLatEnum deformRefLat;


        /**
         * 基准面
         */
        private DatumEnum datum;
        /**
         * 投影方式
         */
        private ProjectionEnum projection;

        /**
         * grid值
         */
        private GridEnum grid;

        /**
         * 高程拟合
         */
        private HFittingEnum hFitting;

        /**
         * 中央经线(L0)
         */
        private double centLng;

        //基点纬度
        private double baseLat;

        /**
         *  投影缩放比例
         */
        private double projScl;

        /**
         * 东偏移
         */
        private double falseE;


        /**
         * 北偏移
         */
        private double falseN;

        /**
         * 椭球面上的高程
         */
        private double projAlt;

        /**
         * 平均纬度
         */
        private double averLat;

        /**
         * 第一纬度
         */
        private double lat1;


        /**
         * 第一经度
         */
        private double long1;

        /**
         * 第二纬度
         */
        private double lat2;

        /**
         * 第二经度
         */
        private double long2;

        /**
         * 标准纬线1
         */
        private double stdParallel1;


        /**
         * 标准纬线2
         */
        private double stdParallel2;

        /**
         * 方位角
         */
        private double bearing;

        /**
         * 方位角
         */
        private double azimuth;


        /**
         * 沿X轴平移
         */
        private double sevenDx;

        /**
         * 沿y轴平移
         */
        private double sevenDy;


        /**
         * 沿z轴的平移
         */
        private double sevenDz;

        /**
         * 绕 X 轴旋转
         */
        private double sevenRx;
        /**
         * 绕 y 轴旋转
         */
        private double sevenRy;
        /**
         * 绕 z 轴旋转
         */
        private double sevenRz;

        /**
         * 尺度变化
         */
        private double sevenPpm;


        /**
         * 基准中心的 X 坐标
         */
        private double sevenPx;


        /**
         * 基准中心的 y 坐标
         */
        private double sevenPy;

        /**
         * z 轴方向上的基准中心
         */
        private double sevenPz;


        /**
         * fourDx, fourDy, fourRot and fourScl are copied together into the same-named
         * CoordinateSystem fields. This class does no arithmetic on them and does not tie them to
         * the seven-value group.
         */
        private double fourDx;


        private double fourDy;

        private double fourRot;

        private double fourScl;


        /**
         * The six tgo values (tgoBaseX, tgoBaseY, tgoDx, tgoDy, tgoRot, tgoScl) are stored and
         * copied as one group. Their meaning is whatever CoordinateSystem gives its same-named
         * fields, because nothing here computes with them.
         */
        private double tgoBaseX;


        private double tgoBaseY;

        private double tgoDx;


        private double tgoDy;


        private double tgoRot;

        private double tgoScl;

        /**
         * 高程拟合参数 a0
         */
        private double hFitA0;

        /**
         * 高程拟合参数 a1
         */
        private double hFitA1;

        /**
         * 高程拟合参数 a2
         */
        private double hFitA2;


        /**
         * 高程拟合参数 a3
         */
        private double hFitA3;


        /**
         * 高程拟合参数 a4
         */
        private double hFitA4;

        /**
         * 高程拟合参数 a5
         */
        private double hFitA5;

        /**
         * hFitN through hFitHdConstant form a second set of height fitting values next to hFitA0
         * to hFitA5. All thirteen are copied whatever hFitting holds, so the set that is not in
         * use still travels with the result.
         */
        private double hFitN;

        private double hFitE;

        private double hFitNorthOrigin;


        private double hFitEastOrigin;

        private double hFitNorthSlope;


        private double hFitEastSlope;


        private double hFitHdConstant;


        /**
         * correctN, correctE and correctH are passed through unchanged. A bean that never sets
         * them hands 0.0 for each to the CoordinateSystem.
         */
        private double correctN;


        private double correctE;

        private double correctH;

        /**
         * 是否使用RTCM
         */
        private boolean useRtcm;


        /**
         * 目标椭球体的名字
         */
        private String targetEllipsoidName;

        /**
         * 目标椭球体的长轴
         */
        private double targetEllipsoidA;

        /**
         * 目标椭球体的扁率
         */
        private double targetEllipsoidRf;


        /**
         * 是否是1023水平偏移
         */
        public boolean horizontalShift1023 = false;

        /**
         * 是否是1023垂直偏移
         */
        public boolean verticalShift1023 = false;

        /**
         * This field and the other 1023 and 1024 fields are public and also have getters and
         * setters. Assigning directly has the same effect as the setter, because each setter only
         * stores its argument.
         */
        public double latOriginOfGrids1023;

        public double lonOriginOfGrids1023;

        public double nsGridExtension1023;

        public double ewGridExtension1023;

        public double meanLatitudeOffset1023;

        public double meanLongitudeOffset1023;

        public double meanHeightOffset1023;

        /**
         * Null until set. The setter stores the caller's array itself, not a copy, and
         * getCoordinateSystem passes that same reference on. Edits to its rows made through any
         * holder are therefore seen by all of them.
         */
        public double[][] gridShifts1023;

        /**
         * Starts false like horizontalShift1023. That field has an explicit false initializer and
         * this one has none, but false is Java's default for boolean fields anyway.
         */
        public boolean horizontalShift1024;

        public boolean verticalShift1024;

        /**
         * The 1024 group describes its origin and mean offsets in northings and eastings, where
         * the 1023 group uses latitude and longitude. Each value is copied to the CoordinateSystem
         * field with the same name.
         */
        public double northingOfOrigin1024;

        public double eastingOfOrigin1024;

        public double nsGridExtension1024;

        public double ewGridExtension1024;

        public double meanNorthingOffset1024;

        public double meanEastingOffset1024;

        public double meanHeightOffset1024;

        /**
         * Stored and handed on by reference, in the same way as gridShifts1023. Nothing here
         * compares its size with nsGridExtension1024 or ewGridExtension1024.
         */
        public double[][] gridShifts1024;


        /**
         * getCoordinateSystem passes this name on through CoordinateSystem.setName, not by
         * assigning the field directly.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The field isPreset is read by isPreset() and written by setPreset(), so the setter drops
         * the is prefix. isSouth follows the same pattern with isSouth() and setSouth().
         */
        public boolean isPreset() {
            return isPreset;
        }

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

        public boolean isSouth() {
            return isSouth;
        }

        public void setSouth(boolean south) {
            isSouth = south;
        }

        /**
         * utmZone is an int with no range check here. An unset zone is 0, and that 0 is copied as
         * is.
         */
        public int getUtmZone() {
            return utmZone;
        }

        public void setUtmZone(int utmZone) {
            this.utmZone = utmZone;
        }

        /**
         * The seven enum-valued fields are ellipsoid, ellipsoidDeform, deformRefLat, datum,
         * projection, grid and hFitting. Each is null until set and is passed on as the same
         * constant.
         */
        public EllipsoidEnum getEllipsoid() {
            return ellipsoid;
        }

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
         * These accessor names keep the field's lowercase h directly after get or set, as in
         * gethFitting and sethFitting. The hFitA0 to hFitA5 and other hFit accessors below use the
         * same form.
         */
        public HFittingEnum gethFitting() {
            return hFitting;
        }

        public void sethFitting(HFittingEnum hFitting) {
            this.hFitting = hFitting;
        }

        /**
         * centLng, baseLat and the other latitude and longitude fields are plain doubles with no
         * range or unit check here. Whatever value is stored is copied to the result unchanged.
         */
        public double getCentLng() {
            return centLng;
        }

        public void setCentLng(double centLng) {
            this.centLng = centLng;
        }

        public double getBaseLat() {
            return baseLat;
        }

        public void setBaseLat(double baseLat) {
            this.baseLat = baseLat;
        }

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

        /**
         * bearing and azimuth are two independent fields, each copied to its own CoordinateSystem
         * field. Setting one leaves the other as it was.
         */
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
         * The ten seven-parameter values are three shifts, three rotations, a ppm scale term and
         * three centre coordinates. They are stored and copied independently, and this class never
         * combines them into a transform.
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
         * useRtcm is a plain flag copied to the result. Nothing in this class turns other fields
         * on or off according to it.
         */
        public boolean isUseRtcm() {
            return useRtcm;
        }

        public void setUseRtcm(boolean useRtcm) {
            this.useRtcm = useRtcm;
        }

        /**
         * targetEllipsoidName, targetEllipsoidA and targetEllipsoidRf are three independent
         * values. The name is not matched against the A and Rf numbers, and none of them is
         * checked against the ellipsoid enum.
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

        public boolean isHorizontalShift1023() {
            return horizontalShift1023;
        }

        public void setHorizontalShift1023(boolean horizontalShift1023) {
            this.horizontalShift1023 = horizontalShift1023;
        }

        public boolean isVerticalShift1023() {
            return verticalShift1023;
        }

        public void setVerticalShift1023(boolean verticalShift1023) {
            this.verticalShift1023 = verticalShift1023;
        }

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
         * Returns the stored array itself, so a caller that changes an element also changes the
         * bean's grid and any CoordinateSystem built from it.
         */
        public double[][] getGridShifts1023() {
            return gridShifts1023;
        }

        public void setGridShifts1023(double[][] gridShifts1023) {
            this.gridShifts1023 = gridShifts1023;
        }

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
         * Returns the stored reference in the same way as getGridShifts1023, so edits through the
         * returned array reach every holder.
         */
        public double[][] getGridShifts1024() {
            return gridShifts1024;
        }

        public void setGridShifts1024(double[][] gridShifts1024) {
            this.gridShifts1024 = gridShifts1024;
        }
    }


    /**
     * Builds a fresh CoordinateSystem on each call. It reads the bean's private fields directly,
     * which Java allows because the bean class is nested in this one. A null argument throws
     * NullPointerException at the first getName call, before anything else happens.
     */
    public static CoordinateSystem getCoordinateSystem(CoordinateSystemParamDataBean coordSystemBean) {
        CoordinateSystem coordinateSystems = new CoordinateSystem();
        // Name, ellipsoid, ellipsoidDeform and projection go through CoordinateSystem setters, and
        // every other value is assigned straight to a field. Anything those four setters do beyond
        // storing applies only to them.
        coordinateSystems.setName(coordSystemBean.getName());
        coordinateSystems.isPreset = coordSystemBean.isPreset;
        coordinateSystems.continent = coordSystemBean.continent;
        coordinateSystems.country = coordSystemBean.country;
        coordinateSystems.isSouth = coordSystemBean.isSouth;
        coordinateSystems.utmZone = coordSystemBean.utmZone;
        coordinateSystems.setEllipsoid(coordSystemBean.getEllipsoid());
        coordinateSystems.setEllipsoidDeform(coordSystemBean.getEllipsoidDeform());

        coordinateSystems.deformRefLat = coordSystemBean.deformRefLat;

        coordinateSystems.datum = coordSystemBean.datum;
        coordinateSystems.setProjection(coordSystemBean.getProjection());

        coordinateSystems.grid = coordSystemBean.grid;
        coordinateSystems.hFitting = coordSystemBean.hFitting;

        // Projection values are copied exactly. For example, a bean with projScl 0.9996 and falseE
        // 500000 yields a CoordinateSystem with those same two numbers, while an unset falseN
        // arrives as 0.0.
        coordinateSystems.centLng = coordSystemBean.centLng;
        coordinateSystems.baseLat = coordSystemBean.baseLat;
        coordinateSystems.projScl = coordSystemBean.projScl;
        coordinateSystems.falseE = coordSystemBean.falseE;
        coordinateSystems.falseN = coordSystemBean.falseN;
        coordinateSystems.projAlt = coordSystemBean.projAlt;
        coordinateSystems.averLat = coordSystemBean.averLat;
        coordinateSystems.lat1 = coordSystemBean.lat1;
        coordinateSystems.long1 = coordSystemBean.long1;
        coordinateSystems.lat2 = coordSystemBean.lat2;
        coordinateSystems.long2 = coordSystemBean.long2;
        coordinateSystems.stdParallel1 = coordSystemBean.stdParallel1;
        coordinateSystems.stdParallel2 = coordSystemBean.stdParallel2;
        coordinateSystems.bearing = coordSystemBean.bearing;
        coordinateSystems.azimuth = coordSystemBean.azimuth;


        // All ten seven-parameter values are copied whether or not the selected datum or
        // projection uses them.
        coordinateSystems.sevenDx = coordSystemBean.sevenDx;
        coordinateSystems.sevenDy = coordSystemBean.sevenDy;
        coordinateSystems.sevenDz = coordSystemBean.sevenDz;
        coordinateSystems.sevenRx = coordSystemBean.sevenRx;
        coordinateSystems.sevenRy = coordSystemBean.sevenRy;
        coordinateSystems.sevenRz = coordSystemBean.sevenRz;
        coordinateSystems.sevenPpm = coordSystemBean.sevenPpm;
        coordinateSystems.sevenPx = coordSystemBean.sevenPx;
        coordinateSystems.sevenPy = coordSystemBean.sevenPy;
        coordinateSystems.sevenPz = coordSystemBean.sevenPz;


        // The four-parameter group is copied whatever values the seven-parameter group holds; this
        // class does not pick one group over the other.
        coordinateSystems.fourDx = coordSystemBean.fourDx;
        coordinateSystems.fourDy = coordSystemBean.fourDy;
        coordinateSystems.fourRot = coordSystemBean.fourRot;

        coordinateSystems.fourScl = coordSystemBean.fourScl;


        // The tgo group is copied the same way, unconditionally and without conversion.
        coordinateSystems.tgoBaseX = coordSystemBean.tgoBaseX;
        coordinateSystems.tgoBaseY = coordSystemBean.tgoBaseY;
        coordinateSystems.tgoDx = coordSystemBean.tgoDx;
        coordinateSystems.tgoDy = coordSystemBean.tgoDy;
        coordinateSystems.tgoRot = coordSystemBean.tgoRot;
        coordinateSystems.tgoScl = coordSystemBean.tgoScl;

        //高程拟合参数
        coordinateSystems.hFitA0 = coordSystemBean.hFitA0;
        coordinateSystems.hFitA1 = coordSystemBean.hFitA1;
        coordinateSystems.hFitA2 = coordSystemBean.hFitA2;
        coordinateSystems.hFitA3 = coordSystemBean.hFitA3;
        coordinateSystems.hFitA4 = coordSystemBean.hFitA4;
        coordinateSystems.hFitA5 = coordSystemBean.hFitA5;

        // The origin, slope and constant height fitting values are copied right after A0 to A5, so
        // the result carries both sets side by side whatever hFitting selects.
        coordinateSystems.hFitN = coordSystemBean.hFitN;
        coordinateSystems.hFitE = coordSystemBean.hFitE;
        coordinateSystems.hFitNorthOrigin = coordSystemBean.hFitNorthOrigin;
        coordinateSystems.hFitEastOrigin = coordSystemBean.hFitEastOrigin;
        coordinateSystems.hFitNorthSlope = coordSystemBean.hFitNorthSlope;
        coordinateSystems.hFitEastSlope = coordSystemBean.hFitEastSlope;
        coordinateSystems.hFitHdConstant = coordSystemBean.hFitHdConstant;

        // The three correction values follow with no sign or unit change.
        coordinateSystems.correctN = coordSystemBean.correctN;
        coordinateSystems.correctE = coordSystemBean.correctE;
        coordinateSystems.correctH = coordSystemBean.correctH;

        coordinateSystems.useRtcm = coordSystemBean.useRtcm;

        coordinateSystems.targetEllipsoidName = coordSystemBean.targetEllipsoidName;
        coordinateSystems.targetEllipsoidA = coordSystemBean.targetEllipsoidA;
        coordinateSystems.targetEllipsoidRf = coordSystemBean.targetEllipsoidRf;


        // Both 1023 flags are copied as they are, whether or not gridShifts1023 or the origin and
        // extension values were ever set.
        coordinateSystems.horizontalShift1023 = coordSystemBean.horizontalShift1023;
        coordinateSystems.verticalShift1023 = coordSystemBean.verticalShift1023;

        coordinateSystems.latOriginOfGrids1023 = coordSystemBean.latOriginOfGrids1023;
        coordinateSystems.lonOriginOfGrids1023 = coordSystemBean.lonOriginOfGrids1023;

        coordinateSystems.nsGridExtension1023 = coordSystemBean.nsGridExtension1023;
        coordinateSystems.ewGridExtension1023 = coordSystemBean.ewGridExtension1023;

        coordinateSystems.meanLatitudeOffset1023 = coordSystemBean.meanLatitudeOffset1023;
        coordinateSystems.meanLongitudeOffset1023 = coordSystemBean.meanLongitudeOffset1023;
        coordinateSystems.meanHeightOffset1023 = coordSystemBean.meanHeightOffset1023;

        // Assigns the array reference, not a copy. If the bean's gridShifts1023[0][0] is later
        // changed from 0.1 to 0.2, the returned CoordinateSystem also reads 0.2.
        coordinateSystems.gridShifts1023 = coordSystemBean.gridShifts1023;


        coordinateSystems.horizontalShift1024 = coordSystemBean.horizontalShift1024;
        coordinateSystems.verticalShift1024 = coordSystemBean.verticalShift1024;

        coordinateSystems.northingOfOrigin1024 = coordSystemBean.northingOfOrigin1024;
        coordinateSystems.eastingOfOrigin1024 = coordSystemBean.eastingOfOrigin1024;
        coordinateSystems.nsGridExtension1024 = coordSystemBean.nsGridExtension1024;
        coordinateSystems.ewGridExtension1024 = coordSystemBean.ewGridExtension1024;
        coordinateSystems.meanNorthingOffset1024 = coordSystemBean.meanNorthingOffset1024;
        coordinateSystems.meanEastingOffset1024 = coordSystemBean.meanEastingOffset1024;
        coordinateSystems.meanHeightOffset1024 = coordSystemBean.meanHeightOffset1024;

        // Shared by reference in the same way, so the bean and the result hold one gridShifts1024
        // array between them.
        coordinateSystems.gridShifts1024 = coordSystemBean.gridShifts1024;


        // Apart from the strings, the enum constants and the two grid arrays, the returned object
        // holds its own copies of the bean's values. Later setter calls on the bean therefore do
        // not change it, except through those arrays.
        return coordinateSystems;
    }

}
