package cn.fenralio.surveyor.controller;

import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsCalResult;
import cn.fenralio.surveyor.model.side.SideLineElement;
import cn.fenralio.surveyor.model.side.SideLineElementArray;
import cn.fenralio.surveyor.model.util.CUtil;

/**
 * Computes on a side-slope section. Points are given relative to the slope's start point: h up,
 * d the road offset (positive to the right), so on the left side d runs negative outward.
 */
public class ScsEditor {
    private final SCS scs;

    public ScsEditor(SCS scs) {
        this.scs = scs;
    }

    public SCS getScs() {
        return scs;
    }

    /**
     * The moves from the point to the slope surface: up/down at the point's offset, right/left at
     * its height (to the nearest crossing), and its distance off the nearest line.
     */
    public ScsCalResult calResult(double h, double d, boolean isLeft) {
        SideLineElementArray lines = scs.getSideLineElements();
        double o = isLeft ? -d : d;
        double upDown = 0, rightLeft = 0, backBreak = Double.MAX_VALUE;
        boolean upDownValid = false, rightLeftValid = false, backBreakValid = false;
        for (int i = 0; i < lines.size(); i++) {
            SideLineElement e = lines.get(i);
            double w = e.getEndD() - e.getBeginD(), dh = e.getEndH() - e.getBeginH();
            if (!upDownValid && Math.abs(w) > CUtil.EPS && CUtil.isGreaterOrEqual((o - e.getBeginD()) * Math.signum(w), 0)
                    && CUtil.isLessOrEqual((o - e.getBeginD()) / w, 1)) {
                upDown = e.getBeginH() + dh * (o - e.getBeginD()) / w - h;
                upDownValid = true;
            }
            if (Math.abs(dh) > CUtil.EPS && CUtil.isGreaterOrEqual((h - e.getBeginH()) / dh, 0) && CUtil.isLessOrEqual((h - e.getBeginH()) / dh, 1)) {
                double move = e.getBeginD() + w * (h - e.getBeginH()) / dh - o;
                if (!rightLeftValid || Math.abs(move) < Math.abs(rightLeft)) {
                    rightLeft = move;
                    rightLeftValid = true;
                }
            }
            double len2 = w * w + dh * dh;
            double t = len2 == 0 ? 0 : ((o - e.getBeginD()) * w + (h - e.getBeginH()) * dh) / len2;
            // Beyond the first line's start or the last line's end the point faces no line.
            boolean outside = (i == 0 && t < 0) || (i == lines.size() - 1 && t > 1);
            t = Math.max(0, Math.min(1, t));
            double dist = Math.hypot(e.getBeginD() + w * t - o, e.getBeginH() + dh * t - h);
            if (dist < backBreak) {
                backBreak = dist;
                backBreakValid = !outside;
            }
        }
        return new ScsCalResult(isLeft ? -rightLeft : rightLeft, rightLeftValid, upDown, upDownValid,
                backBreakValid ? backBreak : 0, backBreakValid);
    }

    /** The moves from the point to a feature point (featureH up, featureD road offset, both relative to the start). */
    public ScsCalResult calResult(double h, double d, double featureH, double featureD) {
        return new ScsCalResult(featureD - d, true, featureH - h, true, Math.hypot(featureD - d, featureH - h), true);
    }
}
