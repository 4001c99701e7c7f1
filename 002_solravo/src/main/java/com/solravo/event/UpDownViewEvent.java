package com.solravo.event;

/**
 * An EventBus message with the height to show as fill (positive) or cut (negative).
 */
public class UpDownViewEvent {
    public final double value;

    public UpDownViewEvent(double value) {
        this.value = value;
    }
}
