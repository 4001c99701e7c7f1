/*
 * Sets or appends the end point of a road's vertical list, rejecting a station k that is not
 * greater than the preceding station, then recomputes through check_Cal_V.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

@Keep
public class VerEndUtils {

    public static SolraVoResult update(IRoadEditor re,
                                      int position, double k, double h, boolean isVerAccurate) {
        IRoad road = re.getRoad();
        // Index 0 and any position at or past size fall through to appending after the last
        // element.
        if (position >= 1 && position < road.getVerList().size()) {
            if (CUtil.isLessOrEqual(k, road.getVerList().get(position - 1).getSlopeChangePoint().getK())) {
                return SolraVoResult.error(2214);
            }
            re.setV_EndPoint(position, k, h);
        } else {
            if (CUtil.isLessOrEqual(k, road.getVerList().get(road.getVerList().size() - 1).getSlopeChangePoint().getK())) {
                return SolraVoResult.error(2214);
            }
            re.addV_EndPoint(k, h);
        }
        re.check_Cal_V(isVerAccurate);
        return SolraVoResult.success();
    }
}
