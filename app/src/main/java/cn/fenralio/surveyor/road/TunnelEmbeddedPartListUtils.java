/*
 * Adds or edits a tunnel embedded part (name, K, remarks and four flags) on the road. The
 * displayed K is first checked against the break chains, then converted to continuous K through
 * the editor before it is stored. An index inside the list replaces that entry; any other index
 * appends, with no ordering or overlap check.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.base.BreakChainArray;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.StringUtil;

@Keep
public class TunnelEmbeddedPartListUtils {
    public static SolraVoResult update(IRoadEditor roadEditor, String name, String displayK, String remarks, int position, boolean remind, boolean kw, boolean cz, boolean ec) {
        IRoad road = roadEditor.getRoad();
        double k = StringUtil.parse2Double(displayK);
        BreakChainArray breakChainArray = road.getBreakChainList();
        // 显示里程落在类型为 0 的断链区间内时不允许设置
        for (int i = 0; i < breakChainArray.size(); ++i) {
            BreakChain breakChain = breakChainArray.get(i);
            if (breakChain.getType() == 0 && CUtil.isLessOrEqual(breakChain.getBeforeK(), k) && CUtil.isLessOrEqual(k, breakChain.getAfterK())) {
                return SolraVoResult.error(2247);
            }
        }
        // The display K is converted for storage only after the break-chain check has passed.
        k = roadEditor.displayKInMetre2ContinueKInMetre(displayK);

        if (position >= 0 && position < road.getTunnelEmbeddedPartList().size()) { // 更新已有的预埋件
            road.getTunnelEmbeddedPartList().set(position, name, k, remarks, remind, kw, cz, ec);
        } else { // 添加新的预埋件
            road.getTunnelEmbeddedPartList().add(name, k, remarks, remind, kw, cz, ec);
        }

        return SolraVoResult.success();
    }
}
