package cn.fenralio.surveyor.model.base;

/**
 * A survey point: X is north, Y is east, Z the height.
 */
public class BasePoint {
    protected double x;
    protected double y;
    protected double z;

    public BasePoint() {
    }

    public BasePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public BasePoint(double x, double y, double z) {
        this(x, y);
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }
}
