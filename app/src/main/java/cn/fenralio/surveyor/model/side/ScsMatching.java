package cn.fenralio.surveyor.model.side;

/**
 * The side-slope section used from beginK to endK (continuous chainage): one section, or a
 * gradual change from the begin section to the end section (null for a single section).
 */
public class ScsMatching {
    private final double beginK;
    private final double endK;
    private final SCS matchingBeginScs;
    private final SCS matchingEndScs;

    public ScsMatching(double beginK, double endK, SCS matchingBeginScs, SCS matchingEndScs) {
        this.beginK = beginK;
        this.endK = endK;
        this.matchingBeginScs = matchingBeginScs;
        this.matchingEndScs = matchingEndScs;
    }

    public double getBeginK() { return beginK; }
    public double getEndK() { return endK; }
    public SCS getMatchingBeginScs() { return matchingBeginScs; }
    public SCS getMatchingEndScs() { return matchingEndScs; }
}
