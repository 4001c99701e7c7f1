/*
 * Holds every part of one road's design data and stores it in a single JSON file. The getters hand
 * out the road's own live lists, and editors such as RoadEditor change those lists in place. save
 * writes each part under its own key as arrays of rows. Library links are written as indices: a
 * side-slope matching as the position of its SCS in the fill or cut library, a cross-section
 * matching as the position of its TCS in the same layer. read clears and refills each part, then
 * rebuilds the vertical curves and the XY elements derived from the JDs. A failure in either
 * method returns false instead of throwing.
 */
package cn.fenralio.surveyor.model.base;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDFiveCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDFoldPoint;
import cn.fenralio.surveyor.model.horizontalcurve.XJDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElementArray;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsMatching;
import cn.fenralio.surveyor.model.side.ScsMatchingArray;
import cn.fenralio.surveyor.model.side.SideLineElement;
import cn.fenralio.surveyor.model.tcs.MiddleLineOffset;
import cn.fenralio.surveyor.model.tcs.MiddleLineOffsetArray;
import cn.fenralio.surveyor.model.tcs.SubwayCenterUpDownArray;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsArcElement;
import cn.fenralio.surveyor.model.tcs.TcsArray;
import cn.fenralio.surveyor.model.tcs.TcsCircleElement;
import cn.fenralio.surveyor.model.tcs.TcsElement;
import cn.fenralio.surveyor.model.tcs.TcsMatching;
import cn.fenralio.surveyor.model.tcs.TcsMatchingArray;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePoint;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePointArray;
import cn.fenralio.surveyor.model.tcs.TunnelEmbeddedPart;
import cn.fenralio.surveyor.model.tcs.TunnelEmbeddedPartArray;
import cn.fenralio.surveyor.model.verticalcurve.VerticalCircleElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElementArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A road's design data. The horizontal alignment is either a list of XY elements or a list of
 * JDs (horType ROAD_TYPE_JD); the JD list is turned into XY elements by RoadEditor.check_Cal4JD.
 * read and save keep the whole road in one JSON file.
 */
public class Road {
    /**
     * Values of horType. Only ROAD_TYPE_JD is tested, by isUseJD, so any other value makes the
     * road use horList.
     */
    public static final int ROAD_TYPE_JD = 0;
    public static final int ROAD_TYPE_XY = 1;

    /**
     * id defaults to the empty string, because save writes it and read reads it back as a string.
     */
    private String id = "";
    private String name;
    private String prefix = "K";
    /**
     * A road made with only a name therefore takes its coordinates from horList, not from the JD
     * list.
     */
    private int horType = ROAD_TYPE_XY;
    private int verPosition;
    private double verOffset;
    private boolean verAccurate;
    /**
     * The XY elements the user entered. They are used only when horType is not ROAD_TYPE_JD, and
     * save writes them as one row of eight values each.
     */
    private final XYCurveElementArray horList = new XYCurveElementArray();
    /**
     * The JD list, the alternative input. Its first entry must be a begin point for
     * RoadEditor.check_Cal4JD to accept it.
     */
    private final JDElementArray jdHorList = new JDElementArray();
    /** The XY elements worked out from jdHorList. */
    private final XYCurveElementArray jdXyList = new XYCurveElementArray();
    /**
     * Grade change points in chainage order. RoadEditor works out each curve from the grades on
     * its two sides, so the first and last entries act as ends and are not calculated.
     */
    private final VerticalElementArray verList = new VerticalElementArray();
    /**
     * Kept in the order the chainage conversions in RoadEditor walk them, each break shifting
     * every display value after it.
     */
    private final BreakChainArray breakChainList = new BreakChainArray();
    /**
     * Index 0 is the plate next to the centre line. RoadEditor adds up plate widths from the first
     * plate outward, and it applies the last plate's slope to any offset beyond the outer edge.
     */
    private final List<Plate> leftPlateList = new ArrayList<>();
    private final List<Plate> rightPlateList = new ArrayList<>();
    /**
     * Also stored as rows of begin K, value, sudden-change flag and change type.
     * RoadEditor.calMiddleLineOffset reads it.
     */
    private final MiddleLineOffsetArray middleLineOffsetList = new MiddleLineOffsetArray();
    /**
     * Uses the same MiddleLineOffset rows as middleLineOffsetList, and save writes it in the same
     * four-value layout.
     */
    private final SubwayCenterUpDownArray subwayCenterUpDownList = new SubwayCenterUpDownArray();
    private final TunnelEmbeddedPartArray tunnelEmbeddedPartList = new TunnelEmbeddedPartArray();
    /** Feature points of the excavation, first support and second lining sections. */
    private final TcsFeaturePointArray[] tcsFeaturePointLists = {new TcsFeaturePointArray(), new TcsFeaturePointArray(), new TcsFeaturePointArray()};

    /** Side-slope section libraries and their matchings (left fill, left cut, right fill, right cut). */
    private final List<SCS> fillScsList = new ArrayList<>();
    private final List<SCS> cutScsList = new ArrayList<>();
    /**
     * Index parity picks the library a matching points into. Even indices (left fill, right fill)
     * use fillScsList and odd ones use cutScsList; for example, index 2 refers to fillScsList.
     */
    private final ScsMatchingArray[] scsMatchingLists = {new ScsMatchingArray(), new ScsMatchingArray(), new ScsMatchingArray(), new ScsMatchingArray()};
    /** Cross-section libraries and matchings of the excavation, first support and second lining. */
    private final TcsArray[] tcsLists = {new TcsArray(), new TcsArray(), new TcsArray()};
    /**
     * Index l of this array matches index l of tcsLists. save and read turn each matching's start
     * and end TCS into positions within that same layer.
     */
    private final TcsMatchingArray[] tcsMatchingLists = {new TcsMatchingArray(), new TcsMatchingArray(), new TcsMatchingArray()};
    /** Subway parameters: centre offsets, mileage threshold, segment ring, scan settings. */
    private double subwayCenterVerHd;
    private double subwayCenterRulerHd;
    private double subwayMileageThreshold;
    private double subwaySegmentWidth;
    private double subwaySegmentInnerDiameter;
    private double subwaySegmentThickness;
    private boolean subwayFeatureOptimize;
    private double subwayFeatureOptimizeThreshold;
    private int subwayScanMiddleBase;
    private int subwayScanHeightBase;
    /** The tunnel boring machine's front and rear reference points and initial rotation. */
    private BasePoint tbmFrontReferencePoint = new BasePoint();
    private BasePoint tbmRearReferencePoint = new BasePoint();
    /**
     * The TBM's starting rotation, written last, at index 16 of the subway row.
     */
    private double tbmInitRotate;
    /**
     * Rows of the sections the model keeps only as text: section rotation and up-down (K, angle,
     * up-down), control points (name, x, y, z), pier templates (template, point, offset along,
     * offset right) and bridge piers (name, continuous K, template, angle).
     */
    private final List<List<String>> tcsRotateUpDownList = new ArrayList<>();
    private final List<List<String>> controlPointList = new ArrayList<>();
    private final List<List<String>> pierTemplateList = new ArrayList<>();
    private final List<List<String>> bridgeList = new ArrayList<>();

    /**
     * Leaves the defaults in place: the XY alignment type, prefix "K", an empty id, and zero
     * vertical position and offset.
     */
    public Road(String name) {
        this.name = name;
    }

    /**
     * Sets the header fields only. Every list starts empty and is filled afterwards through the
     * getters or by read.
     */
    public Road(int horType, String name, String id, String prefix, int verPosition, double verOffset) {
        this.horType = horType;
        this.name = name;
        this.id = id;
        this.prefix = prefix;
        this.verPosition = verPosition;
        this.verOffset = verOffset;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrefix() { return prefix; }
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public void setHorType(int horType) { this.horType = horType; }
    /**
     * True only for ROAD_TYPE_JD. RoadEditor uses it to choose between the JD-derived elements and
     * horList.
     */
    public boolean isUseJD() { return horType == ROAD_TYPE_JD; }
    public int getVerPosition() { return verPosition; }
    public void setVerPosition(int verPosition) { this.verPosition = verPosition; }
    public double getVerOffset() { return verOffset; }
    public void setVerOffset(double verOffset) { this.verOffset = verOffset; }
    public boolean isVerAccurate() { return verAccurate; }
    public void setVerAccurate(boolean verAccurate) { this.verAccurate = verAccurate; }
    /**
     * These getters return the live collections, not copies, so anything added or cleared through
     * them changes this road and whatever save writes next.
     */
    public XYCurveElementArray getHorList() { return horList; }
    public JDElementArray getJdHorList() { return jdHorList; }
    public XYCurveElementArray getJdXyList() { return jdXyList; }
    public VerticalElementArray getVerList() { return verList; }
    public BreakChainArray getBreakChainList() { return breakChainList; }
    public List<Plate> getLeftPlateList() { return leftPlateList; }
    public List<Plate> getRightPlateList() { return rightPlateList; }
    public MiddleLineOffsetArray getMiddleLineOffsetList() { return middleLineOffsetList; }
    public SubwayCenterUpDownArray getSubwayCenterUpDownList() { return subwayCenterUpDownList; }
    public TunnelEmbeddedPartArray getTunnelEmbeddedPartList() { return tunnelEmbeddedPartList; }
    /**
     * The three feature-point, TCS and TCS-matching getters map to array positions 0, 1 and 2 in
     * the same order. save and read depend on that order when they write the layer index l.
     */
    public TcsFeaturePointArray getKaiwaTcsFeaturePointList() { return tcsFeaturePointLists[0]; }
    public TcsFeaturePointArray getChuzhiTcsFeaturePointList() { return tcsFeaturePointLists[1]; }
    public TcsFeaturePointArray getErchenTcsFeaturePointList() { return tcsFeaturePointLists[2]; }
    public List<SCS> getFillScsList() { return fillScsList; }
    public List<SCS> getCutScsList() { return cutScsList; }
    public ScsMatchingArray getLeftFillMatchingList() { return scsMatchingLists[0]; }
    public ScsMatchingArray getLeftCutMatchingList() { return scsMatchingLists[1]; }
    public ScsMatchingArray getRightFillMatchingList() { return scsMatchingLists[2]; }
    public ScsMatchingArray getRightCutMatchingList() { return scsMatchingLists[3]; }
    public TcsArray getKaiwaTcsList() { return tcsLists[0]; }
    public TcsArray getChuzhiTcsList() { return tcsLists[1]; }
    public TcsArray getErchenTcsList() { return tcsLists[2]; }
    public TcsMatchingArray getKaiwaMatchingList() { return tcsMatchingLists[0]; }
    public TcsMatchingArray getChuzhiMatchingList() { return tcsMatchingLists[1]; }
    public TcsMatchingArray getErchenMatchingList() { return tcsMatchingLists[2]; }
    public double getSubwayCenterVerHd() { return subwayCenterVerHd; }
    public void setSubwayCenterVerHd(double v) { subwayCenterVerHd = v; }
    public double getSubwayCenterRulerHd() { return subwayCenterRulerHd; }
    public void setSubwayCenterRulerHd(double v) { subwayCenterRulerHd = v; }
    public double getSubwayMileageThreshold() { return subwayMileageThreshold; }
    public void setSubwayMileageThreshold(double v) { subwayMileageThreshold = v; }
    public double getSubwaySegmentWidth() { return subwaySegmentWidth; }
    public void setSubwaySegmentWidth(double v) { subwaySegmentWidth = v; }
    public double getSubwaySegmentInnerDiameter() { return subwaySegmentInnerDiameter; }
    public void setSubwaySegmentInnerDiameter(double v) { subwaySegmentInnerDiameter = v; }
    public double getSubwaySegmentThickness() { return subwaySegmentThickness; }
    public void setSubwaySegmentThickness(double v) { subwaySegmentThickness = v; }
    public boolean isSubwayFeatureOptimize() { return subwayFeatureOptimize; }
    public void setSubwayFeatureOptimize(boolean v) { subwayFeatureOptimize = v; }
    public double getSubwayFeatureOptimizeThreshold() { return subwayFeatureOptimizeThreshold; }
    public void setSubwayFeatureOptimizeThreshold(double v) { subwayFeatureOptimizeThreshold = v; }
    public int getSubwayScanMiddleBase() { return subwayScanMiddleBase; }
    public void setSubwayScanMiddleBase(int v) { subwayScanMiddleBase = v; }
    public int getSubwayScanHeightBase() { return subwayScanHeightBase; }
    public void setSubwayScanHeightBase(int v) { subwayScanHeightBase = v; }
    public BasePoint getTbmFrontReferencePoint() { return tbmFrontReferencePoint; }
    /**
     * Replaces the point instead of changing it, so a BasePoint obtained earlier from the getter
     * keeps its old coordinates.
     */
    public void setTbmFrontReferencePoint(double x, double y, double z) { tbmFrontReferencePoint = new BasePoint(x, y, z); }
    public BasePoint getTbmRearReferencePoint() { return tbmRearReferencePoint; }
    public void setTbmRearReferencePoint(double x, double y, double z) { tbmRearReferencePoint = new BasePoint(x, y, z); }
    public double getTbmInitRotate() { return tbmInitRotate; }
    public void setTbmInitRotate(double v) { tbmInitRotate = v; }
    public List<List<String>> getTcsRotateUpDownList() { return tcsRotateUpDownList; }
    public List<List<String>> getControlPointList() { return controlPointList; }
    public List<List<String>> getPierTemplateList() { return pierTemplateList; }
    public List<List<String>> getBridgeList() { return bridgeList; }

    /**
     * Builds one JSON row. Numbers and booleans keep their JSON types and everything else is
     * written as String.valueOf, so a null value is stored as the text "null".
     */
    private static JsonArray row(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            if (v instanceof Number) a.add((Number) v);
            else if (v instanceof Boolean) a.add((Boolean) v);
            else a.add(String.valueOf(v));
        }
        return a;
    }

    /**
     * Reads element i as a double. A missing or non-numeric element throws, which the callers'
     * catch in read turns into false.
     */
    private static double d(JsonArray a, int i) {
        return a.get(i).getAsDouble();
    }

    /**
     * Writes each plate as an object with its name and two arrays, "super" and "widen", each
     * holding rows of chainage, value and type.
     */
    private static JsonArray plates(List<Plate> plates) {
        JsonArray out = new JsonArray();
        for (Plate p : plates) {
            JsonObject o = new JsonObject();
            o.addProperty("name", p.getName());
            PlateChangeArray[] lists = {p.getSuperChangeList(), p.getWidenChangeList()};
            for (int l = 0; l < 2; l++) {
                JsonArray a = new JsonArray();
                for (int i = 0; i < lists[l].size(); i++) {
                    PlateChange c = lists[l].get(i);
                    a.add(row(c.getK(), c.getValue(), c.getType()));
                }
                o.add(l == 0 ? "super" : "widen", a);
            }
            out.add(o);
        }
        return out;
    }

    /**
     * Clears the target list first, so the plates read replace the plates held instead of being
     * added to them.
     */
    private static void readPlates(JsonArray in, List<Plate> plates) {
        plates.clear();
        for (JsonElement e : in) {
            JsonObject o = e.getAsJsonObject();
            Plate p = new Plate(o.get("name").getAsString());
            for (JsonElement c : o.getAsJsonArray("super")) {
                JsonArray a = c.getAsJsonArray();
                p.getSuperChangeList().add(d(a, 0), d(a, 1), a.get(2).getAsInt());
            }
            for (JsonElement c : o.getAsJsonArray("widen")) {
                JsonArray a = c.getAsJsonArray();
                p.getWidenChangeList().add(d(a, 0), d(a, 1), a.get(2).getAsInt());
            }
            plates.add(p);
        }
    }

    /**
     * Finds the TCS by identity (==), not by equality. It returns -1 when the matching's TCS is
     * null or not in layer l, and read turns a negative index back into null.
     */
    private int tcsIndex(int l, TCS tcs) {
        for (int i = 0; i < tcsLists[l].size(); i++) {
            if (tcsLists[l].get(i) == tcs) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each row is [name, begin offset D, begin offset H, lines], where each line is [name, type,
     * beginD, beginH, endD, endH]. readScsList reads these positions back.
     */
    private static JsonArray scsList(List<SCS> list) {
        JsonArray out = new JsonArray();
        for (SCS scs : list) {
            JsonArray lines = new JsonArray();
            for (int i = 0; i < scs.getSideLineElements().size(); i++) {
                SideLineElement e = scs.getSideLineElements().get(i);
                lines.add(row(e.getName(), e.getType(), e.getBeginD(), e.getBeginH(), e.getEndD(), e.getEndH()));
            }
            JsonArray r = row(scs.getName(), scs.getSideBeginDOffset(), scs.getSideBeginHOffset());
            r.add(lines);
            out.add(r);
        }
        return out;
    }

    /**
     * Writes every cell as text, because row turns any non-number into String.valueOf.
     */
    private static JsonArray textRows(List<List<String>> rows) {
        JsonArray out = new JsonArray();
        for (List<String> r : rows) {
            out.add(row(r.toArray()));
        }
        return out;
    }

    /**
     * Reads every cell with getAsString, so a numeric cell also comes back as its text.
     */
    private static void readTextRows(JsonArray in, List<List<String>> rows) {
        rows.clear();
        for (JsonElement e : in) {
            List<String> r = new ArrayList<>();
            for (JsonElement v : e.getAsJsonArray()) {
                r.add(v.getAsString());
            }
            rows.add(r);
        }
    }

    /** The array under key, empty in a file written before the key was kept. */
    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /**
     * A null input array reads as an empty library. The fill flag is passed in and not stored in
     * the row, which is why fill and cut rows are kept under separate keys.
     */
    private static void readScsList(JsonArray in, List<SCS> list, boolean fill) {
        list.clear();
        for (JsonElement e : in == null ? new JsonArray() : in) {
            JsonArray a = e.getAsJsonArray();
            SCS scs = new SCS(a.get(0).getAsString(), fill, d(a, 1), d(a, 2));
            for (JsonElement l : a.get(3).getAsJsonArray()) {
                JsonArray r = l.getAsJsonArray();
                scs.getSideLineElements().add(new SideLineElement(r.get(0).getAsString(), r.get(1).getAsInt(), d(r, 2), d(r, 3), d(r, 4), d(r, 5)));
            }
            list.add(scs);
        }
    }

    /** Writes the road to a JSON file; false when it cannot be written. */
    public boolean save(String path) {
        // verAccurate is stored so that read can rebuild the vertical curves in the same mode.
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("prefix", prefix);
        o.addProperty("horType", horType);
        o.addProperty("verPosition", verPosition);
        o.addProperty("verOffset", verOffset);
        o.addProperty("verAccurate", verAccurate);
        // Each row follows the XYCurveElement constructor's argument order: begin K, end K, X, Y,
        // direction, start radius, end radius, coordinate flag. read passes the row back in that
        // order.
        JsonArray a = new JsonArray();
        for (int i = 0; i < horList.size(); i++) {
            XYCurveElement e = horList.get(i);
            a.add(row(e.getStartPoint().getK(), e.getEndPoint().getK(), e.getStartPoint().getX(), e.getStartPoint().getY(),
                    e.getStartPoint().getDirAngle(), e.getStartR(), e.getEndR(), e.isUseCoordinate()));
        }
        o.add("hor", a);
        a = new JsonArray();
        // The first cell of each row names the kind: B, E, F, C, 5 or X. The columns after it
        // follow the constructor of that kind. A begin point carries its start chainage before its
        // coordinates.
        for (int i = 0; i < jdHorList.size(); i++) {
            JDElement e = jdHorList.get(i);
            if (e.isBeginPoint()) {
                a.add(row("B", JDBeginPoint.dynamic_cast(e).getK(), e.getX(), e.getY()));
            } else if (e.isEndPoint()) {
                a.add(row("E", e.getX(), e.getY()));
            } else if (e.isFoldPoint()) {
                a.add(row("F", e.getName(), e.getX(), e.getY()));
            } else if (e.isCurveElement()) {
                JDCurveElement c = JDCurveElement.dynamic_cast(e);
                a.add(row("C", e.getName(), e.getX(), e.getY(), c.getLs1(), c.getLs2(), c.getA1(), c.getA2(), c.getR()));
            } else if (e.isFiveCurveElement()) {
                JDFiveCurveElement c = JDFiveCurveElement.dynamic_cast(e);
                a.add(row("5", e.getName(), e.getX(), e.getY(), c.getLs1(), c.getLs2(), c.getLs3(), c.getLc1(), c.getLc2(),
                        c.getR1(), c.getR2(), c.getA1(), c.getA3()));
            } else if (e.isXJDCurveElement()) {
                XJDCurveElement c = XJDCurveElement.dynamic_cast(e);
                a.add(row("X", e.getName(), e.getX(), e.getY(), c.getJd2().getX(), c.getJd2().getY(), c.getLs1(), c.getLs2(),
                        c.getA1(), c.getA2(), c.getR(), c.getCorrectLc()));
            }
        }
        o.add("jdHor", a);
        a = new JsonArray();
        for (int i = 0; i < verList.size(); i++) {
            VerticalElement e = verList.get(i);
            // Any element that is not a begin, end or fold point is written as C. Only circle
            // elements carry a real radius; the others store 0 in the fourth cell.
            String type = e.isBeginPoint() ? "B" : e.isEndPoint() ? "E" : e.isFoldPoint() ? "F" : "C";
            a.add(row(type, e.getSlopeChangePoint().getK(), e.getSlopeChangePoint().getHeight(),
                    e.isCircleElement() ? VerticalCircleElement.dynamic_cast(e).getR() : 0));
        }
        o.add("ver", a);
        a = new JsonArray();
        for (int i = 0; i < breakChainList.size(); i++) {
            a.add(row(breakChainList.get(i).getBeforeK(), breakChainList.get(i).getAfterK()));
        }
        o.add("breakChain", a);
        o.add("leftPlate", plates(leftPlateList));
        o.add("rightPlate", plates(rightPlateList));
        // Rows of begin K, value, sudden-change flag and change type, read back in the same order.
        a = new JsonArray();
        for (int i = 0; i < middleLineOffsetList.size(); i++) {
            MiddleLineOffset m = middleLineOffsetList.get(i);
            a.add(row(m.getBeginK(), m.getValue(), m.isSuddenChange(), m.getChangeType()));
        }
        o.add("middleLineOffset", a);
        a = new JsonArray();
        for (int i = 0; i < subwayCenterUpDownList.size(); i++) {
            MiddleLineOffset m = subwayCenterUpDownList.get(i);
            a.add(row(m.getBeginK(), m.getValue(), m.isSuddenChange(), m.getChangeType()));
        }
        o.add("subwayCenterUpDown", a);
        a = new JsonArray();
        // Rows of name, K, remarks, reminder flag and the three layer flags, matching the order
        // TunnelEmbeddedPartArray.add takes in read.
        for (int i = 0; i < tunnelEmbeddedPartList.size(); i++) {
            TunnelEmbeddedPart p = tunnelEmbeddedPartList.get(i);
            a.add(row(p.getName(), p.getK(), p.getRemarks(), p.isRemind(), p.isBelongToKaiwa(), p.isBelongToChuzhi(), p.isBelongToErchen()));
        }
        o.add("tunnelEmbeddedPart", a);
        a = new JsonArray();
        // All three layers go into one array, each row prefixed with its layer index l (0 to 2).
        // read uses that index to pick the target list.
        for (int l = 0; l < 3; l++) {
            for (int i = 0; i < tcsFeaturePointLists[l].size(); i++) {
                TcsFeaturePoint p = tcsFeaturePointLists[l].get(i);
                a.add(row(l, p.getName(), p.getX(), p.getY(), p.isFlag()));
            }
        }
        o.add("tcsFeaturePoint", a);
        o.add("fillScs", scsList(fillScsList));
        o.add("cutScs", scsList(cutScsList));
        a = new JsonArray();
        // A matching is written only if its begin SCS is in the library for its side and kind. The
        // end SCS is written as indexOf, which gives -1 when it is missing, and read maps -1 to
        // null.
        for (int l = 0; l < 4; l++) {
            List<SCS> library = l % 2 == 0 ? fillScsList : cutScsList;
            for (int i = 0; i < scsMatchingLists[l].size(); i++) {
                ScsMatching m = scsMatchingLists[l].get(i);
                if (library.contains(m.getMatchingBeginScs())) {
                    a.add(row(l, m.getBeginK(), m.getEndK(), library.indexOf(m.getMatchingBeginScs()), library.indexOf(m.getMatchingEndScs())));
                }
            }
        }
        o.add("scsMatching", a);
        a = new JsonArray();
        // Libraries and matchings are gathered per layer in one pass and then written under "tcs"
        // and "tcsMatching".
        JsonArray matchings = new JsonArray();
        for (int l = 0; l < 3; l++) {
            for (int i = 0; i < tcsLists[l].size(); i++) {
                TCS t = tcsLists[l].get(i);
                JsonArray elements = new JsonArray();
                for (int j = 0; j < t.getTCSElementList().size(); j++) {
                    TcsElement e = t.getTCSElementList().get(j);
                    // Element type codes: 0 is a circle (centre X, Y and radius), 1 is an arc
                    // (begin, end and rotate), 2 is a line (begin and end).
                    if (e.isCircleElement()) {
                        TcsCircleElement c = TcsCircleElement.dynamic_cast(e);
                        elements.add(row(0, c.getCenterX(), c.getCenterY(), c.getR()));
                    } else {
                        elements.add(e.isArcElement() ? row(1, e.getBeginX(), e.getBeginY(), e.getEndX(), e.getEndY(), TcsArcElement.dynamic_cast(e).getRotate())
                                : row(2, e.getBeginX(), e.getBeginY(), e.getEndX(), e.getEndY()));
                    }
                }
                // The row is layer, id, name and default middle offset, followed by the element
                // array at index 4.
                JsonArray r = row(l, t.getId(), t.getName(), t.getDefaultMiddleOffset());
                r.add(elements);
                a.add(r);
            }
            for (int i = 0; i < tcsMatchingLists[l].size(); i++) {
                TcsMatching m = tcsMatchingLists[l].get(i);
                // The end chainage is written as text and read back with Double.parseDouble, so
                // any double, including infinities, round-trips exactly.
                matchings.add(row(l, m.getBeginK(), String.valueOf(m.getEndK()), tcsIndex(l, m.getMatchingStartTcs()),
                        tcsIndex(l, m.getMatchingEndTcs()), m.isSuddenChanged(), m.getGradualType()));
            }
        }
        o.add("tcs", a);
        o.add("tcsMatching", matchings);
        // Seventeen values at fixed positions: six subway measures, the optimise flag and
        // threshold, two scan bases, the front and rear TBM points (X, Y, Z each) and the initial
        // rotation. read takes them back by index.
        o.add("subway", row(subwayCenterVerHd, subwayCenterRulerHd, subwayMileageThreshold, subwaySegmentWidth, subwaySegmentInnerDiameter,
                subwaySegmentThickness, subwayFeatureOptimize, subwayFeatureOptimizeThreshold, subwayScanMiddleBase, subwayScanHeightBase,
                tbmFrontReferencePoint.getX(), tbmFrontReferencePoint.getY(), tbmFrontReferencePoint.getZ(),
                tbmRearReferencePoint.getX(), tbmRearReferencePoint.getY(), tbmRearReferencePoint.getZ(), tbmInitRotate));
        o.add("tcsRotateUpDown", textRows(tcsRotateUpDownList));
        o.add("controlPoint", textRows(controlPointList));
        o.add("pierTemplate", textRows(pierTemplateList));
        o.add("bridge", textRows(bridgeList));
        // Files.write creates or truncates the file. Any I/O error is caught and reported only as
        // false.
        try {
            Files.write(new File(path).toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Replaces this road's data with the road in a JSON file written by save; false on failure. */
    public boolean read(String path) {
        try {
            // The whole file is read as UTF-8 and must parse to a JSON object. Otherwise the cast
            // throws and read returns false.
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            // These header keys are required. If one is missing, read throws into the catch, and
            // the fields already set before that point stay replaced.
            id = o.get("id").getAsString();
            name = o.get("name").getAsString();
            prefix = o.get("prefix").getAsString();
            horType = o.get("horType").getAsInt();
            verPosition = o.get("verPosition").getAsInt();
            verOffset = o.get("verOffset").getAsDouble();
            verAccurate = o.get("verAccurate").getAsBoolean();
            horList.clear();
            for (JsonElement e : o.getAsJsonArray("hor")) {
                JsonArray a = e.getAsJsonArray();
                horList.add(new XYCurveElement(d(a, 0), d(a, 1), d(a, 2), d(a, 3), d(a, 4), d(a, 5), d(a, 6), a.get(7).getAsBoolean()));
            }
            jdHorList.clear();
            for (JsonElement e : o.getAsJsonArray("jdHor")) {
                JsonArray a = e.getAsJsonArray();
                String type = a.get(0).getAsString();
                // Any letter other than B, E, F, C or 5 is read as an X row, so the letter must
                // match exactly what save wrote.
                if (type.equals("B")) jdHorList.addBeginPoint(d(a, 1), d(a, 2), d(a, 3));
                else if (type.equals("E")) jdHorList.add(new JDEndPoint(d(a, 1), d(a, 2)));
                else if (type.equals("F")) jdHorList.add(new JDFoldPoint(a.get(1).getAsString(), d(a, 2), d(a, 3)));
                else if (type.equals("C")) jdHorList.add(new JDCurveElement(a.get(1).getAsString(), d(a, 2), d(a, 3), d(a, 4), d(a, 5), d(a, 6), d(a, 7), d(a, 8)));
                else if (type.equals("5")) jdHorList.add(new JDFiveCurveElement(a.get(1).getAsString(), d(a, 2), d(a, 3), d(a, 4), d(a, 5), d(a, 6), d(a, 7), d(a, 8), d(a, 9), d(a, 10), d(a, 11), d(a, 12)));
                else jdHorList.add(new XJDCurveElement(a.get(1).getAsString(), d(a, 2), d(a, 3), d(a, 4), d(a, 5), d(a, 6), d(a, 7), d(a, 8), d(a, 9), d(a, 10), d(a, 11)));
            }
            // Vertical points are added through RoadEditor's add methods, and the same editor
            // later recomputes the profile and the JD elements.
            RoadEditor re = new RoadEditor(this);
            verList.clear();
            for (JsonElement e : o.getAsJsonArray("ver")) {
                JsonArray a = e.getAsJsonArray();
                String type = a.get(0).getAsString();
                // As in save, any letter other than B, E or F is read as a vertical curve with the
                // radius in the fourth cell.
                if (type.equals("B")) re.addV_BeginPoint(d(a, 1), d(a, 2));
                else if (type.equals("E")) re.addV_EndPoint(d(a, 1), d(a, 2));
                else if (type.equals("F")) re.addV_FoldPoint(d(a, 1), d(a, 2));
                else re.addV_CurveElement(d(a, 1), d(a, 2), d(a, 3));
            }
            breakChainList.clear();
            for (JsonElement e : o.getAsJsonArray("breakChain")) {
                breakChainList.add(d(e.getAsJsonArray(), 0), d(e.getAsJsonArray(), 1));
            }
            readPlates(o.getAsJsonArray("leftPlate"), leftPlateList);
            readPlates(o.getAsJsonArray("rightPlate"), rightPlateList);
            middleLineOffsetList.clear();
            for (JsonElement e : o.getAsJsonArray("middleLineOffset")) {
                JsonArray a = e.getAsJsonArray();
                middleLineOffsetList.add(d(a, 0), d(a, 1), a.get(2).getAsBoolean(), a.get(3).getAsInt());
            }
            subwayCenterUpDownList.clear();
            for (JsonElement e : o.getAsJsonArray("subwayCenterUpDown")) {
                JsonArray a = e.getAsJsonArray();
                subwayCenterUpDownList.add(d(a, 0), d(a, 1), a.get(2).getAsBoolean(), a.get(3).getAsInt());
            }
            tunnelEmbeddedPartList.clear();
            for (JsonElement e : o.getAsJsonArray("tunnelEmbeddedPart")) {
                JsonArray a = e.getAsJsonArray();
                tunnelEmbeddedPartList.add(a.get(0).getAsString(), d(a, 1), a.get(2).getAsString(), a.get(3).getAsBoolean(),
                        a.get(4).getAsBoolean(), a.get(5).getAsBoolean(), a.get(6).getAsBoolean());
            }
            // All three layers are cleared first, because each row then picks its own list by the
            // layer index in its first cell.
            for (TcsFeaturePointArray list : tcsFeaturePointLists) {
                list.clear();
            }
            for (JsonElement e : o.getAsJsonArray("tcsFeaturePoint")) {
                JsonArray a = e.getAsJsonArray();
                tcsFeaturePointLists[a.get(0).getAsInt()].add(a.get(1).getAsString(), d(a, 2), d(a, 3), a.get(4).getAsBoolean());
            }
            // The libraries must be read before the matchings, because a matching row refers to
            // its SCS by position in these lists.
            readScsList(o.getAsJsonArray("fillScs"), fillScsList, true);
            readScsList(o.getAsJsonArray("cutScs"), cutScsList, false);
            for (ScsMatchingArray list : scsMatchingLists) {
                list.clear();
            }
            for (JsonElement e : array(o, "scsMatching")) {
                JsonArray a = e.getAsJsonArray();
                // Row positions are side and kind l, begin K, end K, begin index and end index. A
                // negative end index gives a matching with no end SCS. The begin index is always
                // looked up directly, because save writes only matchings whose begin SCS was
                // found.
                int l = a.get(0).getAsInt(), end = a.get(4).getAsInt();
                List<SCS> library = l % 2 == 0 ? fillScsList : cutScsList;
                scsMatchingLists[l].add(d(a, 1), d(a, 2), library.get(a.get(3).getAsInt()), end < 0 ? null : library.get(end));
            }
            // Libraries and matchings of every layer are cleared before any row is read, since the
            // rows of all layers share one array.
            for (int l = 0; l < 3; l++) {
                tcsLists[l].clear();
                tcsMatchingLists[l].clear();
            }
            for (JsonElement e : array(o, "tcs")) {
                JsonArray a = e.getAsJsonArray();
                // tcsLists[l].add creates the TCS and returns it, so its elements can be attached
                // from index 4 of the same row.
                TCS t = tcsLists[a.get(0).getAsInt()].add(a.get(1).getAsString(), a.get(2).getAsString(), d(a, 3));
                for (JsonElement el : a.get(4).getAsJsonArray()) {
                    JsonArray r = el.getAsJsonArray();
                    int type = r.get(0).getAsInt();
                    // The type codes are those written by save. Any code other than 0 or 1 is read
                    // as a line.
                    if (type == 0) t.getTCSElementList().addCircleElement(d(r, 1), d(r, 2), d(r, 3));
                    else if (type == 1) t.getTCSElementList().addArcElement(d(r, 1), d(r, 2), d(r, 3), d(r, 4), d(r, 5));
                    else t.getTCSElementList().addLineElement(d(r, 1), d(r, 2), d(r, 3), d(r, 4));
                }
            }
            for (JsonElement e : array(o, "tcsMatching")) {
                JsonArray a = e.getAsJsonArray();
                int l = a.get(0).getAsInt(), start = a.get(3).getAsInt(), end = a.get(4).getAsInt();
                // The start and end TCS are looked up in layer l, which is already complete
                // because the whole "tcs" array was read first.
                tcsMatchingLists[l].add(d(a, 1), Double.parseDouble(a.get(2).getAsString()), start < 0 ? null : tcsLists[l].get(start),
                        end < 0 ? null : tcsLists[l].get(end), a.get(5).getAsBoolean(), a.get(6).getAsInt());
            }
            // If a file has no subway row, the subway and TBM values already held are kept
            // unchanged.
            if (o.has("subway")) {
                JsonArray a = o.getAsJsonArray("subway");
                subwayCenterVerHd = d(a, 0);
                subwayCenterRulerHd = d(a, 1);
                subwayMileageThreshold = d(a, 2);
                subwaySegmentWidth = d(a, 3);
                subwaySegmentInnerDiameter = d(a, 4);
                subwaySegmentThickness = d(a, 5);
                subwayFeatureOptimize = a.get(6).getAsBoolean();
                subwayFeatureOptimizeThreshold = d(a, 7);
                subwayScanMiddleBase = a.get(8).getAsInt();
                subwayScanHeightBase = a.get(9).getAsInt();
                setTbmFrontReferencePoint(d(a, 10), d(a, 11), d(a, 12));
                setTbmRearReferencePoint(d(a, 13), d(a, 14), d(a, 15));
                tbmInitRotate = d(a, 16);
            }
            // The four text tables are optional keys, and array turns a missing key into an empty
            // table.
            readTextRows(array(o, "tcsRotateUpDown"), tcsRotateUpDownList);
            readTextRows(array(o, "controlPoint"), controlPointList);
            readTextRows(array(o, "pierTemplate"), pierTemplateList);
            readTextRows(array(o, "bridge"), bridgeList);
            // Recomputes the vertical curves in the mode read from the file before returning, so
            // height lookups work straight after read.
            re.check_Cal_V(verAccurate);
            // Rebuilds jdXyList from the JD list, which is never saved. Its return value, the
            // index of the first element that does not fit, is not checked here.
            re.check_Cal4JD();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
