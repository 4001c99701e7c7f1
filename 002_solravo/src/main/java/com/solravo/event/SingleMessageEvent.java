package com.solravo.event;

/**
 * An EventBus message that carries only its name.
 */
public class SingleMessageEvent {

    public final String message;

    public SingleMessageEvent(String message) {
        this.message = message;
    }
}
