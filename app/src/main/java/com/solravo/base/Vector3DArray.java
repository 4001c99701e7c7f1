/*
 * A growable list of Vector3D values, each built from its three coordinates.
 */
package com.solravo.base;

import java.util.ArrayList;

/** An ordered list of Vector3D. */
public class Vector3DArray {
    private final ArrayList<Vector3D> list = new ArrayList<>();

    public void add(double x, double y, double z) {
        list.add(new Vector3D(x, y, z));
    }

    public Vector3D get(int index) {
        return list.get(index);
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * Vector3D does not override equals, so this removes only that same object, such as one
     * returned by get.
     */
    public void remove(Vector3D vector3D) {
        list.remove(vector3D);
    }
}
