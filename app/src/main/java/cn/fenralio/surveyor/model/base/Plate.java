package cn.fenralio.surveyor.model.base;

/**
 * One plate (lane, shoulder ...) of a side of the road with its superelevation and widening
 * change lists.
 */
public class Plate {
    private String name;
    private final PlateChangeArray superChangeList = new PlateChangeArray();
    private final PlateChangeArray widenChangeList = new PlateChangeArray();

    public Plate(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlateChangeArray getSuperChangeList() {
        return superChangeList;
    }

    public PlateChangeArray getWidenChangeList() {
        return widenChangeList;
    }

    /** Superelevation slope (fraction) at continuous chainage k, 0 when none is set. */
    public double calSuper(double k) {
        return superChangeList.valueAt(k, 0);
    }

    /** Widening in metres at continuous chainage k, 0 when none is set. */
    public double calWiden(double k) {
        return widenChangeList.valueAt(k, 0);
    }
}
