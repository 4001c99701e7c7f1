package cn.fenralio.surveyor.model.tcs;

/**
 * A named point of a cross-section (X horizontal distance, Y height) with the flag its list
 * gives it.
 */
public class TcsFeaturePoint {
    private final String name;
    private final double x;
    private final double y;
    private final boolean flag;

    public TcsFeaturePoint(String name, double x, double y, boolean flag) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.flag = flag;
    }

    public String getName() { return name; }
    public double getX() { return x; }
    public double getY() { return y; }
    public boolean isFlag() { return flag; }
}
