package cn.fenralio.surveyor.road;

import com.solravo.error.SolraVoErrorCode;

/**
 * What an HorXy*Utils edit came to: done, refused with an error code, or an insertion ahead of
 * existing elements that waits for the caller to run it.
 */
public class HorXyUtilsResult {

    /** The horizontal list must be refreshed from this position on. */
    public static class ShouldUpdateHorList {
        public final int position;

        public ShouldUpdateHorList(int position) {
            this.position = position;
        }
    }

    public interface InsertAction {
        FailureState.InsertResult insert();
    }

    /** Why the edit is not simply done: an error code, or a pending insertion. */
    public static class FailureState {
        public final int errorCode;
        public final InsertAction insertAction;

        FailureState(int errorCode, InsertAction insertAction) {
            this.errorCode = errorCode;
            this.insertAction = insertAction;
        }

        public static class InsertResult {
            public final ShouldUpdateHorList shouldUpdateHorList;
            public final boolean rotateOverFullTurn;

            public InsertResult(ShouldUpdateHorList shouldUpdateHorList, boolean rotateOverFullTurn) {
                this.shouldUpdateHorList = shouldUpdateHorList;
                this.rotateOverFullTurn = rotateOverFullTurn;
            }
        }
    }

    public static class Result {
        /** null when the edit is done. */
        public final FailureState failureState;
        public final ShouldUpdateHorList shouldUpdateHorList;
        /** The element turns through more than a full circle. */
        public final boolean rotateOverFullTurn;
        public final boolean manualInsert;

        Result(FailureState failureState, ShouldUpdateHorList shouldUpdateHorList, boolean rotateOverFullTurn, boolean manualInsert) {
            this.failureState = failureState;
            this.shouldUpdateHorList = shouldUpdateHorList;
            this.rotateOverFullTurn = rotateOverFullTurn;
            this.manualInsert = manualInsert;
        }

        public boolean isSuccess() {
            return failureState == null;
        }

        /** The error's message; "" when done or pending. */
        public String describe() {
            return failureState == null || failureState.insertAction != null ? "" : SolraVoErrorCode.describe(failureState.errorCode);
        }
    }

    public static Result error(int code) {
        return new Result(new FailureState(code, null), null, false, false);
    }

    public static Result success(ShouldUpdateHorList shouldUpdateHorList, boolean rotateOverFullTurn, boolean manualInsert) {
        return new Result(null, shouldUpdateHorList, rotateOverFullTurn, manualInsert);
    }

    public static Result insert(InsertAction action) {
        return new Result(new FailureState(0, action), null, false, false);
    }
}
