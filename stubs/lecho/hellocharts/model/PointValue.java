package lecho.hellocharts.model;

/** Stand-in for the patched hellocharts library (no registry serves it): one chart point with an optional label. */
public class PointValue {
    private float x;
    private float y;
    private String label;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getLabel() {
        return label;
    }

    public PointValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
