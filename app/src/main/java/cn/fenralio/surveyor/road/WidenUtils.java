/*
 * Validates and applies one widening change (station k, width widen, type widenType) to a plate's
 * widen-change list, keeping stations strictly increasing. An edit at an existing index replaces
 * that entry. Any other position searches for where k belongs: an empty list or a station past the
 * last one takes the entry at once, and an insertion before the end is returned as a deferred
 * Runnable. The second update resolves a tab index to a left or right plate and delegates to the
 * first.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.utils.Util;

@Keep
public class WidenUtils {

    /**
     * Unlike the vertical editors' results, result and insertAction can both be set, because a
     * deferred insertion carries an error result.
     */
    public static class Result {
        public final SolraVoResult result;
        public final Runnable insertAction;

        private Result(SolraVoResult result, Runnable insertAction) {
            this.result = result;
            this.insertAction = insertAction;
        }

        public boolean isSuccess() {
            return result != null && result.isSuccess();
        }

        public void toast() {
            if (result != null) {
                result.toast();
            }
        }
    }

    private static Result error(SolraVoResult result) {
        return new Result(result, null);
    }

    // An insertion inside the list is handed back to the caller as a deferred action
    private static Result insert(Runnable insertAction) {
        // A deferred insertion is paired with error 2214, so isSuccess() returns false and toast()
        // would show that error; callers need to test insertAction first.
        return new Result(SolraVoResult.error(2214), insertAction);
    }

    private static Result success(SolraVoResult result) {
        return new Result(result, null);
    }

    public static Result update(int position, Plate plate, double k, double widen, int widenType) {
        if (position >= 0 && position < plate.getWidenChangeList().size()) {
            if (position > 0 && CUtil.isLessOrEqual(k, Util.formatDouble2Double(plate.getWidenChangeList().get(position - 1).getK(), 4))) {
                return error(SolraVoResult.error(2214));
            }
            if (position < plate.getWidenChangeList().size() - 1 && CUtil.isGreaterOrEqual(k, Util.formatDouble2Double(plate.getWidenChangeList().get(position + 1).getK(), 4))) {
                return error(SolraVoResult.error(2215));
            }
            plate.getWidenChangeList().set(position, k, widen, widenType);
        } else {
            if (!plate.getWidenChangeList().isEmpty()) {
                int mInsertPosition = -1;
                // Unlike the vertical editors, a k before the first station is allowed and gives
                // index 0, which is deferred like any other insertion before the end.
                if (CUtil.isLess(k, Util.formatDouble2Double(plate.getWidenChangeList().get(0).getK(), 4))) {
                    mInsertPosition = 0;
                } else {
                    if (CUtil.isGreater(k, Util.formatDouble2Double(plate.getWidenChangeList().get(plate.getWidenChangeList().size() - 1).getK(), 4))) {
                        mInsertPosition = plate.getWidenChangeList().size();
                    } else {
                        // Strict comparisons on both sides mean that a k equal to an existing
                        // station finds no gap, giving 2216 without a separate duplicate scan.
                        // Example: with stations 10, 20 and 30, k = 20 leaves -1.
                        for (int i = 0; i < plate.getWidenChangeList().size() - 1; i++) {
                            if (CUtil.isGreater(k, Util.formatDouble2Double(plate.getWidenChangeList().get(i).getK(), 4)) && CUtil.isLess(k, Util.formatDouble2Double(plate.getWidenChangeList().get(i + 1).getK(), 4))) {
                                mInsertPosition = i + 1;
                                break;
                            }
                        }
                    }
                }
                if (mInsertPosition < 0) {
                    return error(SolraVoResult.error(2216));
                } else {
                    if (mInsertPosition != plate.getWidenChangeList().size()) {
                        final int finalMInsertPosition = mInsertPosition;
                        return insert(() -> {
                            plate.getWidenChangeList().add(finalMInsertPosition, k, widen, widenType);
                        });
                    } else {
                        plate.getWidenChangeList().add(mInsertPosition, k, widen, widenType);
                    }
                }
            } else {
                // An empty list takes the entry with no position.
                plate.getWidenChangeList().add(k, widen, widenType);
            }
        }
        return success(SolraVoResult.success());
    }

    public static Result update(IRoad road, int position, int tabPosition, double k, double widen, int widenType) {
        Plate mTempPlate;
        // Tabs list the left plates from last to first, then the right plates in order. Example:
        // with three left plates, tab 0 maps to left index 2 and tab 3 maps to right index 0.
        if (tabPosition < road.getLeftPlateList().size()) {
            mTempPlate = road.getLeftPlateList().get(road.getLeftPlateList().size() - 1 - tabPosition);
        } else {
            mTempPlate = road.getRightPlateList().get(tabPosition - road.getLeftPlateList().size());
        }
        return update(position, mTempPlate, k, widen, widenType);
    }

}
