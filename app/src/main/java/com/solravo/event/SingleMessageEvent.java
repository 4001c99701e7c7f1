package com.solravo.event;

/**
 * An EventBus message that carries one string, such as the name of a job to start.
 */
public class SingleMessageEvent {
    public final String message;

    public SingleMessageEvent(String message) {
        this.message = message;
    }
}
