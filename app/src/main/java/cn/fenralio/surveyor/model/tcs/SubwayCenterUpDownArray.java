package cn.fenralio.surveyor.model.tcs;

/**
 * Subway centre up/down points in chainage order.
 */
public class SubwayCenterUpDownArray extends MiddleLineOffsetArray {
    @Override
    protected MiddleLineOffset point(double beginK, double value, boolean suddenChange, int changeType) {
        return new SubwayCenterUpDown(beginK, value, suddenChange, changeType);
    }
}
