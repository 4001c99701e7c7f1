package cn.fenralio.surveyor.model.base;

/**
 * A break in the displayed chainage: the stake reads beforeK up to the break and afterK after it.
 * Type 0 is a short chain (afterK above beforeK, the displayed values between them do not exist),
 * type 1 a long chain (the displayed values between afterK and beforeK occur twice).
 */
public class BreakChain {
    private final double beforeK;
    private final double afterK;

    public BreakChain(double beforeK, double afterK) {
        this.beforeK = beforeK;
        this.afterK = afterK;
    }

    public double getBeforeK() {
        return beforeK;
    }

    public double getAfterK() {
        return afterK;
    }

    public int getType() {
        return afterK > beforeK ? 0 : 1;
    }
}
