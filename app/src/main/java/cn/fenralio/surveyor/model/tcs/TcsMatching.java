package cn.fenralio.surveyor.model.tcs;

/**
 * Between beginK and endK the cross-section changes from the start section to the end section:
 * at once (sudden change) or gradually, its arcs blended as arcs or as lines.
 */
public class TcsMatching {
    public static final int GRADUAL_BY_LINE = 0;
    public static final int GRADUAL_BY_ARC = 1;

    private final double beginK;
    private double endK;
    private final TCS matchingStartTcs;
    private TCS matchingEndTcs;
    private final boolean suddenChanged;
    private final int gradualType;

    public TcsMatching(double beginK, double endK, TCS matchingStartTcs, TCS matchingEndTcs, boolean suddenChanged, int gradualType) {
        this.beginK = beginK;
        this.endK = endK;
        this.matchingStartTcs = matchingStartTcs;
        this.matchingEndTcs = matchingEndTcs;
        this.suddenChanged = suddenChanged;
        this.gradualType = gradualType;
    }

    public double getBeginK() { return beginK; }
    public double getEndK() { return endK; }
    public void setEndK(double endK) { this.endK = endK; }
    public TCS getMatchingStartTcs() { return matchingStartTcs; }
    public TCS getMatchingEndTcs() { return matchingEndTcs; }
    public void setMatchingEndTcs(TCS matchingEndTcs) { this.matchingEndTcs = matchingEndTcs; }
    public boolean isSuddenChanged() { return suddenChanged; }
    public int getGradualType() { return gradualType; }
}
