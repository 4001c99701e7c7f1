/*
 * Adds or edits an entry of the road's subway-centre up/down list, keeping the list ordered by
 * begin K. Every entry is stored with SubwayCenterUpDown.CHANGE_LINEAR as its change type. Display
 * K strings are converted to continuous K through the editor, and the value is parsed with
 * Double.parseDouble, which throws on null or malformed text. update changes an existing index
 * only; newInstance places a new entry at its ordered slot.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.tcs.SubwayCenterUpDown;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

@Keep
public class SubwayCenterUpDownUtils {
    public static SolraVoResult update(IRoadEditor roadEditor, int position, String displayBeginK, String sUpDown, boolean suddenChange) {
        IRoad road = roadEditor.getRoad();
        double beginK = roadEditor.displayKInMetre2ContinueKInMetre(displayBeginK);
        double tcs_updown = Double.parseDouble(sUpDown);
        int subwayCenterUpDownSize = road.getSubwayCenterUpDownList().size();
        // An index outside the list is not an error: success is returned and the list is left as
        // it was.
        if (position < 0 || position >= subwayCenterUpDownSize) { // position 非法时不做修改
            return SolraVoResult.success();
        }

        if (position > 0) {
            // Neighbour begin K values pass through Util.formatDouble2Double with 4 before
            // comparison. Reaching or passing the previous one gives 2214; reaching or passing the
            // next one gives 2215.
            if (CUtil.isLessOrEqual(beginK, Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(position - 1).getBeginK(), 4))) {
                return SolraVoResult.error(2214);
            }
        }

        if (position < subwayCenterUpDownSize - 1) {
            if (CUtil.isGreaterOrEqual(beginK, Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(position + 1).getBeginK(), 4))) {
                return SolraVoResult.error(2215);
            }
        }
        road.getSubwayCenterUpDownList().set(position, beginK, tcs_updown, suddenChange, SubwayCenterUpDown.CHANGE_LINEAR);

        return SolraVoResult.success();
    }

    public static SolraVoResult newInstance(IRoadEditor roadEditor, String displayBeginK, String sUpDown, boolean suddenChange) {
        IRoad road = roadEditor.getRoad();
        double begin_k = roadEditor.displayKInMetre2ContinueKInMetre(displayBeginK);
        double tcs_updown = Double.parseDouble(sUpDown);
        if (!road.getSubwayCenterUpDownList().isEmpty()) {
            int mInsertPosition = -1;     // 当前 k 区间需要插入到什么位置
            // A new entry goes first when strictly below the first K and last when strictly above
            // the last. Otherwise it takes the first i whose neighbours bracket it strictly. With
            // a single entry at 100, a new K of 100 skips the empty loop and gives 2216.
            if (CUtil.isLess(begin_k, Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(0).getBeginK(), 4))) { // 直接插到第一个
                mInsertPosition = 0;
            } else if (!CUtil.isGreater(begin_k, Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(road.getSubwayCenterUpDownList().size() - 1).getBeginK(), 4))) { // 插到中间
                for (int i = 0; i < road.getSubwayCenterUpDownList().size() - 1; ++i) {
                    if (CUtil.isGreater(begin_k, Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(i).getBeginK(), 4))
                            && CUtil.isLess(begin_k, Util.formatDouble2Double(road.getSubwayCenterUpDownList().get(i + 1).getBeginK(), 4))) {
                        mInsertPosition = i + 1;
                        break;
                    }
                }
            } else { // 直接插到最后一个
                mInsertPosition = road.getSubwayCenterUpDownList().size();
            }
            if (mInsertPosition >= 0) {
                // Both insert branches here apply the change at once; nothing is deferred.
                road.getSubwayCenterUpDownList().add(mInsertPosition, begin_k, tcs_updown, suddenChange, SubwayCenterUpDown.CHANGE_LINEAR);
            } else {
                return SolraVoResult.error(2216);
            }
        } else {
            // Empty list: the first entry needs no index.
            road.getSubwayCenterUpDownList().add(begin_k, tcs_updown, suddenChange, SubwayCenterUpDown.CHANGE_LINEAR);
        }

        return SolraVoResult.success();
    }
}
