package com.solravo.event;

/**
 * Posted on the EventBus with the measured height less the design height (positive: above).
 */
public class UpDownViewEvent {
    public final double heightDifference;

    public UpDownViewEvent(double heightDifference) {
        this.heightDifference = heightDifference;
    }
}
