package cn.fenralio.surveyor.model.util;

import java.util.ArrayList;

/**
 * The list behind the model's arrays (break chains, elements, points, sections ...): the reading
 * members they share; each array adds its own ways to fill it.
 */
public class ModelArray<T> {
    protected final ArrayList<T> list = new ArrayList<>();

    public T get(int i) {
        return list.get(i);
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void clear() {
        list.clear();
    }
}
