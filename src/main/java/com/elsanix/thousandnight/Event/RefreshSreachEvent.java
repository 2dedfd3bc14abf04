package com.elsanix.thousandnight.Event;

/**
 * EventBus message: search again, in this category ("1".."7") for these keywords.
 */
public class RefreshSreachEvent {
    public String type;
    public String keywords;
}
