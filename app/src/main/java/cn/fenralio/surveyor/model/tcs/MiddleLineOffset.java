package cn.fenralio.surveyor.model.tcs;

/**
 * From continuous chainage beginK on, the tunnel centre lies offset (metres, right positive) off
 * the road's middle line. A sudden change jumps to the value at beginK; otherwise the value runs
 * linearly from the previous point (changeType 1), or holds until beginK (any other type).
 */
public class MiddleLineOffset {
    public static final int CHANGE_LINEAR = 1;

    private final double beginK;
    private final double value;
    private final boolean suddenChange;
    private final int changeType;

    public MiddleLineOffset(double beginK, double value, boolean suddenChange, int changeType) {
        this.beginK = beginK;
        this.value = value;
        this.suddenChange = suddenChange;
        this.changeType = changeType;
    }

    public double getBeginK() {
        return beginK;
    }

    public double getValue() {
        return value;
    }

    public boolean isSuddenChange() {
        return suddenChange;
    }

    public int getChangeType() {
        return changeType;
    }

    /** The value at k of a list of points in chainage order, 0 for an empty list. */
    static double valueAt(java.util.List<? extends MiddleLineOffset> list, double k) {
        if (list.isEmpty()) {
            return 0;
        }
        if (k <= list.get(0).getBeginK()) {
            return list.get(0).getValue();
        }
        for (int i = 1; i < list.size(); i++) {
            MiddleLineOffset a = list.get(i - 1), b = list.get(i);
            if (k < b.getBeginK()) {
                if (b.isSuddenChange() || b.getChangeType() != CHANGE_LINEAR) {
                    return a.getValue();
                }
                return a.getValue() + (b.getValue() - a.getValue()) * (k - a.getBeginK()) / (b.getBeginK() - a.getBeginK());
            }
        }
        return list.get(list.size() - 1).getValue();
    }
}
