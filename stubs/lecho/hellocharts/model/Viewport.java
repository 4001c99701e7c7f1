/*
 * Holds a chart area as four public floats, with top above bottom.
 */
package lecho.hellocharts.model;

/** Stand-in for the patched hellocharts library (no registry serves it): a chart area, top above bottom. */
public class Viewport {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Viewport() {
    }

    public Viewport(float left, float top, float right, float bottom) {
        set(left, top, right, bottom);
    }

    public Viewport(Viewport v) {
        set(v.left, v.top, v.right, v.bottom);
    }

    public void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float width() {
        return right - left;
    }

    public float height() {
        return top - bottom;
    }

    public boolean contains(float x, float y) {
        return left < right && bottom < top && x >= left && x < right && y >= bottom && y < top;
    }
}
