package com.solravo.logic.bean;

import com.solravo.autounit.IText;

/**
 * A move hint: its direction and the text of its distance.
 */
public class MoveValue<T> {
    public final T move;
    public final IText value;

    public MoveValue(T move, IText value) {
        this.move = move;
        this.value = value;
    }
}
