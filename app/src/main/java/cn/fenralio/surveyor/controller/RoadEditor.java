package cn.fenralio.surveyor.controller;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.base.BreakChainArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDFiveCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.PointElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.XJDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElementArray;
import cn.fenralio.surveyor.model.side.ScsMatching;
import cn.fenralio.surveyor.model.util.CUtil;
import cn.fenralio.surveyor.model.verticalcurve.VerticalBeginPoint;
import cn.fenralio.surveyor.model.verticalcurve.VerticalCircleElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElementArray;
import cn.fenralio.surveyor.model.verticalcurve.VerticalEndPoint;
import cn.fenralio.surveyor.model.verticalcurve.VerticalFoldPoint;

import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

import java.util.List;

/**
 * Edits a road and computes on it. Chainage comes in two forms: continuous chainage, measured
 * along the alignment from its start, and display chainage, the value staked in the field, which
 * jumps at each break chain. Offsets are positive to the right, azimuths in radians clockwise from
 * north (X).
 */
public class RoadEditor {
    private final Road road;

    public RoadEditor(Road road) {
        this.road = road;
    }

    public Road getRoad() {
        return road;
    }

    // ------------------------------------------------------------------ XY elements

    public void addCurveElement(double beginK, double endK, double x, double y, double dirAngle, double startR, double endR, boolean useCoordinate) {
        road.getHorList().add(new XYCurveElement(beginK, endK, x, y, dirAngle, startR, endR, useCoordinate));
    }

    public void insertCurveElement(int position, double beginK, double endK, double x, double y, double dirAngle, double startR, double endR, boolean useCoordinate) {
        road.getHorList().add(position, new XYCurveElement(beginK, endK, x, y, dirAngle, startR, endR, useCoordinate));
    }

    public void setCurveElement(int position, double beginK, double endK, double x, double y, double dirAngle, double startR, double endR, boolean useCoordinate) {
        road.getHorList().set(position, new XYCurveElement(beginK, endK, x, y, dirAngle, startR, endR, useCoordinate));
    }

    // ------------------------------------------------------------------ JD elements

    public void addJDEndPoint(double x, double y) {
        road.getJdHorList().add(new JDEndPoint(x, y));
    }

    public void addJDCurveElement(String name, double x, double y, double ls1, double ls2, double r) {
        road.getJdHorList().add(new JDCurveElement(name, x, y, ls1, ls2, 0, 0, r));
    }

    public void addJDCurveElement(String name, double x, double y, double ls1, double ls2, double a1, double a2, double r) {
        road.getJdHorList().add(new JDCurveElement(name, x, y, ls1, ls2, a1, a2, r));
    }

    public void addJDFiveCurveElement(String name, double x, double y, double ls1, double ls2, double ls3, double lc1, double lc2,
                                      double r1, double r2, double a1, double a3) {
        road.getJdHorList().add(new JDFiveCurveElement(name, x, y, ls1, ls2, ls3, lc1, lc2, r1, r2, a1, a3));
    }

    public void addXJDCurveElement(String name, double x1, double y1, double x2, double y2, double ls1, double ls2,
                                   double a1, double a2, double r, double correctLc) {
        road.getJdHorList().add(new XJDCurveElement(name, x1, y1, x2, y2, ls1, ls2, a1, a2, r, correctLc));
    }

    private static double turn(double a) {
        while (a > Math.PI) a -= 2 * Math.PI;
        while (a <= -Math.PI) a += 2 * Math.PI;
        return a;
    }

    /** Lays the parts {length, start radius, end radius} one after another from a start point. */
    private static PointElement chain(XYCurveElementArray out, double k, double x, double y, double az, double[][] parts) {
        PointElement end = new PointElement(k, x, y, az);
        for (double[] p : parts) {
            if (p[0] > CUtil.EPS) {
                XYCurveElement e = new XYCurveElement(end.getK(), end.getK() + p[0], end.getX(), end.getY(), end.getDirAngle(), p[1], p[2], false);
                if (out != null) {
                    out.add(e);
                }
                end = e.getEndPoint();
            }
        }
        return end;
    }

    /**
     * Works out every JD's tangent lengths and key stations and the XY elements of the whole
     * alignment. Returns -1 when all is well, else the index of the first element that does not
     * fit (no begin point first, a curve without a following point, a curve too short for its
     * spirals, or tangents that overlap the previous curve).
     */
    public int check_Cal4JD() {
        XYCurveElementArray out = road.getJdXyList();
        out.clear();
        JDElementArray list = road.getJdHorList();
        if (list.isEmpty()) {
            return -1;
        }
        if (!list.get(0).isBeginPoint()) {
            return 0;
        }
        double k = JDBeginPoint.dynamic_cast(list.get(0)).getK();
        list.get(0).calculated(0, 0, 0, k, k);
        BasePoint from = list.get(0);
        for (int i = 1; i < list.size(); i++) {
            JDElement e = list.get(i);
            double azIn = PointUtils.getDirectionRadians(from, e);
            double t1 = 0, t2 = 0, alpha = 0, azOut = 0;
            double[][] parts = null;
            if (e.isCurveElement() || e.isFiveCurveElement() || e.isXJDCurveElement()) {
                if (i + 1 >= list.size()) {
                    return i;
                }
                double azMid = e.isXJDCurveElement() ? PointUtils.getDirectionRadians(e, e.outPoint()) : azIn;
                azOut = PointUtils.getDirectionRadians(e.outPoint(), list.get(i + 1));
                alpha = turn(azMid - azIn) + turn(azOut - azMid);
                parts = e.parts(alpha);
                for (double[] p : parts) {
                    if (p[0] < -CUtil.EPS) {
                        return i;
                    }
                }
                PointElement end = chain(null, 0, 0, 0, 0, parts);
                if (e.isXJDCurveElement()) {
                    double ci = Math.cos(azIn), si = Math.sin(azIn), co = Math.cos(azOut), so = Math.sin(azOut);
                    double cross = ci * so - si * co;
                    if (Math.abs(cross) < 1e-9) {
                        return i;
                    }
                    double ex = end.getX() * ci - end.getY() * si, ey = end.getX() * si + end.getY() * ci;
                    double dx = e.getX() - e.outPoint().getX() + ex, dy = e.getY() - e.outPoint().getY() + ey;
                    t1 = (dx * so - dy * co) / cross;
                    t2 = (dx - t1 * ci) * co + (dy - t1 * si) * so;
                } else {
                    if (Math.abs(Math.sin(alpha)) < 1e-9) {
                        return i;
                    }
                    t2 = end.getY() / Math.sin(alpha);
                    t1 = end.getX() - t2 * Math.cos(alpha);
                }
            }
            double straight = PointUtils.getDistance2D(from, e) - t1;
            if (straight < -1e-4) {
                return i;
            }
            if (straight > CUtil.EPS) {
                out.add(new XYCurveElement(k, k + straight, from.getX(), from.getY(), azIn, 0, 0, false));
                k += straight;
            }
            if (parts == null) {
                e.calculated(0, 0, 0, k, k);
                from = e;
            } else {
                PointElement hz = chain(out, k, e.getX() - t1 * Math.cos(azIn), e.getY() - t1 * Math.sin(azIn), azIn, parts);
                e.calculated((int) Math.signum(alpha), t1, t2, k, hz.getK());
                k = hz.getK();
                from = new BasePoint(e.outPoint().getX() + t2 * Math.cos(azOut), e.outPoint().getY() + t2 * Math.sin(azOut));
            }
        }
        return -1;
    }

    /** The XY elements the road's coordinates come from: its own, or those worked out from JDs. */
    private XYCurveElementArray alignment() {
        if (road.isUseJD()) {
            if (road.getJdXyList().isEmpty() && !road.getJdHorList().isEmpty()) {
                check_Cal4JD();
            }
            return road.getJdXyList();
        }
        return road.getHorList();
    }

    /**
     * The point at continuous chainage k moved by offset along the direction tangent + angle
     * (angle PI/2: square to the right), or null when the road has no alignment. Chainages
     * before the first or after the last element extend that element.
     */
    public PointElement continueKInMetre2XY(double k, double offset, double angle) {
        XYCurveElementArray list = alignment();
        if (list.isEmpty()) {
            return null;
        }
        XYCurveElement e = list.get(list.size() - 1);
        for (int i = 0; i < list.size(); i++) {
            if (CUtil.isLessOrEqual(k, list.get(i).getEndPoint().getK())) {
                e = list.get(i);
                break;
            }
        }
        return e.calXY(k, offset, angle);
    }

    /**
     * The continuous chainage and offset of a point, its foot on the alignment taken along the
     * direction tangent + angle (ddd.mmss text, "90" being square to the line). Invalid when the
     * foot lies on no element.
     */
    public KDPointResult XY2K(double x, double y, String angle) {
        double a = Util.dmsStringToRadian(angle);
        XYCurveElementArray list = alignment();
        KDPoint best = null;
        for (int i = 0; i < list.size(); i++) {
            XYCurveElement e = list.get(i);
            double k0 = e.getStartPoint().getK(), k1 = e.getEndPoint().getK(), k = (k0 + k1) / 2;
            for (int n = 0; n < 50; n++) {
                double f = footError(e, k, x, y, a), h = 1e-3;
                double df = (footError(e, k + h, x, y, a) - f) / h;
                if (df == 0) {
                    break;
                }
                double step = f / df;
                k = Math.max(k0 - 1, Math.min(k1 + 1, k - step));
                if (Math.abs(step) < 1e-9) {
                    break;
                }
            }
            if (k < k0 - 1e-4 || k > k1 + 1e-4 || Math.abs(footError(e, k, x, y, a)) > 1e-6) {
                continue;
            }
            PointElement p = e.calXY(k, 0, 0);
            double d = (x - p.getX()) * Math.cos(p.getDirAngle() + a) + (y - p.getY()) * Math.sin(p.getDirAngle() + a);
            if (best == null || Math.abs(d) < Math.abs(best.getD())) {
                best = new KDPoint(k, d);
            }
        }
        return new KDPointResult(best);
    }

    /** How far the point lies off the line through the alignment point at k in direction tangent + a. */
    private static double footError(XYCurveElement e, double k, double x, double y, double a) {
        PointElement p = e.calXY(k, 0, 0);
        double dir = p.getDirAngle() + a;
        return Math.cos(dir) * (y - p.getY()) - Math.sin(dir) * (x - p.getX());
    }

    // ------------------------------------------------------------------ vertical profile

    public void addV_BeginPoint(double k, double h) {
        road.getVerList().add(new VerticalBeginPoint(k, h));
    }

    public void addV_FoldPoint(double k, double h) {
        road.getVerList().add(new VerticalFoldPoint(k, h));
    }

    public void addV_CurveElement(double k, double h, double r) {
        road.getVerList().add(new VerticalCircleElement(k, h, r));
    }

    public void addV_EndPoint(double k, double h) {
        road.getVerList().add(new VerticalEndPoint(k, h));
    }

    public void setV_CurveElement(int position, double k, double h, double r) {
        road.getVerList().set(position, new VerticalCircleElement(k, h, r));
    }

    public void setV_FoldPoint(int position, double k, double h) {
        road.getVerList().set(position, new VerticalFoldPoint(k, h));
    }

    public void setV_EndPoint(int position, double k, double h) {
        road.getVerList().set(position, new VerticalEndPoint(k, h));
    }

    /**
     * Works out each vertical curve from the grades on either side of it; accurate uses a true
     * circle instead of the usual parabola.
     */
    public void check_Cal_V(boolean isVerAccurate) {
        road.setVerAccurate(isVerAccurate);
        VerticalElementArray list = road.getVerList();
        for (int i = 1; i < list.size() - 1; i++) {
            list.get(i).calculate(grade(list.get(i - 1), list.get(i)), grade(list.get(i), list.get(i + 1)), isVerAccurate);
        }
    }

    private static double grade(VerticalElement a, VerticalElement b) {
        return (b.getSlopeChangePoint().getHeight() - a.getSlopeChangePoint().getHeight())
                / (b.getSlopeChangePoint().getK() - a.getSlopeChangePoint().getK());
    }

    /**
     * The design height at continuous chainage k: the grade line between the grade change points
     * (extended past the ends) corrected on the vertical curves. 0 without a profile.
     */
    public double calVerDesignH(double k) {
        VerticalElementArray list = road.getVerList();
        if (list.size() < 2) {
            return list.isEmpty() ? 0 : list.get(0).getSlopeChangePoint().getHeight();
        }
        int i = 0;
        while (i < list.size() - 2 && k > list.get(i + 1).getSlopeChangePoint().getK()) {
            i++;
        }
        VerticalElement a = list.get(i);
        double h = a.getSlopeChangePoint().getHeight() + grade(a, list.get(i + 1)) * (k - a.getSlopeChangePoint().getK());
        for (int j = 0; j < list.size(); j++) {
            h += list.get(j).correction(k);
        }
        return h;
    }

    /** The grade of the profile (rise per metre) at continuous chainage k. */
    public double calLongitudinalSlope(double k) {
        return (calVerDesignH(k + 0.001) - calVerDesignH(k - 0.001)) / 0.002;
    }

    private List<Plate> plates(double d) {
        return d < 0 ? road.getLeftPlateList() : road.getRightPlateList();
    }

    /**
     * The design height at offset d: the profile height carried across the plates of that side,
     * each rising its superelevation (fraction) over its width, and on past the outer edge at the
     * outermost plate's slope.
     */
    public double calHeight(double k, double d) {
        return calHeight(k, d, 0);
    }

    /** The design height at offset d less thickness. */
    public double calHeight(double k, double d, double thickness) {
        double h = calVerDesignH(k) - thickness, rest = Math.abs(d);
        List<Plate> plates = plates(d);
        for (int i = 0; i < plates.size() && rest > 0; i++) {
            double w = plates.get(i).calWiden(k);
            double run = i == plates.size() - 1 ? rest : Math.min(w, rest);
            h += plates.get(i).calSuper(k) * run;
            rest -= run;
        }
        return h;
    }

    /** The height at offset d with the main plate's superelevation over the whole side, less thickness. */
    public double calMainPlateHeight(double k, double d, double thickness) {
        List<Plate> plates = plates(d);
        double slope = plates.isEmpty() ? 0 : plates.get(0).calSuper(k);
        return calVerDesignH(k) + slope * Math.abs(d) - thickness;
    }

    /** The plate offset d lies on at chainage k (d ≥ 0: right side), or null beyond the edge. */
    public Plate getPlate(double k, double d) {
        double edge = 0;
        for (Plate p : plates(d)) {
            edge += p.calWiden(k);
            if (CUtil.isLessOrEqual(Math.abs(d), edge)) {
                return p;
            }
        }
        return null;
    }

    /** The main (first) plate of the side of d when d lies within that side's width, else null. */
    public Plate getMainPlate(double k, double d) {
        List<Plate> plates = plates(d);
        return plates.isEmpty() || getPlate(k, d) == null ? null : plates.get(0);
    }

    /** Alignment points every step metres (and at each element's end) from start to end. */
    public PointElementArray getPolyLinePoints(int step) {
        PointElementArray out = new PointElementArray();
        XYCurveElementArray list = alignment();
        double s = step > 0 ? step : 1;
        for (int i = 0; i < list.size(); i++) {
            double k0 = list.get(i).getStartPoint().getK(), k1 = list.get(i).getEndPoint().getK();
            for (double k = k0; CUtil.isLess(k, k1); k += s) {
                out.add(list.get(i).calXY(k, 0, 0));
            }
            if (i == list.size() - 1) {
                out.add(list.get(i).calXY(k1, 0, 0));
            }
        }
        return out;
    }

    /** The side-slope matching of each side and kind that holds continuous chainage k, or null. */
    public ScsMatching getLeftFillScsMatching(double k) {
        return road.getLeftFillMatchingList().find(k);
    }

    public ScsMatching getLeftCutScsMatching(double k) {
        return road.getLeftCutMatchingList().find(k);
    }

    public ScsMatching getRightFillScsMatching(double k) {
        return road.getRightFillMatchingList().find(k);
    }

    public ScsMatching getRightCutScsMatching(double k) {
        return road.getRightCutMatchingList().find(k);
    }

    /** The tunnel centre's offset off the middle line at continuous chainage k. */
    public double calMiddleLineOffset(double k) {
        return road.getMiddleLineOffsetList().calValue(k);
    }

    // ------------------------------------------------------------------ chainage

    /**
     * Display chainage (metres, as text) to continuous chainage. Before the first break chain the
     * two agree; each break shifts the display values after it by beforeK − afterK. A display
     * value that occurs twice (long chain) is taken at its first occurrence. Throws
     * NumberFormatException on text that is no number.
     */
    public double displayKInMetre2ContinueKInMetre(String displayK) {
        double k = Double.parseDouble(displayK.trim());
        BreakChainArray bcs = road.getBreakChainList();
        double shift = 0;
        for (int i = 0; i < bcs.size(); i++) {
            BreakChain bc = bcs.get(i);
            if (CUtil.isLessOrEqual(k, bc.getBeforeK())) {
                return k + shift;
            }
            shift += bc.getBeforeK() - bc.getAfterK();
        }
        return k + shift;
    }

    /** Continuous chainage to display chainage (metres, as text). */
    public String continueKInMetre2DisplayKInMetre(double continueK) {
        BreakChainArray bcs = road.getBreakChainList();
        double shift = 0;
        for (int i = 0; i < bcs.size(); i++) {
            BreakChain bc = bcs.get(i);
            if (CUtil.isLessOrEqual(continueK, bc.getBeforeK() + shift)) {
                break;
            }
            shift += bc.getBeforeK() - bc.getAfterK();
        }
        return Util.formatDouble2StringDotAuto(continueK - shift);
    }

    /** Continuous chainage as the stake the user reads, e.g. "K1+200.500". */
    public String continueKInMetre2DisplayKInUser(double continueK) {
        return displayKInMetre2KStringInMetre(continueKInMetre2DisplayKInMetre(continueK), true);
    }

    /** Display chainage in metres as stake text: 1200.5 gives "K1+200.500" (without prefix "1+200.500"). */
    public String displayKInMetre2KStringInMetre(String displayK, boolean withPrefix) {
        double k = Double.parseDouble(displayK.trim());
        String sign = k < 0 ? "-" : "";
        long mm = Math.round(Math.abs(k) * 1000);
        String metres = String.format(java.util.Locale.US, "%07.3f", (mm % 1000000) / 1000.0);
        return (withPrefix ? road.getPrefix() : "") + sign + (mm / 1000000) + "+" + metres;
    }
}
