package com.solravo.utils;

import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsMatching;
import cn.fenralio.surveyor.model.side.SideLineElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.logic.bean.ScsMatchingGenerateResult;

/**
 * Side slopes along a matching.
 */
public class ScsUtils {
    /**
     * The side slope at station k of a matching: its begin slope when it has no end slope, else
     * each start offset and line point interpolated linearly between the begin slope (at beginK)
     * and the end slope (at endK), which must have as many lines of the same types.
     */
    public static ScsMatchingGenerateResult generateGradualTcs(ScsMatching matching, double k) {
        if (matching == null || matching.getMatchingBeginScs() == null) {
            return new ScsMatchingGenerateResult(false, "Matching is null");
        }
        SCS begin = matching.getMatchingBeginScs();
        SCS end = matching.getMatchingEndScs();
        if (end == null) {
            return new ScsMatchingGenerateResult(begin);
        }
        int n = begin.getSideLineElements().size();
        if (n != end.getSideLineElements().size()) {
            return new ScsMatchingGenerateResult(false, "匹配参数异常，开始边坡和结束边坡的元素个数必须相同");
        }
        for (int i = 0; i < n; i++) {
            if (begin.getSideLineElements().get(i).getType() != end.getSideLineElements().get(i).getType()) {
                return new ScsMatchingGenerateResult(false, "匹配参数异常，开始边坡和结束边坡的第" + i + "个元素的类型不同");
            }
        }
        if (CUtil.isLessOrEqual(matching.getEndK(), matching.getBeginK())) {
            return new ScsMatchingGenerateResult(false, "The matching begin mileage should not be equal with end");
        }
        double t = (k - matching.getBeginK()) / (matching.getEndK() - matching.getBeginK());
        SCS scs = new SCS(begin.getName() + "~" + end.getName(), begin.isFill(),
                lerp(begin.getSideBeginDOffset(), end.getSideBeginDOffset(), t),
                lerp(begin.getSideBeginHOffset(), end.getSideBeginHOffset(), t));
        for (int i = 0; i < n; i++) {
            SideLineElement a = begin.getSideLineElements().get(i);
            SideLineElement b = end.getSideLineElements().get(i);
            scs.getSideLineElements().add(new SideLineElement(a.getName(), a.getType(),
                    lerp(a.getBeginD(), b.getBeginD(), t), lerp(a.getBeginH(), b.getBeginH(), t),
                    lerp(a.getEndD(), b.getEndD(), t), lerp(a.getEndH(), b.getEndH(), t)));
        }
        return new ScsMatchingGenerateResult(scs);
    }

    private static double lerp(double a, double b, double t) {
        return a + (b - a) * t;
    }
}
