/*
 * Validates and applies one fold point (station k, elevation h) to a road's vertical list, using
 * the same three paths as the curve-element editor: manual insertion before an existing index, an
 * in-place edit, or a search by k. A search result inside the list is returned unapplied as
 * Result.insertAction, whose lambda inserts the point and then calls check_Cal_V itself. Other
 * changes are applied at once and recomputed before success is returned.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

@Keep
public class VerFoldUtils {

    /**
     * Same shape as VerBPPUtils.Result: a finished SolraVoResult or a pending insertion, never
     * both.
     */
    public static class Result {
        private final SolraVoResult result;
        public final Runnable insertAction;

        public Result(SolraVoResult result) {
            this.result = result;
            this.insertAction = null;
        }

        public Result(Runnable insertData) {
            this.result = null;
            this.insertAction = insertData;
        }

        /**
         * Pending insertions report false here, because result is null.
         */
        public boolean isSuccess() {
            return result != null && result.isSuccess();
        }

        public void toast() {
            if (result != null) {
                result.toast();
            }
        }

        public String describe() {
            if (result != null) {
                return result.describe();
            }
            return "";
        }
    }

    private static Result error(int error) {
        return new Result(SolraVoResult.error(error));
    }

    private static Result success() {
        return new Result(SolraVoResult.success());
    }

    // An insertion inside the list is handed back to the caller as a deferred action
    private static Result insert(Runnable insertAction) {
        return new Result(insertAction);
    }

    public static Result update(IRoadEditor re, boolean isManualInsert,
                                int position, double k, double h, boolean isVerAccurate) {
        IRoad road = re.getRoad();
        if (isManualInsert) {
            // The new fold point goes in front of the element at position, so k must be strictly
            // greater than the previous station and strictly less than the current one.
            if (position < 0 || position >= road.getVerList().size()) {
                return error(2218);
            }
            if (position > 0 && CUtil.isLessOrEqual(k, Util.formatDouble2Double(road.getVerList().get(position - 1).getSlopeChangePoint().getK(), 4))) {
                return error(2214);
            }
            if (CUtil.isGreaterOrEqual(k, Util.formatDouble2Double(road.getVerList().get(position).getSlopeChangePoint().getK(), 4))) {
                return error(2215);
            }
            road.getVerList().addFoldPoint(position, k, h);
        } else if (position > 0 && position < road.getVerList().size()) {
            if (CUtil.isLessOrEqual(k, Util.formatDouble2Double(road.getVerList().get(position - 1).getSlopeChangePoint().getK(), 4))) {
                return error(2214);
            }
            if (position < road.getVerList().size() - 1 && CUtil.isGreaterOrEqual(k, Util.formatDouble2Double(road.getVerList().get(position + 1).getSlopeChangePoint().getK(), 4))) {
                return error(2215);
            }
            re.setV_FoldPoint(position, k, h);
        } else {
            if (!road.getVerList().isEmpty()) {
                int mInsertPosition = -1;
                // Example: with stations 0, 100 and 200, k = 250 gives index 3, which equals size,
                // so the point is appended at once.
                if (CUtil.isGreater(k, road.getVerList().get(road.getVerList().size() - 1).getSlopeChangePoint().getK())) {
                    mInsertPosition = road.getVerList().size();
                } else {
                    // With the same stations, k = 150 lands in gap index 2, while k at or below
                    // the first station finds no gap.
                    for (int i = 0; i < road.getVerList().size() - 1; i++) {
                        if (CUtil.isGreater(k, road.getVerList().get(i).getSlopeChangePoint().getK()) && CUtil.isLess(k, road.getVerList().get(i + 1).getSlopeChangePoint().getK())) {
                            mInsertPosition = i + 1;
                            break;
                        }
                    }
                    // A station that already exists cannot be inserted again
                    for (int i = 0; i < road.getVerList().size(); i++) {
                        if (CUtil.isEqual(k, Util.formatDouble2Double(road.getVerList().get(i).getSlopeChangePoint().getK(), 4))) {
                            mInsertPosition = -1;
                            break;
                        }
                    }
                }
                // A -1 from either no gap or a matching station rejects the edit with 2216.
                if (mInsertPosition < 0) {
                    return error(2216);
                } else {
                    // Deferring leaves the list untouched until the caller runs insertAction.
                    if (mInsertPosition != road.getVerList().size()) {
                        final int finalMInsertPosition = mInsertPosition;
                        return insert(() -> {
                            road.getVerList().addFoldPoint(finalMInsertPosition, k, h);
                            re.check_Cal_V(isVerAccurate);
                        });
                    } else {
                        road.getVerList().addFoldPoint(mInsertPosition, k, h);
                    }
                }
            }
        }
        // Recomputes only after immediate changes; the deferred path recomputes inside its lambda.
        re.check_Cal_V(isVerAccurate);
        return success();
    }

}
