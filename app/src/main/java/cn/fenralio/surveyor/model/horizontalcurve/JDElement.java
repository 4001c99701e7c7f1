package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.base.BasePoint;

/**
 * One row of a JD (intersection point) alignment. The stations and tangent lengths are filled in
 * by RoadEditor.check_Cal4JD.
 */
public abstract class JDElement extends BasePoint {
    protected String name;
    /** 1 for a right turn, -1 for a left turn. */
    protected int j;
    /** Station of the point itself (JD, fold or end point). */
    protected double k;
    protected double t1;
    protected double t2;
    protected double zhk;
    protected double hzk;

    JDElement(String name, double x, double y) {
        super(x, y);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isBeginPoint() {
        return false;
    }

    public boolean isEndPoint() {
        return false;
    }

    public boolean isFoldPoint() {
        return false;
    }

    public boolean isCurveElement() {
        return false;
    }

    public boolean isFiveCurveElement() {
        return false;
    }

    public boolean isXJDCurveElement() {
        return false;
    }

    /** Where the outgoing leg starts. */
    public BasePoint outPoint() {
        return this;
    }

    /** The parts between ZH and HZ as {length, start radius, end radius}; none for a point. */
    public double[][] parts(double alpha) {
        return null;
    }

    /** Stores what check_Cal4JD worked out; the point's own station becomes zhk + t1. */
    public void calculated(int j, double t1, double t2, double zhk, double hzk) {
        this.j = j;
        this.t1 = t1;
        this.t2 = t2;
        this.zhk = zhk;
        this.hzk = hzk;
        this.k = zhk + t1;
    }
}
