/*
 * Validates and applies one curve element (station k, elevation h, radius r) to a road's vertical
 * list through an IRoadEditor, then asks the editor to recompute with check_Cal_V. update takes
 * one of three paths: manual insertion before an existing index, an in-place edit of an existing
 * index, or a search for where k falls among the existing stations. An insertion found inside the
 * list is not applied here; it is returned as a Runnable in Result.insertAction, which inserts and
 * recomputes when the caller runs it. Each path checks k against its neighbours so that stations
 * stay strictly increasing.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.Util;

@Keep
public class VerBPPUtils {

    /**
     * Outcome of an edit: either a finished SolraVoResult or a pending insertion in insertAction,
     * never both.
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
         * Returns false for a pending insertion, because result is null then, so callers must
         * check insertAction before treating false as a failure.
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

    public static Result update(IRoadEditor re, boolean isManualInsert, int position, double k, double h, double r, boolean isVerAccurate) {
        // A zero radius is rejected before the road is read or changed.
        if (CUtil.isEqual(r, 0.0)) {
            return error(2234);
        }
        IRoad road = re.getRoad();
        if (isManualInsert) {
            // Manual insertion needs an existing index, because the new element goes in front of
            // it, so k must lie strictly between the previous station and the one now at position.
            // Example: with stations 0, 100 and 200 and position 1, k = 50 is accepted, while 100
            // or 150 gives 2215.
            if (position < 0 || position >= road.getVerList().size()) {
                return error(2218);
            }
            if (position > 0 && CUtil.isLessOrEqual(k, Util.formatDouble2Double(road.getVerList().get(position - 1).getSlopeChangePoint().getK(), 4))) {
                return error(2214);
            }
            if (CUtil.isGreaterOrEqual(k, Util.formatDouble2Double(road.getVerList().get(position).getSlopeChangePoint().getK(), 4))) {
                return error(2215);
            }
            road.getVerList().addCircleElement(position, k, h, r);
        } else if (position >= 0 && position < road.getVerList().size()) {
            if (position > 0 && CUtil.isLessOrEqual(k, Util.formatDouble2Double(road.getVerList().get(position - 1).getSlopeChangePoint().getK(), 4))) {
                return error(2214);
            }
            if (position < road.getVerList().size() - 1 && CUtil.isGreaterOrEqual(k, Util.formatDouble2Double(road.getVerList().get(position + 1).getSlopeChangePoint().getK(), 4))) {
                return error(2215);
            }
            re.setV_CurveElement(position, k, h, r);
        } else {
            if (!road.getVerList().isEmpty()) {
                int mInsertPosition = -1;
                // A station past the last one gives an index equal to size, and the element is
                // appended at once below.
                if (CUtil.isGreater(k, Util.formatDouble2Double(road.getVerList().get(road.getVerList().size() - 1).getSlopeChangePoint().getK(), 4))) {
                    mInsertPosition = road.getVerList().size();
                } else {
                    // Otherwise the loop finds the gap whose neighbours strictly enclose k. With
                    // stations 0, 100 and 200, k = 150 gives 2, while k = 100 or any k below the
                    // first station finds no gap and leaves -1.
                    for (int i = 0; i < road.getVerList().size() - 1; i++) {
                        if (CUtil.isGreater(k, Util.formatDouble2Double(road.getVerList().get(i).getSlopeChangePoint().getK(), 4)) && CUtil.isLess(k, Util.formatDouble2Double(road.getVerList().get(i + 1).getSlopeChangePoint().getK(), 4))) {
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
                if (mInsertPosition < 0) {
                    return error(2216);
                } else {
                    // An insertion before the end is deferred. The lambda captures the position
                    // and both inserts and recomputes, because returning here skips the
                    // check_Cal_V call below.
                    if (mInsertPosition != road.getVerList().size()) {
                        final int finalMInsertPosition = mInsertPosition;
                        return insert(() -> {
                            road.getVerList().addCircleElement(finalMInsertPosition, k, h, r);
                            re.check_Cal_V(isVerAccurate);
                        });
                    } else {
                        road.getVerList().addCircleElement(mInsertPosition, k, h, r);
                    }
                }
            }
        }
        // Runs after every immediate change so that the derived vertical data matches the edited
        // list.
        re.check_Cal_V(isVerAccurate);
        return success();
    }


}
