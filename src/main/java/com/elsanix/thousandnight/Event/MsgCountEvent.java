package com.elsanix.thousandnight.Event;

/**
 * EventBus message; it carries no data, its type is the message.
 */
public class MsgCountEvent {
}
