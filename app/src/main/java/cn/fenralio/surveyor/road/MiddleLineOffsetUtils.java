/*
 * Adds or edits an entry of the road's middle-line offset list, keeping the list ordered by begin
 * K. Both methods turn the displayed K string into a continuous K through the editor. They parse
 * the offset with Double.parseDouble, which throws on null or malformed text. newInstance finds a
 * slot strictly between neighbours, and update keeps an edited entry strictly between its
 * neighbours. lineChangeType is stored as 1 when true and 3 when false.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

@Keep
public class MiddleLineOffsetUtils {
    public static SolraVoResult newInstance(IRoadEditor re, String sBeginK, String sMiddleLineOffset, boolean suddenChange, boolean lineChangeType) {
        IRoad road = re.getRoad();
        double begin_k = re.displayKInMetre2ContinueKInMetre(sBeginK);
        double tcs_offset = Double.parseDouble(sMiddleLineOffset);

        if (!road.getMiddleLineOffsetList().isEmpty()) {
            int mInsertPosition = -1;     // 当前 k 区间需要插入到什么位置
            // Stored begin K values pass through Util.formatDouble2Double(..., 4) before each
            // comparison. A K equal to any existing begin K fails every strict test and ends as
            // 2216. Example: with entries at 100, 200 and 300, 150 gives position 1, 350 gives 3,
            // and 200 gives -1.
            if (CUtil.isLess(begin_k, Util.formatDouble2Double(road.getMiddleLineOffsetList().get(0).getBeginK(), 4))) { // 直接插到第一个
                mInsertPosition = 0;
            } else if (!CUtil.isGreater(begin_k, Util.formatDouble2Double(road.getMiddleLineOffsetList().get(road.getMiddleLineOffsetList().size() - 1).getBeginK(), 4))) { // 插到中间
                for (int i = 0; i < road.getMiddleLineOffsetList().size() - 1; ++i) {
                    if (CUtil.isGreater(begin_k, Util.formatDouble2Double(road.getMiddleLineOffsetList().get(i).getBeginK(), 4))
                            && CUtil.isLess(begin_k, Util.formatDouble2Double(road.getMiddleLineOffsetList().get(i + 1).getBeginK(), 4))) {
                        mInsertPosition = i + 1;
                        break;
                    }
                }
            } else { // 直接插到最后一个
                mInsertPosition = road.getMiddleLineOffsetList().size();
            }
            if (mInsertPosition >= 0) {
                // This add takes an index; the add without one below is used only when the list is
                // empty.
                road.getMiddleLineOffsetList().add(mInsertPosition, begin_k, tcs_offset, suddenChange, lineChangeType ? 1 : 3);
            } else {
                return SolraVoResult.error(2216);
            }
        } else {
            road.getMiddleLineOffsetList().add(begin_k, tcs_offset, suddenChange, lineChangeType ? 1 : 3);
        }

        return SolraVoResult.success();
    }



    public static SolraVoResult update(IRoadEditor re, int position, String sBeginK, String sMiddleLineOffset, boolean suddenChange, boolean lineChangeType) {
        IRoad road = re.getRoad();
        double begin_k = re.displayKInMetre2ContinueKInMetre(sBeginK);
        double tcs_offset = Double.parseDouble(sMiddleLineOffset);
        int middleLineOffsetSize = road.getMiddleLineOffsetList().size();
        // An out-of-range position returns success with nothing changed, so callers cannot tell it
        // from a real edit.
        if (position < 0 || position >= middleLineOffsetSize) { // position 非法时不做修改
            return SolraVoResult.success();
        }

        /*
         * 检查该 position 左侧是否有重叠部分
         */
        if (position > 0) {
            // A K equal to the previous begin K gives 2214 and one equal to the next gives 2215,
            // so the edited entry stays strictly between its neighbours.
            if (CUtil.isLessOrEqual(begin_k, Util.formatDouble2Double(road.getMiddleLineOffsetList().get(position - 1).getBeginK(), 4))) {
                return SolraVoResult.error(2214);
            }
        }
        /*
         * 检查该 position 右侧是否有重叠部分
         */
        if (position < middleLineOffsetSize - 1) {
            if (CUtil.isGreaterOrEqual(begin_k, Util.formatDouble2Double(road.getMiddleLineOffsetList().get(position + 1).getBeginK(), 4))) {
                return SolraVoResult.error(2215);
            }
        }
        road.getMiddleLineOffsetList().set(position, begin_k, tcs_offset, suddenChange, lineChangeType ? 1 : 3);

        return SolraVoResult.success();
    }
}
