package cn.fenralio.surveyor.model.base;

/**
 * One change point of a plate's superelevation (slope as a fraction) or widening (metres).
 */
public class PlateChange {
    private double k;
    private double value;
    private int type;

    public PlateChange(double k, double value, int type) {
        this.k = k;
        this.value = value;
        this.type = type;
    }

    public double getK() {
        return k;
    }

    public double getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
