package cn.fenralio.surveyor.model.tcs;

/**
 * From continuous chainage beginK on, the subway centre lies value metres above (negative:
 * below) the design height, with the same change rules as MiddleLineOffset.
 */
public class SubwayCenterUpDown extends MiddleLineOffset {
    public SubwayCenterUpDown(double beginK, double value, boolean suddenChange, int changeType) {
        super(beginK, value, suddenChange, changeType);
    }
}
