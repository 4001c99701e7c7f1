/*
 * Edits or inserts superelevation change points (K, slope, type) on one plate of a road, with the
 * plate chosen by tab index. A position inside the plate's list edits that entry and keeps it
 * strictly between its neighbours' K; any other position inserts a new entry at its ordered slot.
 * Results are wrapped in Result, which holds either a SolraVoResult or a deferred insert action.
 * Callers must therefore check insertAction when isSuccess is false. Slopes are given as
 * percentages and stored divided by 100.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.utils.Util;

@Keep
public class SuperUtils {
    /**
     * Resolves the plate from the tab index, then delegates.
     */
    public static Result update(IRoad road, int position, int tabPosition, int superType, double k, double slope) {
        Plate plate = getPlate(road, tabPosition);
        return update(position, plate, superType, k, slope);
    }

    /**
     * K must be strictly greater than the previous entry's K and strictly less than the next
     * one's, each neighbour passed through Util.formatDouble2Double with 4. Failures give 2214 or
     * 2215.
     */
    public static Result update(int position, Plate plate, int superType, double k, double slope) {
        if (position >= 0 && position < plate.getSuperChangeList().size()) {
            if (position > 0) { // 检查区间重叠
                if (CUtil.isLessOrEqual(k, Util.formatDouble2Double(plate.getSuperChangeList().get(position - 1).getK(), 4))) {
                    return error(2214);
                }
            }
            if (position < plate.getSuperChangeList().size() - 1) {
                if (CUtil.isGreaterOrEqual(k, Util.formatDouble2Double(plate.getSuperChangeList().get(position + 1).getK(), 4))) {
                    return error(2215);
                }
            }
            // Example: a slope of 2.5 is stored as 0.025.
            plate.getSuperChangeList().set(position, k, slope / 100, superType);
        } else { // 插入一段超高
            if (!plate.getSuperChangeList().isEmpty()) {
                int mInsertPosition = -1;     // 当前 k 区间需要插入到什么位置
                // Same slot rule as the other ordered lists: first if strictly below the first K,
                // last if strictly above the last, else the first gap that brackets it strictly. A
                // K equal to an existing one yields 2216.
                if (CUtil.isLess(k, Util.formatDouble2Double(plate.getSuperChangeList().get(0).getK(), 4))) { // 直接插到第一个
                    mInsertPosition = 0;
                } else if (!CUtil.isGreater(k, Util.formatDouble2Double(plate.getSuperChangeList().get(plate.getSuperChangeList().size() - 1).getK(), 4))) { // 插到中间
                    for (int i = 0; i < plate.getSuperChangeList().size() - 1; ++i) {
                        if (CUtil.isGreater(k, Util.formatDouble2Double(plate.getSuperChangeList().get(i).getK(), 4))
                                && CUtil.isLess(k, Util.formatDouble2Double(plate.getSuperChangeList().get(i + 1).getK(), 4))) {
                            mInsertPosition = i + 1;
                            break;
                        }
                    }
                } else { // 直接插到最后一个
                    mInsertPosition = plate.getSuperChangeList().size();
                }

                if (mInsertPosition >= 0) {
                    // Only appends run at once; a slot of 0 on a non-empty list is deferred like
                    // any middle slot.
                    if (mInsertPosition == plate.getSuperChangeList().size()) { // 如果是插入到超高的最后一段，就直接插入
                        plate.getSuperChangeList().add(mInsertPosition, k, slope / 100, superType);
                    } else { // 如果是插入到中间，返回插入动作，由调用方执行
                        final int finalMInsertPosition = mInsertPosition;
                        // A middle insert is deferred. The returned Result has no SolraVoResult, so
                        // isSuccess is false and the caller must check insertAction.
                        return insert(() -> plate.getSuperChangeList().add(finalMInsertPosition, k, slope / 100, superType));
                    }
                } else {
                    return error(2216);
                }
            } else { // super 是空的，则直接添加
                plate.getSuperChangeList().add(k, slope / 100, superType);
            }
        }
        return success();
    }

    /**
     * Tabs list the left plates in reverse order first, then the right plates in order. Example:
     * with 3 left plates, tab 0 is left index 2, tab 2 is left index 0, and tab 3 is right index
     * 0.
     */
    public static Plate getPlate(IRoad road, int tabPosition) {
        Plate plate;
        if (tabPosition < road.getLeftPlateList().size()) {
            plate = road.getLeftPlateList().get(road.getLeftPlateList().size() - 1 - tabPosition);
        } else {
            plate = road.getRightPlateList().get(tabPosition - road.getLeftPlateList().size());
        }
        return plate;
    }

    public static class Result {
        private final SolraVoResult result;
        /**
         * Non-null only for a deferred insert, in which case result is null.
         */
        public final Runnable insertAction;

        public Result(SolraVoResult result, Runnable insertAction) {
            this.result = result;
            this.insertAction = insertAction;
        }

        /**
         * False for errors and for deferred inserts alike.
         */
        public boolean isSuccess() {
            return result != null && result.isSuccess();
        }

        /**
         * Does nothing when only an insert action is held.
         */
        public void toast() {
            if (result != null) {
                result.toast();
            }
        }

        /**
         * Returns an empty string when no SolraVoResult is held.
         */
        public String describe() {
            if (result != null) {
                return result.describe();
            }
            return "";
        }
    }

    private static Result error(int code) {
        return new Result(SolraVoResult.error(code), null);
    }

    private static Result insert(Runnable insertAction) {
        return new Result(null, insertAction);
    }

    private static Result success() {
        return new Result(SolraVoResult.success(), null);
    }
}
